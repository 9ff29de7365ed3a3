/*
 * Drives the in-match menu that the left soft key opens during play. Continue2play resumes the
 * frozen match, and New Game returns to the team grid with the score cleared. Main Menu keeps the
 * match for a later Continue2play, and Exit ends the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** Jobs 9 and 13: the in-match menu on the left soft key, and Exit from it. */
public class InMatchMenuTest {

    /**
     * Opens the in-match menu and steps RIGHT until the highlighted index dn1 equals entry, then
     * picks it; the test uses 1 for New Game, 2 for Main Menu and 3 for Exit.
     */
    static void inMatchMenu(MFoosball_N60 m, int entry) throws Exception {
        Game.code(m, Game.LEFT_SOFT);
        assertEquals(15, MFoosball_N60.state);
        assertSame(m.intro, m.display.getCurrent());
        while (MFoosball_N60.dn1 != entry) {
            Game.key(m, Canvas.RIGHT);
        }
        Game.key(m, Canvas.FIRE);
    }

    @Test
    public void continueNewGameMainMenuAndExit() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.play(m);
        // A non-zero score lets the New Game step show that the score is reset to 0.
        m.goalo = 2;
        Game.code(m, Game.LEFT_SOFT);
        int frames = m.clockFrames, ballx = m.ballx;
        Game.ticks(5);
        assertEquals("the match waits", frames, m.clockFrames);
        assertEquals(ballx, m.ballx);
        Game.key(m, Canvas.FIRE);
        assertEquals("Continue2play", 20, MFoosball_N60.state);
        assertSame(m.gameCanvas, m.display.getCurrent());
        Game.waitFor("play to go on", () -> m.clockFrames > frames);

        inMatchMenu(m, 1);
        assertEquals("New Game", 20, MFoosball_N60.state);
        assertEquals("back at the team grid", 0, m.menuM);
        assertEquals(0, m.goalo);

        Game.key(m, Canvas.FIRE);
        inMatchMenu(m, 2);
        assertEquals("Main Menu", 2, MFoosball_N60.state);
        // Two ticks give the menu time to relabel its first entry to Continue2play.
        Game.ticks(2);
        assertEquals("Continue2play", m.menu[0]);
        Game.choose(m, "Continue2play");
        assertSame(m.gameCanvas, m.display.getCurrent());
        assertEquals("the match kept", 1, m.menuM);

        inMatchMenu(m, 3);
        Game.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
    }
}
