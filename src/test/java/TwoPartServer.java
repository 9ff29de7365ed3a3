import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A score server on this machine for one request: it answers with a known length, the body in
 * two parts a moment apart, then waits to see whether the game closes the connection.
 */
class TwoPartServer extends Thread {

    final ServerSocket socket;
    final String first, second;
    volatile boolean closed;

    TwoPartServer(int port, String first, String second) throws Exception {
        this.socket = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        this.first = first;
        this.second = second;
        setDaemon(true);
        start();
    }

    public void run() {
        try (ServerSocket ss = socket; Socket s = ss.accept()) {
            InputStream in = s.getInputStream();
            for (int end = 0, c = 0; end < 4 && c != -1; ) { // the request's head ends with an empty line
                c = in.read();
                end = c == (end % 2 == 0 ? '\r' : '\n') ? end + 1 : 0;
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + (first + second).length() + "\r\n\r\n" + first).getBytes("ISO-8859-1"));
            out.flush();
            Thread.sleep(300);
            out.write(second.getBytes("ISO-8859-1"));
            out.flush();
            s.setSoTimeout(3000);
            closed = in.read() == -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
