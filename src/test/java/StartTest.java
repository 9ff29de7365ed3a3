/*
 * Starts the MIDlet with nothing saved and waits through loading to the splash while the first
 * tune plays. FIRE then opens the menu. The host pauses and resumes the MIDlet twice, once on the
 * menu and once in a match.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 1: loading to 100 %, the intro tune, the splash, FIRE opens the main menu. */
public class StartTest {

    /**
     * Reads the private static snd array by reflection so tests can check each tune's Player
     * state.
     */
    static Player[] players() throws Exception {
        Field f = MFoosball_N60.class.getDeclaredField("snd");
        f.setAccessible(true);
        return (Player[]) f.get(null);
    }

    @Test
    public void loadsToTheSplashWithTheIntroTuneAndFireOpensTheMenu() throws Exception {
        MFoosball_N60 m = Game.start();
        assertEquals("nothing saved yet: the default table", "A.Hopkins", m.names[0]);
        Game.waitFor("the splash", () -> MFoosball_N60.state == 1);
        assertTrue("every image loaded", m.loadflag);
        assertEquals(Player.STARTED, players()[0].getState());
        Game.ticks(3);
        assertEquals("the splash waits for FIRE", 1, MFoosball_N60.state);
        Game.key(m, Canvas.FIRE);
        assertEquals(2, MFoosball_N60.state);
        assertEquals("Start2play", m.menu[MFoosball_N60.dn]);

        // paused and resumed by the host: still one timer, one tick each 80 ms, and the match
        // stays on screen
        MIDletAccess host = MIDletBridge.getMIDletAccess(m);
        host.pauseApp();
        host.startApp();
        long start = System.nanoTime();
        int pan = m.g2ppan;
        Game.ticks(10);
        // Counts ticks by how far g2ppan fell; a drop of more than one per 80 ms elapsed, plus
        // one, would mean a second timer after the resume.
        int ticks = pan - m.g2ppan;
        long ms = (System.nanoTime() - start) / 1000000;
        assertTrue(ticks + " ticks in " + ms + " ms", ticks <= ms / 80 + 1);
        Game.play(m);
        host.pauseApp();
        host.startApp();
        Game.handled(m);
        assertSame(m.gameCanvas, m.display.getCurrent());
    }
}
