import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 13: Exit on the main menu ends the MIDlet. */
public class ExitTest {

    @Test
    public void exitFromTheMainMenuEndsTheMidlet() throws Exception {
        MFoosball_N60 m = Game.menu();
        Game.choose(m, "Exit");
        Game.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
