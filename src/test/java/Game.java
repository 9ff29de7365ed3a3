import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.fail;

/**
 * Starts the MIDlet in MicroEmulator, headless and in this JVM, as the host starts it, and
 * drives it through its own key and command handlers. FieldMover's ticks keep running.
 */
class Game {

    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** Starts the MIDlet; extra arguments, such as --propertiesjad FILE, follow its class name. */
    static MFoosball_N60 start(String... after) throws Exception {
        String[] args = {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "176", "208", "MFoosball_N60"};
        String[] all = new String[args.length + after.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(after, 0, all, args.length, after.length);
        Headless.main(all);
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof MFoosball_N60);
        return (MFoosball_N60) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet and opens the main menu. */
    static MFoosball_N60 menu(String... after) throws Exception {
        MFoosball_N60 m = start(after);
        waitFor("the splash", () -> MFoosball_N60.state == 1);
        key(m, Canvas.FIRE);
        return m;
    }

    /** Goes from the main menu through the team grid and the set-up screens into play. */
    static void play(MFoosball_N60 m) throws Exception {
        choose(m, m.menu[0]);
        waitFor("the match", () -> MFoosball_N60.state == 20 && m.gameCanvas.isShown());
        for (int i = 0; i < 4; i++) {
            key(m, Canvas.FIRE);
        }
        sideways(m);
    }

    /** Presses and releases the key of a game action (UP, FIRE, ...) on the screen now shown. */
    static void key(MFoosball_N60 m, int action) throws InterruptedException {
        code(m, ((Canvas) m.display.getCurrent()).getKeyCode(action));
    }

    /** Presses and releases a key by its code, as the device does, and waits till it is handled. */
    static void code(MFoosball_N60 m, int keyCode) throws InterruptedException {
        hold(m, keyCode, true);
        hold(m, keyCode, false);
    }

    /** Presses (down) or releases a key by its code, and waits till it is handled. */
    static void hold(MFoosball_N60 m, int keyCode, boolean down) throws InterruptedException {
        MIDletContext context = MIDletBridge.getMIDletContext(m);
        if (context == null) {
            return; // the MIDlet has ended
        }
        DisplayAccess da = context.getMIDletAccess().getDisplayAccess();
        if (down) {
            da.keyPressed(keyCode);
        } else {
            da.keyReleased(keyCode);
        }
        handled(m);
    }

    /** Waits till the events sent so far are handled, or the MIDlet has ended. */
    static void handled(MFoosball_N60 m) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        m.display.callSerially(done::countDown);
        for (int i = 0; i < 250 && MIDletBridge.getMIDletContext(m) != null; i++) {
            if (done.await(20, TimeUnit.MILLISECONDS)) {
                return;
            }
        }
    }

    /** Sends the ball sideways across the middle, where no player stands and no goal can fall. */
    static void sideways(MFoosball_N60 m) {
        m.shoot = false;
        m.generate = false;
        m.yparam = 0;
        m.xparam = 4;
        m.bally = 104;
    }

    /** Opens the main menu's entry with this label. */
    static void choose(MFoosball_N60 m, String entry) throws Exception {
        for (int i = 0; i < m.menu.length && !m.menu[MFoosball_N60.dn].equals(entry); i++) {
            key(m, Canvas.RIGHT);
        }
        key(m, Canvas.FIRE);
    }

    /** Chooses the command with this label on the screen now shown, as its soft key does. */
    static void command(MFoosball_N60 m, String label) throws InterruptedException {
        DisplayAccess da = MIDletBridge.getMIDletAccess(m).getDisplayAccess();
        for (Object o : da.getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) o).getCommand();
            if (c.getLabel().equals(label)) {
                da.commandAction(c, da.getCurrent());
                handled(m);
                return;
            }
        }
        fail("no command " + label + " on " + da.getCurrent());
    }

    /** Lets n of FieldMover's 80 ms ticks pass. */
    static void ticks(int n) throws InterruptedException {
        Thread.sleep(80L * n + 40);
    }

    static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            Thread.sleep(20);
        }
    }
}
