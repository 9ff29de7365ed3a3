/*
 * Plays a one-minute match to the half-way instant twice and checks that the card freezes clock
 * and ball until the resume key, first 2 and then UP, lets play go on.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: at the half-way instant the half-time card holds play until 2, or UP. */
public class HalfTimeTest {

    @Test
    public void halfTimeHoldsPlayUntilTwoOrUp() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.play(m);
        for (int resume : new int[]{Canvas.KEY_NUM2, m.gameCanvas.getKeyCode(Canvas.UP)}) {
            // Setting sec to 29 makes the next second 30, the half-way mark of a one-minute match;
            // the second round sets it back from 31.
            m.sec = 29; // a 1-minute match: half time at 0:30
            Game.waitFor("half time", () -> m.halftimeF);
            int ballx = m.ballx, frames = m.clockFrames;
            Game.ticks(25);
            assertTrue("the card holds", m.halftimeF && m.gamehalt);
            assertEquals("the clock stands", frames, m.clockFrames);
            assertEquals(30, m.sec);
            assertEquals("the ball stands", ballx, m.ballx);
            Game.code(m, resume);
            Game.waitFor("play to go on", () -> m.ballx != ballx && m.clockFrames > frames);
            assertEquals(31, m.sec);
        }
    }
}
