/*
 * Plays one match end to end through the real key handlers. It walks every flag of the team grid,
 * picks the last formation and holds DOWN and UP to reach both duration limits. It then moves the
 * rods, scores by placing the ball at the CPU's goal, lets the minute run out and reads the
 * summary's colour.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: team grid, versus screen, formations, duration, then play to the match summary. */
public class MatchTest {

    @Test
    public void aMatchFromTheTeamGridToTheSummary() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.key(m, Canvas.FIRE);
        Game.waitFor("the match", () -> MFoosball_N60.state == 20 && m.gameCanvas.isShown());
        Game.waitFor("the team grid", () -> m.st > 12);
        // every flag of the grid, row by row; the last row has two, so one DOWN and one RIGHT are refused
        int[] walk = {Canvas.RIGHT, Canvas.RIGHT, Canvas.DOWN, Canvas.LEFT, Canvas.LEFT, Canvas.DOWN,
            Canvas.RIGHT, Canvas.RIGHT, Canvas.DOWN, Canvas.LEFT, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT, Canvas.RIGHT};
        for (int action : walk) {
            Game.key(m, action);
            Game.ticks(2);
            // The frame index is row-major over three columns, with rows counted from 1 and
            // columns from 0; for example, row 4, column 1 gives (4-1)*3+1 = 10, the last flag.
            assertEquals("your frame", (m.yy - 1) * 3 + m.xx, m.teamselection);
            assertNotEquals("the CPU's pick", m.teamselection, m.oppteamselection);
        }
        assertEquals("the last flag, Spain", 10, m.teamselection);

        Game.key(m, Canvas.FIRE);
        assertEquals("versus screen", 1, m.menuM);
        Game.key(m, Canvas.FIRE);
        // LEFT settles on index 0; six RIGHTs, one more than needed, show that index 5 is the
        // upper limit.
        Game.key(m, Canvas.LEFT);
        assertEquals(0, m.indexformat);
        for (int i = 0; i < 6; i++) {
            Game.key(m, Canvas.RIGHT);
        }
        assertEquals("the last of the six", 5, m.indexformat);
        assertEquals("4 2 4", m.format[m.formation - 1]);

        Game.key(m, Canvas.FIRE);
        Game.ticks(2);
        assertTrue(m.oppformation >= 0 && m.oppformation < 6);
        int down = m.gameCanvas.getKeyCode(Canvas.DOWN), up = m.gameCanvas.getKeyCode(Canvas.UP);
        Game.hold(m, down, true);
        Game.waitFor("a longer match", () -> m.gametime > 3);
        // Values set near each end while the key stays held check the clamps: 88 grows to 90 and
        // stops, and 3 falls to 1 and stops.
        m.gametime = 88;
        Game.ticks(5);
        assertEquals(90, m.gametime);
        Game.hold(m, down, false);
        Game.hold(m, up, true);
        m.gametime = 3;
        Game.ticks(5);
        assertEquals(1, m.gametime);
        Game.hold(m, up, false);

        Game.key(m, Canvas.FIRE);
        assertEquals("play", 4, m.menuM);
        Game.sideways(m);
        Game.key(m, Canvas.UP);
        Game.key(m, Canvas.UP);
        Game.key(m, Canvas.UP);
        // Three UPs end at rod 3 and three DOWNs at rod 1, so the rod number stays within 1 to 3.
        assertEquals("the rod nearest the CPU's goal", 3, m.rod);
        Game.key(m, Canvas.DOWN);
        Game.key(m, Canvas.DOWN);
        Game.key(m, Canvas.DOWN);
        assertEquals(1, m.rod);
        int right = m.gameCanvas.getKeyCode(Canvas.RIGHT);
        Game.hold(m, right, true);
        Game.waitFor("the rod to its right end", () -> m.ux0 == 39);
        Game.hold(m, right, false);
        int ox0 = m.ox0, ox1 = m.ox1, ox2 = m.ox2;
        Game.waitFor("the CPU to move a rod", () -> m.ox0 != ox0 || m.ox1 != ox1 || m.ox2 != ox2);

        // the ball placed in the mouth of the CPU's goal
        m.shoot = false;
        // Clearing shoot and generate, as sideways does, keeps the ball on the values set here,
        // which run it into the CPU's goal mouth.
        m.generate = false;
        m.xparam = 0;
        m.yparam = 4;
        m.ydir = 2;
        m.ballx = 70;
        m.bally = 4;
        Game.waitFor("your goal", () -> m.goaluser);
        assertEquals(1, m.goalu);
        int frames = m.clockFrames;
        Game.ticks(10);
        assertTrue("play halts", m.gamehalt);
        assertEquals("the clock stands", frames, m.clockFrames);
        assertEquals("the ball waits at the centre", 104, m.bally);
        Game.code(m, Canvas.KEY_NUM0);
        assertFalse(m.goaluser);
        Game.waitFor("the clock to run again", () -> m.clockFrames > frames);

        Game.sideways(m);
        // The duration is now 1 minute, so sec 59 makes the next second end the match.
        m.sec = 59;
        Game.waitFor("the end of the chosen minute", () -> MFoosball_N60.state == 10);
        // Waits for pending events on the summary screen before painting it off-screen.
        Game.handled(m);
        Image summary = Image.createImage(176, 208);
        m.intro.paint(summary.getGraphics());
        assertTrue("the summary says Won", has(summary, 0x00ff00));
        assertEquals(1, MFoosball_N60.gameend);
    }

    /**
     * Compares only the low 24 colour bits of each pixel, so alpha is ignored.
     */
    static boolean has(Image img, int rgb) {
        int[] px = new int[img.getWidth() * img.getHeight()];
        img.getRGB(px, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        for (int p : px) {
            if ((p & 0xffffff) == rgb) {
                return true;
            }
        }
        return false;
    }
}
