/*
 * Stand-in for the game's online score server (Hall of Fame and score submit), for this machine
 * only: it keeps the scores in memory while it runs.
 *   SubmitScore.asp?game=G&name=N&score=S records N with S for game G.
 *   ShowScore.asp?game=G&top=T answers G's best T entries, highest first, as name~~score~~...
 * Start it with: java -cp target/classes scoreserver.ScoreServer [port], 8080 unless told.
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    private final HttpServer server;
    /** For each game, its entries in the order they came: {name, score}. */
    private final Map<String, List<Object[]>> games = new HashMap<String, List<Object[]>>();

    public ScoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/SubmitScore.asp", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                try {
                    entries(q.get("game")).add(new Object[]{q.get("name"), Integer.valueOf(q.get("score"))});
                    answer(ex, 200, "OK");
                } catch (RuntimeException e) {
                    answer(ex, 400, "Bad score");
                }
            }
        });
        server.createContext("/wapsite/ShowScore.asp", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> q = query(ex);
                List<Object[]> best = new ArrayList<Object[]>(entries(q.get("game")));
                Collections.sort(best, new Comparator<Object[]>() {
                    public int compare(Object[] a, Object[] b) {
                        return ((Integer) b[1]).compareTo((Integer) a[1]);
                    }
                });
                int top = q.containsKey("top") ? Integer.parseInt(q.get("top")) : best.size();
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < Math.min(top, best.size()); i++) {
                    body.append(i == 0 ? "" : "~~").append(best.get(i)[0]).append("~~").append(best.get(i)[1]);
                }
                answer(ex, 200, body.toString());
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized List<Object[]> entries(String game) {
        List<Object[]> list = games.get(game);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<Object[]>());
            games.put(game, list);
        }
        return list;
    }

    private static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        ScoreServer s = new ScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Score server stand-in on http://localhost:" + s.port() + "/wapsite/");
    }
}
