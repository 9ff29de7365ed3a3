/*
 * Pauses a running match with the right soft key and checks that ball, rods, score and clock stay
 * fixed for 25 ticks until the same key resumes play.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

/** Job 8: the right soft key pauses the match and resumes it. */
public class PauseTest {

    /**
     * Gathers ball, rod, goal and clock values into one array so a single assertion compares them.
     */
    static int[] match(MFoosball_N60 m) {
        return new int[]{m.ballx, m.bally, m.ox0, m.ox1, m.ox2, m.ux0, m.goalu, m.goalo, m.clockFrames};
    }

    @Test
    public void pauseHoldsBallRodsAndScoreTillResumed() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.play(m);
        Game.ticks(2);
        Game.code(m, Game.RIGHT_SOFT);
        Game.ticks(1);
        int[] paused = match(m);
        Game.ticks(25);
        assertArrayEquals(paused, match(m));
        Game.code(m, Game.RIGHT_SOFT);
        Game.ticks(5);
        assertNotEquals(paused[0], m.ballx);
    }
}
