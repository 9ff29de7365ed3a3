/*
 * Turns sound off from the menu and stops every tune, then checks that play leaves each of the
 * four tunes PREFETCHED. It then turns sound back on and checks that tune 2 starts.
 */
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: the Sound entry flips its label and the flag; with sound off no tune starts. */
public class SoundTest {

    @Test
    public void soundEntryFlipsAndSoundOffStartsNoTune() throws Exception {
        MFoosball_N60 m = Game.menu();
        Player[] snd = StartTest.players();
        Game.choose(m, "Sound(on)");
        assertEquals("Sound(off)", m.menu[3]);
        assertFalse(m.sound);
        // Stopping first clears the intro tune, so a STARTED state afterwards could only come from
        // play.
        for (Player p : snd) {
            p.stop();
        }
        for (int i = 0; i < 4; i++) {
            m.play(i);
            assertEquals("tune " + i, Player.PREFETCHED, snd[i].getState());
        }
        Game.choose(m, "Sound(off)");
        assertEquals("Sound(on)", m.menu[3]);
        assertTrue(m.sound);
        m.play(2);
        assertEquals(Player.STARTED, snd[2].getState());
    }
}
