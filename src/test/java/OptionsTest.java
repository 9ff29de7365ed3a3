/*
 * Opens the options overlay with 3 during play and checks that ball and clock freeze. Key 1 then
 * shows the formation screen, where RIGHT changes the set-up, and key 2 shows the score card,
 * still halted. Each time, 3 resumes play.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: 3 opens the options overlay and halts play; 1 formation, 2 score card, 3 back. */
public class OptionsTest {

    @Test
    public void optionsHaltPlayAndOfferFormationAndScoreCard() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.play(m);
        Game.code(m, Canvas.KEY_NUM3);
        // One tick lets the overlay take effect before the frozen values are read.
        Game.ticks(1);
        int ballx = m.ballx, frames = m.clockFrames;
        Game.ticks(10);
        assertTrue(m.gamehalt);
        assertEquals(ballx, m.ballx);
        assertEquals(frames, m.clockFrames);

        Game.code(m, Canvas.KEY_NUM1);
        assertTrue("the formation screen", m.key1pressed);
        Game.key(m, Canvas.RIGHT);
        // One RIGHT selects 4 3 3, and indexformat tracks formation - 1 so the screen draws that
        // set-up.
        assertEquals("4 3 3", m.format[m.formation - 1]);
        assertEquals("the player draws it", m.formation - 1, m.indexformat);
        Game.code(m, Canvas.KEY_NUM3);
        assertEquals("back to play", 0, m.key3Pressed);
        Game.waitFor("play to go on", () -> m.ballx != ballx && m.clockFrames > frames);

        Game.code(m, Canvas.KEY_NUM3);
        Game.code(m, Canvas.KEY_NUM2);
        assertTrue("the score card", m.key2pressed);
        Game.ticks(5);
        assertTrue(m.gamehalt);
        Game.code(m, Canvas.KEY_NUM3);
        int held = m.clockFrames;
        Game.waitFor("play to go on", () -> m.clockFrames > held);
    }
}
