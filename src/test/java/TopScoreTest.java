import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Job 10: after a match, No on the submit prompt, a name, the table of five, saved and restored. */
public class TopScoreTest {

    @Test
    public void aScoreThatBeatsTheTableIsNamedSortedSavedAndRestored() throws Exception {
        MFoosball_N60 m = Game.menu();
        prompt(m, 3);
        Game.code(m, Game.RIGHT_SOFT);
        assertSame("No: name entry", m.enterName, m.display.getCurrent());
        Game.command(m, "OK");
        assertSame("an empty name is refused", m.enterName, m.display.getCurrent());
        assertNull(m.store);
        m.name.setString("Zed");
        Game.command(m, "OK");
        assertEquals(2, MFoosball_N60.state);
        assertEquals("Zed", m.names[0]);
        assertEquals(3, m.scores[0]);
        assertEquals("A.Hopkins", m.names[1]);
        Game.choose(m, "Top Score");
        assertEquals(6, MFoosball_N60.state);
        Game.key(m, Canvas.FIRE);

        // a score that beats none goes straight back to the menu
        Game.ticks(2);
        assertEquals("Play Again", m.menu[0]);
        prompt(m, 0);
        Game.code(m, Game.RIGHT_SOFT);
        assertEquals(2, MFoosball_N60.state);
        assertSame(m.intro, m.display.getCurrent());

        Game.choose(m, "Exit");
        Game.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        Game.waitFor("the next start", () -> MIDletBridge.getCurrentMIDlet() instanceof MFoosball_N60);
        MFoosball_N60 next = (MFoosball_N60) MIDletBridge.getCurrentMIDlet();
        assertNotSame(m, next);
        assertEquals("Zed", next.names[0]);
        assertEquals(3, next.scores[0]);
    }

    /** From the main menu, plays a match that ends at once with these goals, to the submit prompt. */
    static void prompt(MFoosball_N60 m, int goals) throws Exception {
        Game.play(m);
        m.goalu = (byte) goals;
        m.min = m.gametime;
        Game.waitFor("the summary", () -> MFoosball_N60.state == 10 && m.intro.isShown());
        Game.key(m, Canvas.FIRE);
        assertEquals(13, MFoosball_N60.state);
    }
}
