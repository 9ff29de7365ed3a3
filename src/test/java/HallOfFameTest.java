/*
 * Fills a local score server with three entries and opens the Hall of Fame three times. The first
 * time, the server is running and the list is checked in score order. The second time, the server
 * is stopped, so an error alert shows and the menu returns. The third time, a server answers in
 * two parts.
 */
import java.net.URL;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import scoreserver.ScoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 12: Continue on the Hall of Fame fetches the top 10 and lists them; Back returns. */
public class HallOfFameTest {

    /**
     * Posts one score through the server's submit page; the stream is opened and closed only to
     * make the request happen.
     */
    static void submit(ScoreServer server, String name, int score) throws Exception {
        new URL("http://localhost:" + server.port() + "/wapsite/SubmitScore.asp?game=MFoosball&name=" + name
                + "&score=" + score + "&series=60").openStream().close();
    }

    static String item(MFoosball_N60 m, int i) {
        return ((StringItem) m.shwScr.get(i)).getText();
    }

    @Test
    public void listsTheServersTopEntriesAndAFailedFetchShowsTheError() throws Exception {
        ScoreServer server = new ScoreServer(0);
        submit(server, "Ann", 5);
        submit(server, "Bob", 9);
        submit(server, "Cy", 1);
        MFoosball_N60 m = SubmitTest.menuWith(server);
        Game.choose(m, "Hall of Fame");
        assertEquals(7, MFoosball_N60.state);
        Game.code(m, Game.LEFT_SOFT);
        // Five items means the three rows plus the two items before them, so the first row sits at
        // index 2.
        Game.waitFor("the list", () -> m.shwScr.isShown() && m.shwScr.size() == 5);
        Game.ticks(1);
        assertEquals("1. Bob - 9\n", item(m, 2));
        assertEquals("2. Ann - 5\n", item(m, 3));
        assertEquals("3. Cy - 1\n", item(m, 4));
        Game.command(m, "Back");
        assertEquals(2, MFoosball_N60.state);
        assertSame(m.intro, m.display.getCurrent());

        server.stop();
        Game.choose(m, "Hall of Fame");
        Game.code(m, Game.LEFT_SOFT);
        Game.waitFor("the error", () -> m.display.getCurrent() instanceof Alert);
        assertEquals("Connection Error", m.display.getCurrent().getTitle());
        assertEquals(2, MFoosball_N60.state);
        Game.waitFor("the menu after it", () -> m.intro.isShown());

        // the server back, its answer in two parts: all of it is read, then the connection closed
        TwoPartServer parts = new TwoPartServer(server.port(), "Ann~~5~~B", "ob~~3");
        Game.choose(m, "Hall of Fame");
        Game.code(m, Game.LEFT_SOFT);
        // Size 4 means both entries arrived, though the answer was split inside Bob's name, so the
        // two parts were joined before parsing.
        Game.waitFor("the list", () -> m.shwScr.isShown() && m.shwScr.size() == 4);
        assertEquals("2. Bob - 3\n", item(m, 3));
        parts.join(5000);
        assertTrue("connection closed", parts.closed);
    }
}
