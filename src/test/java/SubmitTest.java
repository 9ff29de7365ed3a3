import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import scoreserver.ScoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 11: Yes on the submit prompt sends the name and goals to the score server. */
public class SubmitTest {

    /** Starts the MIDlet with its Score-Server property pointed at this server. */
    static MFoosball_N60 menuWith(ScoreServer server) throws Exception {
        File jad = File.createTempFile("scores", ".jad");
        jad.deleteOnExit();
        try (FileWriter w = new FileWriter(jad)) {
            w.write("Score-Server: http://localhost:" + server.port() + "\n");
        }
        return Game.menu("--propertiesjad", jad.getPath());
    }

    /** What the server answers for the game's top 10. */
    static String top(ScoreServer server) throws Exception {
        URL url = new URL("http://localhost:" + server.port() + "/wapsite/ShowScore.asp?game=MFoosball&series=60&top=10");
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Yes on the prompt, then the name, then OK on Submit Points. */
    static void submit(MFoosball_N60 m, int goals, String name) throws Exception {
        TopScoreTest.prompt(m, goals);
        Game.key(m, Canvas.FIRE);
        m.name.setString(name);
        Game.command(m, "OK");
        assertEquals(11, MFoosball_N60.state);
        assertSame(m.subPts, m.display.getCurrent());
        Game.command(m, "OK");
    }

    @Test
    public void submitSendsNameAndGoalsAndAFailureOffersTryAgain() throws Exception {
        ScoreServer server = new ScoreServer(0);
        MFoosball_N60 m = menuWith(server);
        submit(m, 2, "A&B C");
        Game.waitFor("the menu", () -> MFoosball_N60.state == 2 && m.intro.isShown());
        assertEquals("A&B_C~~2", top(server));

        server.stop();
        submit(m, 1, "Bo");
        Game.waitFor("the failure", () -> m.subPts.size() == 1
                && "Connection Failed\n".equals(((StringItem) m.subPts.get(0)).getText()));
        Game.command(m, "Try Again");
        Game.waitFor("the second failure", () -> m.subPts.size() == 1);
        Game.command(m, "Cancel");
        assertEquals(2, MFoosball_N60.state);
        assertSame(m.intro, m.display.getCurrent());

        // the server back: the send returns to the menu and closes its connection
        TwoPartServer back = new TwoPartServer(server.port(), "OK", "");
        submit(m, 1, "Bo");
        Game.waitFor("the menu", () -> MFoosball_N60.state == 2 && m.intro.isShown());
        back.join(5000);
        assertTrue("connection closed", back.closed);
    }
}
