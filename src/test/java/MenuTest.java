/*
 * Shares one MIDlet, started once for the class, between two tests of the main menu. One test
 * covers the eight entries and how LEFT and RIGHT wrap around them. The other covers the
 * Game2play, How2play and About panels, which open from the menu and return on FIRE. Each test
 * leaves the main menu shown, so they can run in either order.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 2 and 3: the main menu's eight entries, and the text panels. */
public class MenuTest {

    static MFoosball_N60 m;

    @BeforeClass
    public static void start() throws Exception {
        m = Game.menu();
    }

    @Test
    public void leftAndRightGoRoundTheEightEntries() throws Exception {
        // Returns to entry 0 first, since the other test may have left another entry highlighted.
        while (MFoosball_N60.dn != 0) {
            Game.key(m, Canvas.RIGHT);
        }
        List<String> seen = new ArrayList<String>();
        for (int i = 0; i < 8; i++) {
            seen.add(m.menu[MFoosball_N60.dn]);
            Game.key(m, Canvas.RIGHT);
        }
        assertEquals(Arrays.asList("Start2play", "Game2play", "How2play", "Sound(on)", "Top Score", "Hall of Fame", "About", "Exit"), seen);
        assertEquals("round to the first", 0, MFoosball_N60.dn);
        Game.key(m, Canvas.LEFT);
        assertEquals("and back to the last", "Exit", m.menu[MFoosball_N60.dn]);
    }

    @Test
    public void panelsScrollByThemselvesAndByDownAndUpAndFireReturns() throws Exception {
        Game.choose(m, "Game2play");
        assertEquals(3, MFoosball_N60.state);
        Game.waitFor("Game2play to scroll", () -> m.g2ppan < -3);
        Game.key(m, Canvas.FIRE);
        assertEquals(2, MFoosball_N60.state);

        Game.choose(m, "How2play");
        assertEquals(4, MFoosball_N60.state);
        // UP during the first scroll is only held in h2pflag until the panel reaches its end,
        // where initial turns false at offset -154.
        Game.key(m, Canvas.UP);
        assertEquals("UP waits for the end", 1, m.h2pflag);
        m.h2ppan = -145; // near its end, not to wait for all of it
        Game.waitFor("the end of How2play", () -> !m.initial);
        assertEquals(-154, m.h2ppan);
        Game.key(m, Canvas.UP);
        Game.waitFor("UP to scroll back", () -> m.h2ppan > -145);
        assertTrue(m.arrowf);
        // After UP has scrolled back, DOWN makes the offset fall again.
        Game.key(m, Canvas.DOWN);
        int back = m.h2ppan;
        Game.waitFor("DOWN to scroll on", () -> m.h2ppan < back);
        Game.key(m, Canvas.FIRE);
        assertEquals(2, MFoosball_N60.state);

        Game.choose(m, "About");
        assertEquals(8, MFoosball_N60.state);
        Game.key(m, Canvas.FIRE);
        assertEquals(2, MFoosball_N60.state);
    }
}
