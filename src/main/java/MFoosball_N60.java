import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Shared state lives both in instance fields, reached through the midlet reference each inner
 * class keeps, and in static fields such as state, w, h, dn, game and gameend, which the inner
 * classes read without a reference. Both canvas constructors write their own size into w and h,
 * and GameCanvas is built second, so its size is the one kept until PlayAgain sets fixed values.
 */
public class MFoosball_N60 extends MIDlet{

    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    SubmitPoints subPts;
    ShowScore shwScr;
    /**
     * mover and timer are replaced in startApp before any task is scheduled; this first Timer is
     * only ever cancelled there.
     */
    FieldMover mover = new FieldMover(this);
    Timer timer = new Timer();
    /**
     * Stays null until startApp, which creates it before the timer starts; it draws the CPU team,
     * the CPU formation and the horizontal speed after each contact.
     */
    public Random mRandom;
    /**
     * Toggled by the key -7 during the match canvas. While set, the canvas paints only the PAUSED
     * banner, scroll holds gamehalt, and most key handlers skip their work.
     */
    public boolean checkPause;
    /**
     * Set true when the player answers yes to the online question and false when they answer no;
     * Entername reads it after saving to choose between the upload form and the main menu.
     */
    public boolean yes;
    /**
     * When false, play() starts and stops nothing; menu item 3 flips it together with its label.
     */
    public boolean sound = true;
    /**
     * count is the menu canvas frame counter for the loading bar and the joystick blink; gamePaint
     * counts match paints up to a cap of 2 and is set back to 0 when leaving the match; game and
     * gameend are 1 and 0 while the match paints and 0 and 1 once the summary shows, and they
     * choose the first main menu label.
     */
    public static byte count, gamePaint, game, gameend, add;
    /**
     * state picks both what the menu canvas paints and which scroll the timer calls: 0 loading, 1
     * splash, 2 main menu, 3, 4, 6, 7 and 8 the text pages, 10 summary, 11 upload, 12 online
     * scores, 13 the submit question, 15 the in-game menu, 20 the match. dn and dn1 are the
     * selected indices into menu and menu1.
     */
    public static int state, w, h, score, dn, dn1, xy;
    /**
     * Positions matter: KeyFire starts play on index 0, toggles sound on index 3, exits on the
     * last index and sends every other index i to state i + 2, so reordering or inserting entries
     * changes which page opens. Index 0 and 3 labels are also rewritten at run time.
     */
    public String[] menu = {"Start2play", "Game2play", "How2play", "Sound(on)", "Top Score", "Hall of Fame", "About", "Exit"};
    /**
     * Indexed by dn1 on the in-game menu: 0 resumes, 1 restarts the match, 2 goes to the main menu
     * and 3 exits.
     */
    public String[] menu1 = {"Continue2play", "New Game", "Main Menu", "Exit"};
    /**
     * Eleven names in the same order as the flag images imgfl and the team grid, so a grid cell, a
     * flag and a name share one index.
     */
    public String[] team = {"Brazil", "England", "France", "Germany", "Greece", "Italy", "Japan", "Holland", "Portugal", "Russia", "Spain"};
    /**
     * Drawn on the Game2play page 13 px apart and moved by g2ppan; adding lines changes how far
     * the page must scroll, which Intro.scroll caps with fixed limits.
     */
    public String[] game2play = {"Welcome to M-Foosball", "everybody!", "The game of miniature", "sizes & large glory!", "Sure, we’ve all played", "football, but can you", "succeed in the ultimate", "test- controlling an", "entire team to victory?", "Choose your formation", "and control all 11", "players to win the", "glory of the game!", "Get ready, it’s a", "Foosball Table right", "here on your mobile", "phone. If you’re a", "team player, lets", "see you ROCK!!",};
    /**
     * Drawn on the How2play page 13 px apart and moved by h2ppan, whose scroll limits in
     * Intro.scroll fit these twelve lines.
     */
    public String[] how2play = {"Press LEFT to move", "the lever to the left.", "Press RIGHT to move", "the lever to the right.",
        "Press UP to select", "the lever up.",
        "Press DOWN to select", "the lever down.",
        "Press FIRE to kick", "the ball.",
        "Press 3 to view the", "options menu."};
    /**
     * Drawn on the About page one entry per 15 px line with no scrolling.
     */
    public String[] about = {"Copyright © Larkspur Ltd.", "For any enquiries, send an", "email to", "games@larkspur.example", "Visit us at", "www.larkspur.example"};

    /**storage**/
    String store;
    /**
     * temp1 is the name swap holder used by Sorting; name1 is the last name entered on the name
     * form.
     */
    String temp1, name1;
    /**
     * Six name slots paired by index with scores; slot 5 takes the newest entry before sorting,
     * and the Top Score page shows only slots 0 to 4, so the lowest of six drops out of view.
     */
    String names[] = {"A.Hopkins", "B.Jones", "C.Ried", "D.Mike", "E.Croft", "F.Nelly"};
    int scores[] = {0, 0, 0, 0, 0, 0};
    /**
     * temp is the score swap holder in Sorting and xch counts swaps in one Sorting pass.
     */
    public int temp, xch;
    /**
     * Built at construction and replaced by a new form each time a name is asked for.
     */
    public Entername enterName = new Entername(this);
    /**
     * Each new Entername replaces this with a fresh empty field, so the name from a previous entry
     * is not prefilled.
     */
    public TextField name;

    /**
     * False while the help text scrolls upward and true once it has reached its end; the help
     * pages draw the scroll arrow flipped when it is set.
     */
    public boolean arrowf;
    /**
     * All loaded by loading(); painting before that would draw null images.
     */
    public Image arrow, arrowd, loading, joystick, imgintro, imgball, imgbg, imggoal, imgop, imgscb, imgti;
    /**
     * One flag per team, loaded from /fl0.gif to /fl10.gif, indexed by teamselection and
     * oppteamselection.
     */
    public Image imgfl[] = new Image[11];
    /**
     * Four player sprites, /p0.gif to /p3.gif, indexed by colourindex for the CPU and ucolourindex
     * for the user.
     */
    public Image imgp[] = new Image[4];
    /**
     * g2ppan and h2ppan are the vertical offsets of the two help texts; a flag of 1 scrolls the
     * text up and 2 scrolls it back down.
     */
    public int g2ppan, h2ppan, g2pflag, h2pflag;

    /**
     * varS is the wipe progress; ballx and bally the ball's top-left corner; xparam and yparam its
     * horizontal and vertical step per tick; ux0, ux1, ux2 and ox0, ox1, ox2 the left offsets of
     * the user and CPU rods; sec and min the match clock; st the team screen build-up counter; xx
     * and yy the team cursor column and row.
     */
    public int varS, menuballx, menubally, stary, ballx, bally, ox, ux, ux0, ux1, ux2, ox0, ox1, ox2, clockFrames, sec, min, st, xparam, yparam, xx, yy, selteamx, selteamy;
    /**
     * oppteamselection indexes team and imgfl for the CPU side; oppformation indexes format for
     * the CPU layout, from 0 to 5.
     */
    public int oppteamselection, oppteamy, oppformation;
    /**
     * xdir 1 moves the ball right and 2 left; ydir 1 moves it down toward the user goal and 2 up
     * toward the CPU goal; rod 1 to 3 is the selected user rod; goalu and goalo are the goal
     * counts; formation runs 1 to 6 and always equals indexformat + 1.
     */
    public byte xdir, ydir, menuballdir, menuballdiry, menuM, rod, ucolourindex, colourindex, goalu, goalo, formation, indexformat, oppteamx, teamselection;
    /**
     * y1 to y11 and yu1 to yu11 are the contact results for the eleven CPU and eleven user
     * players, recomputed on every match paint; y12 and yu12 are never set by the contact tests.
     */
    public boolean goaluser, goalopponent, global, gamehalt, inGoalMouth, farrflag, colorCy, generateoppformation, loadflag,
            blink, initial, fire_pressed, fire_sound, animarrows, generateopponentteam,
            colorCo, colorC, goal, changeRO, shoot, generate, display_star,
            changeR, changeL, y1, y2, y3, y4, y5, y6, y7, y8, y9, y10, y11, y12,
            yu1, yu2, yu3, yu4, yu5, yu6, yu7, yu8, yu9, yu10, yu11, yu12;
    /**
     * Indexed by indexformat for the user and by oppformation for the CPU; the digits give the
     * players on each rod, starting from the rod nearest that side's keeper.
     */
    public String[] format = {"4 4 2", "4 3 3", "3 4 3", "3 3 4", "2 4 4", "4 2 4"};
    /**
     * taindex counts user goals for the goal time arrays; recx, recy, recw, rech and recox, recoy,
     * recow, recoh place and size the growing goal picture for a CPU goal and a user goal.
     */
    int taindex, recw, rech, recx, recy, recow, recoh, recox, recoy;
    /**
     * Amin and Asec keep the minute and second of each user goal at index taindex, starting at
     * index 1, so at most fourteen goals are recorded.
     */
    public byte[] Amin = new byte[15];
    public byte[] Asec = new byte[15];
    /**
     * key1pressed and key2pressed select the formation and score card pages of the in-match
     * options; checkrequired marks that one of them was open when 3 was pressed; gametf and
     * halftimeF drive the duration arrows and the half time hold.
     */
    public boolean key1pressed, key2pressed, checkrequired, gametf, halftimeF;
    /**
     * gametime is the chosen match length in minutes, 1 to 90; gamet is 1 while DOWN is held and 2
     * while UP is held on the duration screen, else 0; key3Pressed is odd while the options
     * overlay is open.
     */
    public int gametime, gamet, halftimepan, key3Pressed;
    /**
     * One player per sound, loaded by Music in the order of sndnm, so play(i) starts the sound
     * from sndnm[i].
     */
    private static Player[] snd = new Player[4];
    String[] sndnm = {"/intro.mid", "/stroke.mid", "/goal.mid", "/over.mid"};

    /**
     * Both canvases are built before the Display is fetched, and each constructor writes screen
     * size and start values into the shared fields.
     */
    public MFoosball_N60() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /**
     * The menu canvas: paint draws the screen for the current state, scroll animates the help
     * pages, and keyPressed and KeyFire move between states or hand over to the forms and the
     * match canvas.
     */
    public static class Intro extends FullCanvas {

        private final MFoosball_N60 midlet;

        /**
         * The help texts start in upward scroll, and initial stays true so UP is ignored until a
         * text has reached its end.
         */
        public Intro(MFoosball_N60 midlet) {
            this.midlet = midlet;
            w = getWidth();
            h = getHeight();
            midlet.g2pflag = 1;
            midlet.h2pflag = 1;
            midlet.initial = true;
        }

        /**
         * Paints by state; states 11, 12 and 20 belong to other displayables, and there is no
         * state 5 because menu index 3 toggles sound instead of opening a page.
         */
        public void paint(Graphics g) {
            DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
            switch (state) {

                // Loading screen: count rises once per paint, so after 7 paints it shows "35%"
                // and, once the images are loaded, a 35 px fill inside the 100 px frame.
                case 0:
                    count++;
                    g.setColor(0xff, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.drawImage(midlet.loading, 0, 0, g.TOP | g.LEFT);
                    g.setColor(0x00, 0x00, 0x00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("" + count * 5 + "%", 152, 192, g.TOP | g.HCENTER);
                    // blink flips every frame to alternate the colour of the label.
                    if (!midlet.blink) {
                        g.setColor(0xffcc00);
                        midlet.blink = true;
                    } else {
                        g.setColor(0xff00ff);
                        midlet.blink = false;
                    }
                    g.drawString("Now Loading...", 2, 5, g.TOP | g.LEFT);
                    g.setColor(0x0000ff);
                    g.drawRect(39, 192, 100, 8);
                    // The fill is drawn only after loading() finished every image; if one failed,
                    // the percentage still counts up but the bar stays empty.
                    if (midlet.loadflag) {
                        g.setColor(0x00, 0x00, 0x00);
                        g.fillRect(39, 192, count * 5, 8);
                    }
                    // At 20 paints the bar is full at 100%, the intro sound starts and the splash
                    // takes over with count restarted for its own cycle.
                    if (count >= 20) {
                        count = 0;
                        midlet.play(0);
                        state = 1;
                    }
                    break;

                // Splash: count runs 1 to 11 and then restarts, and the joystick is left out when
                // count is a multiple of 5, so it vanishes at 5 and 10 in each cycle.
                case 1:
                    count++;
                    g.setColor(0xff, 0xff, 0xff);
                    g.drawImage(midlet.imgintro, 0, 0, g.TOP | g.LEFT);
                    if (count % 5 != 0) {
                        g.drawImage(midlet.joystick, w / 2, h - 12, g.TOP | g.HCENTER);
                    }
                    if (count > 10) {
                        count = 0;
                    }
                    break;

                // Main menu: one item at a time, chosen by dn and stepped with LEFT and RIGHT.
                case 2:
                    g.setColor(0xff, 0xff, 0xff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawImage(midlet.imgintro, 0, 0, g.TOP | g.LEFT);
                    // While a match is in progress the first item resumes it; once a match ended
                    // it starts a new one, and KeyFire resets the match on that choice when
                    // gameend is 1.
                    if (game == 1 && gameend == 0) {
                        midlet.menu[0] = "Continue2play";
                    }
                    if (gameend == 1 && game == 0) {
                        midlet.menu[0] = "Play Again";
                    }

                    if (!midlet.blink) {
                        // blink flips every frame, so the arrow alternates between the left
                        // (mirrored) and right positions and both seem to blink.
                        dg1.drawImage(midlet.arrow, 30, h - 12, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                        midlet.blink = true;
                    } else {
                        g.drawImage(midlet.arrow, 140, h - 12, g.TOP | g.LEFT);
                        midlet.blink = false;
                    }

                    g.setColor(0xff, 0xff, 0xff);
                    // Draws only menu[dn], so the label changes above take effect on the next
                    // paint.
                    g.drawString("" + midlet.menu[dn], w / 2, h - 15, g.TOP | g.HCENTER);
                    break;

                // Game2play page: text starts below the footer at y 176 and scrolls up through a
                // clip window from y 28 to h - 22.
                case 3:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                    midlet.drawBackground(g);
                    g.setColor(0xffff00);
                    g.drawString("Game2play", w / 2, 10, g.TOP | g.HCENTER);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setClip(0, 28, w, h - 50);
                    // Line i sits at 176 + 13 * i + g2ppan; at the upward limit of -237 the last
                    // line, i = 18, sits at 173 and the first at -61, above the clip.
                    for (int i = 0; i < midlet.game2play.length; i++) {
                        g.drawString("" + midlet.game2play[i], 12, 176 + i * 13 + midlet.g2ppan, g.TOP | g.LEFT);
                    }
                    // The full clip is restored so the arrow, footer and wipe are not cut off.
                    g.setClip(0, 0, w, h);
                    // The arrow image points one way while the text can still move up and is drawn
                    // flipped once the end was reached.
                    if (!midlet.arrowf) {
                        g.drawImage(midlet.arrowd, w / 2, h - 25, g.TOP | g.HCENTER);
                    } else if (midlet.arrowf) {
                        dg1.drawImage(midlet.arrowd, w / 2, h - 25, g.TOP | g.HCENTER, dg1.FLIP_VERTICAL);
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    // Drawn last so the wipe bars lie over the page until they have shrunk away.
                    midlet.wipe(g);
                    break;

                // How2play page: same layout as Game2play but clipped from y 48 to h - 22 and
                // panned by h2ppan.
                case 4:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                    midlet.drawBackground(g);
                    g.drawString("How2play", w / 2, 10, g.TOP | g.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.setClip(0, 48, w, h - 70);
                    for (int i = 0; i < midlet.how2play.length; i++) {
                        g.drawString("" + midlet.how2play[i], 12, 176 + i * 13 + midlet.h2ppan, g.TOP | g.LEFT);
                    }
                    g.setClip(0, 0, w, h);
                    if (!midlet.arrowf) {
                        g.drawImage(midlet.arrowd, w / 2, h - 25, g.TOP | g.HCENTER);
                    } else if (midlet.arrowf) {
                        dg1.drawImage(midlet.arrowd, w / 2, h - 25, g.TOP | g.HCENTER, dg1.FLIP_VERTICAL);
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    midlet.wipe(g);
                    break;

                // Top Score page, showing the five stored names and goal counts.
                case 6:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setColor(0xffff00);
                    midlet.drawBackground(g);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                    g.drawString("Top Score", w / 2, 10, g.TOP | g.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
                    g.drawString("Name", 12, 60, g.TOP | g.LEFT);
                    g.drawString("Goals", 100, 60, g.TOP | g.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    // Stops one short of the six slots, so slot 5, which holds the newest or
                    // dropped entry, is never shown.
                    for (int i = 0; i < midlet.scores.length - 1; i++) {
                        g.drawString("" + midlet.names[i], 20, i * 15 + 80, g.TOP | g.LEFT);
                        g.drawString("" + midlet.scores[i], 110, i * 15 + 80, g.TOP | g.LEFT);
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    midlet.wipe(g);
                    break;
                // Hall of Fame intro: FIRE or -6 starts the online fetch, and -7 returns to the
                // main menu.
                case 7:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setColor(0xffcc00);
                    g.setColor(0xffff00);
                    midlet.drawBackground(g);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("Hall of Fame", getWidth() / 2, 40, Graphics.TOP | Graphics.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("List of top 10 players", 12, 60, g.TOP | g.LEFT);
                    g.drawString("and their scores....", 12, 75, g.TOP | g.LEFT);
                    g.drawString("Downloading data may", 12, 90, g.TOP | g.LEFT);
                    g.drawString("take some time...", 12, 105, g.TOP | g.LEFT);
                    g.drawString("Note: This function is", 12, 120, g.TOP | g.LEFT);
                    g.drawString("available  only with", 12, 135, g.TOP | g.LEFT);
                    g.drawString("compatible handsets ", 12, 150, g.TOP | g.LEFT);
                    g.drawString("& operator networks.", 12, 165, g.TOP | g.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Back", getWidth() - 2, getHeight() - 12, g.BOTTOM | g.RIGHT);
                    g.drawString("Continue", 2, getHeight() - 12, g.TOP | g.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    midlet.wipe(g);
                    break;

                // About page.
                case 8:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setColor(0xffff00);
                    midlet.drawBackground(g);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                    g.drawString("About", w / 2, 10, g.TOP | g.HCENTER);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    for (int i = 0; i < midlet.about.length; i++) {
                        g.drawString("" + midlet.about[i], 12, 60 + i * 15, g.TOP | g.LEFT);
                    }

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    midlet.wipe(g);
                    break;

                // Match summary: marks the match as ended for the menu label, then shows both
                // flags, both goal counts and the result.
                case 10:
                    gameend = 1;
                    game = 0;
                    midlet.drawBackground(g);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("MATCH SUMMARY", w / 2, 20, g.TOP | g.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    // Every flag frame and position below is sized from imgfl[0], so all flag
                    // images are taken to share its size.
                    g.drawImage(midlet.imgfl[midlet.teamselection], 20, 40, g.TOP | g.LEFT);
                    // The CPU flag is placed so its right edge sits at x 146.
                    g.drawImage(midlet.imgfl[midlet.oppteamselection], 146 - (midlet.imgfl[0].getWidth()), 40, g.TOP | g.LEFT);
                    g.drawRect(20, 40, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());
                    g.drawRect(146 - (midlet.imgfl[0].getWidth()), 40, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.setColor(0xff0000);
                    g.drawString("" + midlet.goalu, 35, 65, g.TOP | g.HCENTER);
                    // The CPU goal count sits 15 px right of its flag's left edge, as the user
                    // count at 35 does with its flag at 20.
                    g.drawString("" + midlet.goalo, 161 - (midlet.imgfl[0].getWidth()), 65, g.TOP | g.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    // The result compares goalu with goalo; equal counts show a draw.
                    if (midlet.goalu > midlet.goalo) {
                        g.setColor(0x00ff00);
                        g.drawString("You(" + midlet.team[midlet.teamselection] + ")" + "Won", w / 2, 85, g.TOP | g.HCENTER);
                    } else if (midlet.goalu == midlet.goalo) {
                        g.setColor(0xffff00);
                        g.drawString("Match Drawn", w / 2, 85, g.TOP | g.HCENTER);
                    } else if (midlet.goalu < midlet.goalo) {
                        g.setColor(0xff0000);
                        g.drawString("You(" + midlet.team[midlet.teamselection] + ")" + "Lost", w / 2, 85, g.TOP | g.HCENTER);
                    }
                    break;
                // Asks whether to submit the score online: FIRE or -6 means yes and -7 means no.
                case 13:
                    g.setColor(0x60, 0x9b, 0xf3);
                    g.fillRect(0, 0, getWidth(), getHeight());
                    midlet.drawBackground(g);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Wanna compete with ", w / 2, 60, g.TOP | g.HCENTER);
                    g.drawString("other gamers? Submit ", w / 2, 75, g.TOP | g.HCENTER);
                    g.drawString("your score now...", w / 2, 90, g.TOP | g.HCENTER);
                    g.drawString("Note: This function is", w / 2, 120, g.TOP | g.HCENTER);
                    g.drawString("available  only with", w / 2, 135, g.TOP | g.HCENTER);
                    g.drawString("compatible handsets &", w / 2, 150, g.TOP | g.HCENTER);
                    g.drawString("operator networks.", w / 2, 165, g.TOP | g.HCENTER);
                    g.drawString("Yes", 5, h - 12, g.TOP | g.LEFT);
                    g.drawString("No", w - 15, h - 12, g.TOP | g.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(0xffff00);
                    g.drawString("©Larkspur", w / 2, h - 18, g.TOP | g.HCENTER);
                    break;
                // In-game menu reached with -6 from the match; it works like the main menu but
                // shows menu1[dn1].
                case 15:
                    g.setColor(0x00, 0x00, 0x00);
                    g.fillRect(0, 0, w, h);
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawImage(midlet.imgintro, 0, 0, g.TOP | g.LEFT);
                    if (!midlet.blink) {
                    dg1.drawImage(midlet.arrow, 30, h - 12, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    midlet.blink = true;
                } else {
                    g.drawImage(midlet.arrow, 140, h - 12, g.TOP | g.LEFT);
                    midlet.blink = false;
                }
                    g.drawString("" + midlet.menu1[dn1], w / 2, h - 15, g.TOP | g.HCENTER);
                    break;

            }
        }

        /**
         * Runs every tick whenever the menu canvas is the timer's target, so both help pans move
         * even while another page is shown; FIRE sets both back to 0 before a page opens.
         */
        public void scroll() {
            if (midlet.g2pflag == 1) {
                // Upward scroll stops one step past -236, at -237, where arrowf flips the arrow
                // and initial is cleared so UP becomes active.
                if (midlet.g2ppan >= -236) {
                    midlet.g2ppan--;
                } else {
                    midlet.arrowf = true;
                    midlet.initial = false;
                }
            }
            if (midlet.g2pflag == 2) {
                // Downward scroll only returns the text to -135, not to 0: at that pan the first
                // line sits at y 41 and the last at y 451.
                if (midlet.g2ppan <= -136) {
                    midlet.g2ppan++;
                } else {
                    midlet.arrowf = false;
                }
            }

            if (midlet.h2pflag == 1) {
                // Upward scroll of How2play stops at -154, where its last line, i = 11, sits at
                // 176 + 143 - 154 = 165.
                if (midlet.h2ppan >= -153) {
                    midlet.h2ppan--;
                } else {
                    midlet.arrowf = true;
                    midlet.initial = false;
                }
            }

            if (midlet.h2pflag == 2) {
                // Downward scroll of How2play stops at -119.
                if (midlet.h2ppan <= -120) {
                    midlet.h2ppan++;
                } else {
                    midlet.arrowf = false;
                }
            }
            repaint();
        }

        /**
         * Game actions come from getGameAction, and the soft keys are read from the raw key codes
         * in the default branch.
         */
        public void keyPressed(int KeyCode) {
            int iAction = this.getGameAction(KeyCode);
            switch (iAction) {

                case UP:
                    // UP only reverses a help text after it has reached its upward end, because
                    // initial is cleared only there.
                    if (state == 3 && !midlet.initial) {
                        midlet.g2pflag = 2;
                    }
                    if (state == 4 && !midlet.initial) {
                        midlet.h2pflag = 2;
                    }
                    break;

                // LEFT wraps: from index 0 it goes to the last item, menu index 7 or in-game index
                // 3.
                case LEFT:
                    midlet.initial = true;
                    if (state == 2) {
                        dn--;
                        if (dn < 0) {
                            dn = midlet.menu.length - 1;
                        }
                    }
                    if (state == 15) {
                        dn1--;
                        if (dn1 < 0) {
                            dn1 = midlet.menu1.length - 1;
                        }
                    }
                    break;

                // RIGHT wraps from the last item back to index 0.
                case RIGHT:
                    midlet.initial = true;
                    if (state == 2) {
                        dn++;
                        if (dn > midlet.menu.length - 1) {
                            dn = 0;
                        }
                    }
                    if (state == 15) {
                        dn1++;
                        if (dn1 > midlet.menu1.length - 1) {
                            dn1 = 0;
                        }
                    }
                    break;

                // On the in-game menu DOWN steps forward like RIGHT; on a help page it restarts
                // upward scroll.
                case DOWN:
                    if (state == 15) {
                        dn1++;
                        if (dn1 > midlet.menu1.length - 1) {
                            dn1 = 0;
                        }
                    }
                    if (state == 4) {
                        midlet.h2pflag = 1;
                    }
                    if (state == 3) {
                        midlet.g2pflag = 1;
                    }
                    break;

                // FIRE first restarts the wipe and both help pans, so whichever screen opens next
                // begins from a clean state.
                case FIRE:
                    midlet.initial = true;
                    midlet.varS = 0;
                    midlet.g2ppan = 0;
                    midlet.h2ppan = 0;
                    // On the Hall of Fame, the summary and the online question FIRE leads on;
                    // elsewhere KeyFire handles it.
                    if (state == 10 || state == 7 || state == 13) {

                        if (state == 7) {
                            // A new form per visit; state 12 makes the timer drive its scroll, and
                            // cnt = 1 starts its countdown to the fetch.
                            midlet.shwScr = new ShowScore(midlet);
                            state = 12;
                            midlet.shwScr.cnt = 1;
                            midlet.display.setCurrent(midlet.shwScr);
                        } else if (state == 13) {
                            // Yes: the name form opens and, after the save, Entername sees yes and
                            // goes on to the upload form.
                            midlet.yes = true;
                            midlet.enterName = new Entername(midlet);
                            midlet.display.setCurrent(midlet.enterName);
                        } else if (state == 10) {
                            // The summary leads to the submit question.
                            state = 13;
                        }
                    } else {
                        KeyFire();
                    }
                    break;
                default:
                    // Key -6 repeats the FIRE branch but leaves the wipe, the help pans and
                    // initial as they are.
                    if (KeyCode == -6) {
                        if (state == 10 || state == 7 || state == 13) {
                            if (state == 7) {
                                midlet.shwScr = new ShowScore(midlet);
                                state = 12;
                                midlet.shwScr.cnt = 1;
                                midlet.display.setCurrent(midlet.shwScr);
                            } else if (state == 13) {
                                midlet.yes = true;
                                midlet.enterName = new Entername(midlet);
                                midlet.display.setCurrent(midlet.enterName);
                            } else if (state == 10) {
                                state = 13;
                            }
                        } else {
                            KeyFire();
                        }
                    } else if (KeyCode == -7) {
                        if (state == 7) {
                            state = 2;
                        } else if (state == 13) {
                            midlet.yes = false;
                            // Slot 5 takes the new goal count before the comparison, so a dropped
                            // score later still sits in slot 5.
                            midlet.scores[5] = midlet.goalu;
                            // A name is asked for only when goalu beats at least one of the five
                            // shown scores; for example with scores 5, 3, 2, 1, 0, a count of 0
                            // goes back to the menu with a reset match, while 1 opens the name
                            // form.
                            if ((midlet.goalu <= midlet.scores[0])
                                    && (midlet.goalu <= midlet.scores[1])
                                    && (midlet.goalu <= midlet.scores[2])
                                    && (midlet.goalu <= midlet.scores[3])
                                    && (midlet.goalu <= midlet.scores[4])) {
                                state = 2;
                                midlet.PlayAgain();
                                midlet.display.setCurrent(midlet.intro);
                            } else {
                                midlet.enterName = new Entername(midlet);
                                midlet.display.setCurrent(midlet.enterName);
                            }

                        }
                    }
            }
        }

        /**
         * Acts on FIRE for the splash, both menus and the text pages; other states have no FIRE
         * action here.
         */
        public void KeyFire() {
            if (state == 1) {
                state = 2;
            } else if (state == 2) {
                // Index 0 starts or resumes play: state 20 hands the timer to the match canvas,
                // which is then shown.
                if (dn == 0) {
                    state = 20;
                    if (gameend == 1) {
                        midlet.PlayAgain();
                    }
                    midlet.display.setCurrent(midlet.gameCanvas);
                } else if (dn == 3) {
                    // The comparison is by reference; it holds because menu[3] is only ever given
                    // these two literals, which Java interns.
                    midlet.menu[3] = midlet.menu[3] == "Sound(on)" ? "Sound(off)" : "Sound(on)";
                    midlet.sound = !midlet.sound;
                    state = 2;
                } else if (dn == midlet.menu.length - 1) {
                    midlet.destroyApp(false);
                    midlet.notifyDestroyed();
                } else {
                    // The remaining items open their pages: index 1 to state 3, 2 to 4, 4 to 6, 5
                    // to 7 and 6 to 8.
                    state = dn + 2;
                }
            } else if (state == 15) {
                if (dn1 == 0) {
                    state = 20;
                    if (gameend == 1) {
                        midlet.PlayAgain();
                    }
                    midlet.display.setCurrent(midlet.gameCanvas);
                } else if (dn1 == 1) {
                    midlet.PlayAgain();
                    state = 20;
                    midlet.display.setCurrent(midlet.gameCanvas);
                } else if (dn1 == 2) {
                    state = 2;
                } else if (dn1 == 3) {
                    midlet.destroyApp(false);
                    midlet.notifyDestroyed();
                }
            } else if (state == 3 || state == 4 || state == 6 || state == 8) {
                state = 2;
            }

        }
    }

    /**score***/
    static class ShowScore extends Form implements CommandListener {

        /**
         * The Hall of Fame form: its scroll counts ticks from cnt = 1, shows a wait text, fetches
         * the list once the count reaches 10, and formats it into rows; the Back command exists
         * but is attached only after formatting.
         */
        private Command cmBack;
        private Alert altErr;
        private String str;
        int cnt;
        private String score[][];
        /**
         * TOP is both the number of rows requested from the server and the number displayed; COL
         * is name and goals.
         */
        public static final int TOP = 10;
        public static final int ROW = 10;
        public static final int COL = 2;
        private final MFoosball_N60 midlet;

        ShowScore(MFoosball_N60 midlet) {
            super("Hall of fame");
            this.midlet = midlet;
            // Back is added in formatScore, not here, so the form offers no command while the
            // fetch is pending.
            cmBack = new Command("Back", Command.BACK, 1);
            altErr = new Alert("Connection Error");
            altErr.setString("Couldn't retirve data from the server.");
            altErr.setType(AlertType.ERROR);
            // The error alert shows for 3000 ms before the menu canvas it is paired with.
            altErr.setTimeout(3000);
            this.setCommandListener(this);
        }

        public void scroll() {
            // The test for 10 comes before the append and the increment, so the wait text appears
            // on the first tick and the fetch runs nine ticks later, giving the form time to show
            // the text before the blocking call.
            if (cnt == 10) {
                getScore();
            }
            if (cnt == 1) {
                this.append("Please wait while retrieving online scores...");
            }
            // formatScore sets cnt to 0, which stops the count after a successful fetch.
            if (cnt > 0) {
                cnt++;
            }
        }

        public void getScore() {
            // Runs on the timer thread, so no further ticks run for any screen until the request
            // returns or fails.
            HttpConnection con = null;
            InputStream is = null;
            try {
                // One spare row beyond TOP.
                score = new String[TOP + 1][COL];
                str = "";
                // The base address comes from the Score-Server application property, followed by a
                // fixed path and query naming the game, series 60 and the row count.
                con = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=MFoosball&series=60&top=" + TOP);
                is = con.openInputStream();
                con.getType();
                // A known content length is read in full, however many parts it arrives in. A
                // length of 0 or -1 is read byte by byte until the end of the stream.
                int len = (int) con.getLength();
                con.getResponseCode();
                if (len > 0) {
                    byte[] data = new byte[len];
                    new DataInputStream(is).readFully(data);
                    for (int i = 0; i < data.length; i++) {
                        // Each byte becomes one char, so text is read one byte per character.
                        str += (char) data[i];
                    }
                } else {
                    int ch;
                    while ((ch = is.read()) != -1) {
                        str += (char) ch;
                    }
                }

                formatScore();
            } catch (Exception e) {
                // On any failure the menu becomes the state and the display target behind the
                // alert, and the wait text is removed.
                state = 2;
                midlet.display.setCurrent(altErr, midlet.intro);
                while (this.size() > 0) {
                    this.delete(this.size() - 1);
                }
                e.printStackTrace();
            } finally {
                // The connection and the stream are closed whether the fetch succeeded or not.
                try {
                    if (con != null) {
                        con.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                }
            }
        }

        private void formatScore() {
            try {
                // Removes the wait text appended by scroll.
                this.delete(0);
                int r = 0, c = 0;
                // The response is fields split by "~~", taken alternately as name and goals;
                // "Ann~~5~~Bob~~3" fills row 0 with Ann and 5 and row 1 with Bob and 3.
                score[r][c] = "";
                for (int i = 0; i < str.length(); i++) {
                    // A pair of tildes ends a field: after a goals field the parser moves to the
                    // next row's name, otherwise to the goals column; the i++ skips the second
                    // tilde.
                    if (str.charAt(i) == '~' && str.charAt(i + 1) == '~') {
                        if (c == 1) {
                            r++;
                            c = 0;
                        } else {
                            c++;
                        }
                        score[r][c] = "";
                        i++;
                    } else {
                        score[r][c] += str.charAt(i);
                    }
                }
                try {
                    // All items are cleared again before the list is appended.
                    while (this.size() > 0) {
                        this.delete(this.size() - 1);
                    }
                } catch (Exception p) {
                }
                this.append("Top 10 scores\n");
                this.append("Name             Goals\n");
                // Only the first TOP rows are listed, numbered from 1.
                for (int d = 0; d < TOP; d++) {
                    // Rows past the last score the server sent are null or empty, and are skipped.
                    if (score[d][0] != null && score[d][0].length() != 0) {
                        this.append("" + (d + 1) + ". " + score[d][0] + " - " + score[d][1] + "\n");
                    }
                }
                // Stops the scroll counter so the fetch is not repeated.
                cnt = 0;
            } catch (Exception w) {
            }
            // Back is attached even when parsing threw, so the user can always leave after a
            // fetch.
            this.addCommand(cmBack);
        }

        public void commandAction(Command c, Displayable d) {
            // Back returns to the main menu and leaves the form empty and without Back.
            if (c == cmBack) {
                state = 2;
                midlet.display.setCurrent(midlet.intro);
                while (this.size() > 0) {
                    this.delete(this.size() - 1);
                }
                this.removeCommand(this.cmBack);
                return;
            }
        }
    }

    static class SubmitPoints extends Form implements CommandListener {

        /**
         * cmOK starts the first send, cmTry replaces it after a failure, and cmCancel is present
         * from the start.
         */
        private Command cmOK, cmTry, cmCancel;
        private TextField txtName;
        private String strName;
        /**
         * checkSub counts OK or Try Again presses since the last reset, so only the first press of
         * each round starts a send.
         */
        private int points, checkSub;
        public int cnt;
        private final MFoosball_N60 midlet;

        /**
         * Only Cancel is attached here; setData adds OK together with the name and score.
         */
        SubmitPoints(MFoosball_N60 midlet) {
            super("Submit Points");
            this.midlet = midlet;
            cmOK = new Command("OK", Command.OK, 1);
            cmTry = new Command("Try Again", Command.OK, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            this.addCommand(cmCancel);
            this.setCommandListener(this);
        }

        public void scroll() {
            // The increment comes before the test, so from cnt = 1 the send runs on the ninth
            // tick; after a failure cnt keeps rising past 10 and no send repeats until Try Again
            // sets it back to 1.
            if (cnt > 0) {
                cnt++;
            }
            if (cnt == 10) {
                subPoints();
            }
        }

        // percent-encodes ASCII characters other than letters, digits, '_', '-' and '.'
        private static String encode(String s) {
            // For example '&', 0x26, becomes "%26", its high and low hex digits; characters from
            // 0x80 up are appended unchanged.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c < 0x80 && !((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                        || c == '_' || c == '-' || c == '.')) {
                    sb.append('%');
                    sb.append("0123456789ABCDEF".charAt(c >> 4));
                    sb.append("0123456789ABCDEF".charAt(c & 15));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        public void subPoints() {
            // Runs on the timer thread, blocking all ticks until the request ends.
            HttpConnection con = null;
            try {
                // Spaces in the name become underscores before encoding, so they arrive as "_"
                // rather than "%20".
                con = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=MFoosball&name=" + encode(strName.replace(' ', '_')) + "&score=" + points + "&series=60");
                // Asking for the response code sends the request, and a failed send throws; the
                // response body is never read.
                con.getResponseCode();
                // On success the form is emptied, both send commands are dropped and the menu is
                // shown.
                while (this.size() > 0) {
                    this.delete(this.size() - 1);
                }
                this.removeCommand(cmOK);
                this.removeCommand(cmTry);
                state = 2;
                midlet.display.setCurrent(midlet.intro);
            } catch (Exception e) {
                // On failure OK gives way to Try Again, the form shows only the failure text, and
                // checkSub is reset so Try Again can start a new round.
                e.printStackTrace();
                this.removeCommand(cmOK);
                this.addCommand(cmTry);
                while (this.size() >= 1) {
                    this.delete(this.size() - 1);
                }
                checkSub = 0;
                this.append("Connection Failed\n");
            } finally {
                // The connection is closed whether the send succeeded or not.
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (IOException e) {
                }
            }

        }

        public void commandAction(Command c, Displayable d) {
            // Cancel empties the form, drops the send commands and returns to the main menu
            // without sending.
            if (c == cmCancel) {
                while (this.size() > 0) {
                    this.delete(this.size() - 1);
                }
                this.removeCommand(cmOK);
                this.removeCommand(cmTry);
                state = 2;
                midlet.display.setCurrent(midlet.intro);
                checkSub = 0;
            } else if (c == cmOK) {
                // Only the first OK press starts a send; the wait text is appended once.
                checkSub++;
                if (checkSub == 1) {
                    cnt = 1;
                    this.append("Submiting your score please wait...");
                }
            } else if (c == cmTry) {
                // Try Again keeps the form's first item and replaces the rest with the wait text.
                checkSub++;
                if (checkSub == 1) {
                    cnt = 1;
                    while (this.size() > 1) {
                        this.delete(this.size() - 1);
                    }
                    this.append("Submiting your score please wait...");
                }
            }

        }

        public void setData(int points, String name) {
            // Called once right after construction by Entername, which passes the goal count and
            // the entered name.
            this.points = points;
            cnt = 0;
            checkSub = 0;
            strName = new String(name);
            // This item is the one Try Again keeps while clearing the rest.
            this.append("Name " + name + "\nScore " + points);
            this.addCommand(cmOK);
        }

        public int getData() {
            // Returns the points stored by setData.
            return points;
        }
    }

    static class Entername extends Form implements CommandListener {

        /**
         * The name form: OK with a non-empty name stores the score locally and then goes to the
         * upload form or the menu; Cancel goes to the menu without saving.
         */
        private Command cmCancel, cmOK;
        private final MFoosball_N60 midlet;

        Entername(MFoosball_N60 midlet) {
            super("Enter Your Name");
            this.midlet = midlet;
            cmOK = new Command("OK", Command.OK, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            // The field takes at most seven characters.
            midlet.name = new TextField("Your name:", "", 7, TextField.ANY);
            this.addCommand(cmOK);
            this.addCommand(cmCancel);
            this.append(midlet.name);
            this.setCommandListener(this);
        }

        public void commandAction(Command c, Displayable d) {
            if (c == cmOK) {
                // An empty name leaves the form showing, with nothing saved.
                if (midlet.name.getString().length() != 0) {
                    midlet.name1 = midlet.name.getString();
                    // The new entry goes into slot 5, and Sorting moves it to its rank.
                    midlet.scores[5] = midlet.goalu;
                    midlet.names[5] = midlet.name1;
                    midlet.Sorting();
                    // The six name/score pairs are joined with a different separator at each
                    // position (@ / * ~ ^ ( ) ! # % &), and loadScores reads back exactly this
                    // layout. Names must not contain these characters, because each field is found
                    // by the first occurrence of its separator.
                    midlet.store = midlet.names[0] + "@" + midlet.scores[0] + "/" + midlet.names[1] + "*" + midlet.scores[1] + "~" + midlet.names[2] + "^" + midlet.scores[2] + "(" + midlet.names[3] + ")" + midlet.scores[3] + "!" + midlet.names[4] + "#" + midlet.scores[4] + "%" + midlet.names[5] + "&" + midlet.scores[5];
                    // SaveGame receives the whole table as the separator string, which startApp
                    // later reads back through loadScores.
                    SaveGame.saveGame(midlet.store);
                    gamePaint = 0;
                    // After answering yes to the online question, the saved name and score go to
                    // the upload form, whose scroll sends them once OK is pressed.
                    if (midlet.yes) {
                        state = 11;
                        midlet.subPts = new SubmitPoints(midlet);
                        midlet.subPts.setData(midlet.goalu, midlet.name1);
                        midlet.display.setCurrent(midlet.subPts);
                    } else {
                        state = 2;
                        if (gameend == 1) {
                            midlet.PlayAgain();
                        }
                        midlet.display.setCurrent(midlet.intro);
                    }

                }
            } else if (c == cmCancel) {
                // Cancel neither saves nor resets the match; the menu label still follows game and
                // gameend.
                state = 2;
                midlet.display.setCurrent(midlet.intro);
            }

        }
    }

    /**
     * The match canvas: menuM selects the team, versus, formation, duration and match screens;
     * scroll moves the ball, the rods and the clock, and paint draws the scene and applies
     * contacts.
     */
    public static class GameCanvas extends FullCanvas {

        private final MFoosball_N60 midlet;

        /**
         * Sets the same start values that PlayAgain sets, except that w and h come from this
         * canvas instead of fixed numbers.
         */
        public GameCanvas(MFoosball_N60 midlet) {
            this.midlet = midlet;
            w = getWidth();
            h = getHeight();
            //team_menuset
            midlet.ox = 25;
            // Every rod offset and both keepers' base start at 25.
            midlet.ux = 25;
            midlet.ux0 = 25;
            midlet.ux1 = 25;
            midlet.ux2 = 25;
            midlet.ox0 = 25;
            midlet.ox1 = 25;
            midlet.ox2 = 25;
            // menu_set
            midlet.xparam = 4;
            // The ball first moves 4 px across and 4 px down or up per tick.
            midlet.yparam = 4;
            midlet.rod = 1;
            midlet.xx = 0;
            midlet.yy = 1;//teamselection
            midlet.menuM = 0;
            //formation_set
            midlet.formation = 1;
            midlet.generateoppformation = true;
            //intro_set
            midlet.menuballx = w / 2;
            // The menu ball values are only set here and in PlayAgain.
            midlet.menubally = h;
            midlet.menuballdir = 1;//1:LeftToRight;2:RightToLeft;
            midlet.menuballdiry = 1;
            midlet.clockFrames = 1;
            midlet.global = false;
            //recto_set
            midlet.recx = 87;
            // The CPU goal picture starts at the bottom edge and the user goal picture at the top
            // edge; both grow toward the middle after a goal.
            midlet.recy = h;
            midlet.recox = 87;
            midlet.recoy = 0;
            //select_set
            midlet.colourindex = 0;
            // The user kit index starts different from the CPU kit index.
            midlet.ucolourindex = 1;
            midlet.goal = false;
            midlet.teamselection = 0;
            midlet.gametime = 1;
            //game_set
            midlet.gamehalt = false;
            // No goal is pending and the match clock is not held at start.
            midlet.goaluser = false;
            midlet.goalopponent = false;
            midlet.halftimeF = false;
            midlet.inGoalMouth = false;
            midlet.xdir = 1;
            midlet.ydir = 2;
            midlet.ballx = w / 2;
            midlet.bally = h / 2;
            midlet.halftimepan = 0;
        }

        /**
         * While paused, only the PAUSED banner is painted, so the scene under it is not redrawn.
         */
        public void paint(Graphics g) {
            if (!midlet.checkPause) {
                // Every match paint marks a match in progress, which the main menu shows as
                // Continue2play.
                game = 1;
                gameend = 0;

                DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
                g.setColor(0xff, 0xff, 0xff);
                // gamePaint stops at 2.
                gamePaint++;
                if (gamePaint >= 2) {
                    gamePaint = 2;
                }
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, w, h);

                // Team selection: background, then four corner panels revealed one by one, then
                // the flag grid and both choices.
                if (midlet.menuM == 0) {
                    g.drawImage(midlet.imgbg, 0, 0, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgbg, 88, 0, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgbg, 0, 104, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgbg, 88, 104, g.TOP | g.LEFT, dg1.ROTATE_180);

                    // st counts 1 to 13 and stays there; panels appear at 0, 3, 6 and 9 and the
                    // grid after 12, so the screen builds over about 13 paints on the first visit.
                    if (midlet.st <= 12) {
                        midlet.st++;
                    }
                    if (midlet.st >= 0) {
                        g.drawImage(midlet.imgop, 7, 6, g.TOP | g.LEFT);
                    }
                    if (midlet.st >= 3) {
                        dg1.drawImage(midlet.imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    }
                    if (midlet.st >= 6) {
                        dg1.drawImage(midlet.imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);
                    }
                    if (midlet.st >= 9) {
                        dg1.drawImage(midlet.imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    }

                    /**team_set**/
                    if (midlet.st > 12) {
                        // Flags sit three to a row at y 40, 80 and 120 and two at y 160, so flag
                        // index = 3 * (row) + column, matching teamselection = xx + 3 * (yy - 1).
                        for (int i = 0; i < 3; i++) {
                            g.drawImage(midlet.imgfl[i], 40 * i + 10, 40, g.TOP | g.LEFT);
                        }
                        for (int i = 0; i < 3; i++) {
                            g.drawImage(midlet.imgfl[i + 3], 40 * i + 10, 80, g.TOP | g.LEFT);
                        }
                        for (int i = 0; i < 3; i++) {
                            g.drawImage(midlet.imgfl[i + 6], 40 * i + 10, 120, g.TOP | g.LEFT);
                        }
                        for (int i = 0; i < 2; i++) {
                            g.drawImage(midlet.imgfl[i + 9], 40 * i + 10, 160, g.TOP | g.LEFT);
                        }
                        // A new CPU team is drawn only after the cursor moved; Math.abs of
                        // nextInt() % 10 gives 0 to 9.
                        if (midlet.generateopponentteam) {
                            midlet.oppteamselection = Math.abs(midlet.mRandom.nextInt() % 10);

                            midlet.generateopponentteam = false;
                        }
                        // The CPU never plays the user's team: a match is moved up by one, so with
                        // both at 9 the CPU gets 10.
                        if (midlet.oppteamselection == midlet.teamselection) {
                            if (midlet.oppteamselection < 10) {
                                midlet.oppteamselection = midlet.oppteamselection + 1;
                            } else if (midlet.oppteamselection > 0) {
                                midlet.oppteamselection = midlet.oppteamselection - 1;
                            }
                        }

                        // Places the CPU box on the CPU flag's grid cell and picks both kits; in
                        // every case the CPU and user kit indices differ, so the two sides never
                        // share a sprite.
                        if (midlet.oppteamselection == 0) {
                            midlet.oppteamx = 10;
                            midlet.oppteamy = 40;
                            midlet.colourindex = 0;
                            midlet.ucolourindex = 1;

                        } else if (midlet.oppteamselection == 1) {
                            midlet.oppteamx = 50;
                            midlet.oppteamy = 40;
                            midlet.colourindex = 1;
                            midlet.ucolourindex = 2;
                        } else if (midlet.oppteamselection == 2) {
                            midlet.oppteamx = 90;
                            midlet.oppteamy = 40;
                            midlet.colourindex = 2;
                            midlet.ucolourindex = 3;
                        } else if (midlet.oppteamselection == 3) {
                            midlet.oppteamx = 10;
                            midlet.oppteamy = 80;
                            midlet.colourindex = 3;
                            midlet.ucolourindex = 0;
                        } else if (midlet.oppteamselection == 4) {
                            midlet.oppteamx = 50;
                            midlet.oppteamy = 80;
                            midlet.colourindex = 0;
                            midlet.ucolourindex = 2;
                        } else if (midlet.oppteamselection == 5) {
                            midlet.oppteamx = 90;
                            midlet.oppteamy = 80;
                            midlet.colourindex = 1;
                            midlet.ucolourindex = 3;
                        } else if (midlet.oppteamselection == 6) {
                            midlet.oppteamx = 10;
                            midlet.oppteamy = 120;
                            midlet.colourindex = 2;
                            midlet.ucolourindex = 0;
                        } else if (midlet.oppteamselection == 7) {
                            midlet.oppteamx = 50;
                            midlet.oppteamy = 120;
                            midlet.colourindex = 3;
                            midlet.ucolourindex = 1;
                        } else if (midlet.oppteamselection == 8) {
                            midlet.oppteamx = 90;
                            midlet.oppteamy = 120;
                            midlet.colourindex = 0;
                            midlet.ucolourindex = 3;
                        } else if (midlet.oppteamselection == 9) {
                            midlet.oppteamx = 10;
                            midlet.oppteamy = 160;
                            midlet.colourindex = 1;
                            midlet.ucolourindex = 0;
                        } else if (midlet.oppteamselection == 10) {
                            midlet.oppteamx = 50;
                            midlet.oppteamy = 160;
                            midlet.colourindex = 2;
                            midlet.ucolourindex = 1;
                        }
                        g.setColor(0xffff00);//Color Yellow main 1
                        g.drawString("Team Selection ", w / 2, 7, g.TOP | g.HCENTER);
                        // The yellow box and label follow the user cursor, whose position scroll
                        // derives from xx and yy.
                        g.drawString("You", midlet.selteamx, midlet.selteamy, g.BOTTOM | g.LEFT);
                        g.drawRect(midlet.selteamx, midlet.selteamy, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());//flag border rect
                        g.setColor(0xff0000);//CPU team flag border
                        g.drawString("CPU", midlet.oppteamx, midlet.oppteamy, g.BOTTOM | g.LEFT);
                        g.drawRect(midlet.oppteamx, midlet.oppteamy, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());//flag border rect
                        midlet.colorCo = false;
                        g.setColor(0xffff00);
                        g.drawRect(80, 140, 80, 56);
                        g.setColor(0xffff00);//Color Yellow main 2
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        if (midlet.animarrows) {
                            midlet.animarrows = false;
                        } else if (!midlet.animarrows) {
                            midlet.animarrows = true;
                        }
                        g.setColor(0xffff00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                        g.drawString("" + midlet.team[midlet.oppteamselection], 90, 150, g.TOP | g.LEFT);
                        g.drawString("" + midlet.team[midlet.teamselection], 90, 170, g.TOP | g.LEFT);
                        g.setColor(0xff0000);
                        g.drawString("CPU", 135, 163, g.BOTTOM | g.LEFT);
                        g.drawString("You", 135, 183, g.BOTTOM | g.LEFT);
                        midlet.wipe(g);
                    }
                } else if (midlet.menuM == 1) {
                    // Versus screen: CPU flag above, user flag below.
                    g.drawImage(midlet.imgop, 7, 6, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);

                    g.drawImage(midlet.imgfl[midlet.oppteamselection], w / 2, 54, g.TOP | g.HCENTER);
                    g.setColor(0xff0000);
                    g.drawString("Vs", w / 2, h / 2, g.TOP | g.HCENTER);
                    g.drawImage(midlet.imgfl[midlet.teamselection], w / 2, 159, g.TOP | g.HCENTER);
                    g.setColor(0xffff00);//Color Yellow main 3
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("" + midlet.team[midlet.oppteamselection], w / 2, h / 2 - 20, g.TOP | g.HCENTER);
                    g.drawString("" + midlet.team[midlet.teamselection], w / 2, h / 2 + 20, g.TOP | g.HCENTER);
                    g.drawString("CPU Team", w / 2, 15, g.TOP | g.HCENTER);
                    g.drawString("Your Team", w / 2, 183, g.TOP | g.HCENTER);
                    midlet.wipe(g);
                } else if (midlet.menuM == 2) {
                    g.drawImage(midlet.imgop, 7, 6, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);
                    midlet.userforms(g);

                    g.setColor(0xffff00);
                    g.drawRect(0, 0, w - 1, 35);
                    g.setColor(0x00ff00);
                    g.drawString("Choose Your Formation", w / 2, 5, g.TOP | g.HCENTER);
                    g.drawString(midlet.format[midlet.indexformat], w / 2, 20, g.TOP | g.HCENTER);

                    // The left arrow is hidden at index 0 and the right at index 5, and farrflag
                    // makes the shown arrows appear on every other paint.
                    if (!midlet.farrflag) {
                        if (midlet.indexformat == 0) {
                            g.drawImage(midlet.arrow, 108, 22, g.TOP | g.LEFT);
                        } else if (midlet.indexformat > 0 && midlet.indexformat < 5) {

                            dg1.drawImage(midlet.arrow, 60, 22, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                            g.drawImage(midlet.arrow, 108, 22, g.TOP | g.LEFT);
                        } else if (midlet.indexformat == 5) {
                            dg1.drawImage(midlet.arrow, 60, 22, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                        }
                        midlet.farrflag = true;
                    } else if (midlet.farrflag) {
                        midlet.farrflag = false;
                    }
                    midlet.wipe(g);
                } else if (midlet.menuM == 3) {
                    g.drawImage(midlet.imgbg, 0, 0, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgbg, 88, 0, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgbg, 0, 104, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgbg, 88, 104, g.TOP | g.LEFT, dg1.ROTATE_180);

                    g.drawImage(midlet.imgop, 7, 6, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);

                    // The CPU formation, 0 to 5, is drawn once per match because the flag is
                    // cleared right after.
                    if (midlet.generateoppformation) {
                        midlet.oppformation = Math.abs(midlet.mRandom.nextInt() % 6);
                        midlet.generateoppformation = false;
                    }
                    if (!midlet.generateoppformation) {
                        midlet.oppforms(g);
                    }
                    g.setColor(0xffff00);
                    g.drawRect(0, h - 35, w - 1, 34);
                    g.setColor(0xffff00);
                    g.drawString("CPU Team Formation", w / 2, h - 32, g.TOP | g.HCENTER);
                    g.drawString(midlet.format[midlet.oppformation], w / 2, h - 18, g.TOP | g.HCENTER);
                    g.setColor(0xffff00);
                    g.drawString("Select Game Duration", w / 2, h / 2 - 30, g.TOP | g.HCENTER);
                    g.drawString("" + midlet.gametime + " mins", w / 2, h / 2, g.TOP | g.HCENTER);
                    // Only the arrows for the directions still open are drawn, on every other
                    // paint: none above at 1 minute, none below at 90.
                    if (midlet.gametime == 1) {
                        if (!midlet.gametf) {
                            g.drawImage(midlet.arrowd, w / 2, h / 2 + 20, g.TOP | g.HCENTER);
                            midlet.gametf = true;
                        } else if (midlet.gametf) {
                            midlet.gametf = false;
                        }
                    } else if (midlet.gametime > 1 && midlet.gametime < 90) {
                        if (!midlet.gametf) {
                            g.drawImage(midlet.arrowd, w / 2, h / 2 + 20, g.TOP | g.HCENTER);
                            dg1.drawImage(midlet.arrowd, w / 2, h / 2 - 8, g.TOP | g.HCENTER, dg1.FLIP_VERTICAL);
                            midlet.gametf = true;
                        } else if (midlet.gametf) {
                            midlet.gametf = false;
                        }
                    }
                    if (midlet.gametime == 90) {
                        if (!midlet.gametf) {
                            dg1.drawImage(midlet.arrowd, w / 2, h / 2 + 20, g.TOP | g.HCENTER, dg1.FLIP_VERTICAL);
                            midlet.gametf = true;
                        } else if (midlet.gametf) {
                            midlet.gametf = false;
                        }
                    }
                    midlet.wipe(g);

                } else if (midlet.menuM == 4) {
                    // The match: field, ball, both sides, then the contact tests.
                    g.drawImage(midlet.imgbg, 0, 0, g.TOP | g.LEFT);
                    dg1.drawImage(midlet.imgbg, 88, 0, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                    dg1.drawImage(midlet.imgbg, 0, 104, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                    dg1.drawImage(midlet.imgbg, 88, 104, g.TOP | g.LEFT, dg1.ROTATE_180);
                    // The ball is drawn before the players so they cover it.
                    g.drawImage(midlet.imgball, midlet.ballx, midlet.bally, g.TOP | g.LEFT);
                    // Both sides are drawn with the contact flags from the previous paint, and
                    // only then recomputed for the ball's current place.
                    midlet.oppforms(g);
                    midlet.userforms(g);
                    midlet.CollOpp(g);
                    midlet.CollUs(g);
                    // Any contact on either side restarts the stroke sound.
                    if (midlet.y1 || midlet.y2 || midlet.y3 || midlet.y4 || midlet.y5 || midlet.y6 || midlet.y7 || midlet.y8 || midlet.y9 || midlet.y10 || midlet.y11
                            || midlet.yu1 || midlet.yu2 || midlet.yu3 || midlet.yu4 || midlet.yu5 || midlet.yu6 || midlet.yu7 || midlet.yu8 || midlet.yu9 || midlet.yu10 || midlet.yu11) {
                        midlet.play(1);
                    }
                    g.setColor(0xffff00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    if (!midlet.gamehalt) {
                        midlet.clockFrames++;
                        if (midlet.clockFrames > 0) {
                            // The clock and its background show only while a goal is pending or in
                            // the second windows 0 to 5, 26 to 30, 41 to 45 and 55 to 59.
                            if (midlet.goaluser || midlet.goalopponent || midlet.sec >= 0 && midlet.sec <= 5 || midlet.sec >= 26 && midlet.sec <= 30 || midlet.sec >= 41 && midlet.sec <= 45 || midlet.sec >= 55 && midlet.sec <= 59) {
                                g.drawImage(midlet.imgti, 2, 1, g.TOP | g.LEFT);
                            }
                            // One game second per 12 paints; with one paint per 80 ms tick that is
                            // about 0.96 s, so a 5 minute match lasts about 288 s of play.
                            if (midlet.clockFrames % 12 == 0) {
                                midlet.sec++;
                                if (midlet.sec == 60) {
                                    midlet.sec = 0;
                                    midlet.min++;
                                }
                            }
                        }
                    }
                    if (midlet.goaluser || midlet.goalopponent || midlet.sec >= 0 && midlet.sec <= 5 || midlet.sec >= 26 && midlet.sec <= 30 || midlet.sec >= 41 && midlet.sec <= 45 || midlet.sec >= 55 && midlet.sec <= 59) {
                        g.drawString("" + midlet.min + ":" + midlet.sec, 8, 9, g.TOP | g.LEFT);
                    }

                    /**game_set**/
                    if (midlet.y1 || midlet.y2 || midlet.y3 || midlet.y4 || midlet.y5 || midlet.y6 || midlet.y7 || midlet.y8 || midlet.y9 || midlet.y10 || midlet.y11) {
                        // A CPU contact always sends the ball down toward the user goal at 10 px
                        // per tick and reverses its horizontal direction; shoot then slows it and
                        // generate picks a new horizontal speed.
                        if (midlet.xdir == 1 && midlet.ydir == 1) {
                            midlet.xdir = 2;
                            midlet.ydir = 1;
                            midlet.yparam = 10;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 1 && midlet.ydir == 2) {
                            midlet.xdir = 2;
                            midlet.ydir = 1;
                            midlet.yparam = 10;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 2 && midlet.ydir == 1) {
                            midlet.xdir = 1;
                            midlet.ydir = 1;
                            midlet.yparam = 10;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 2 && midlet.ydir == 2) {
                            midlet.xdir = 1;
                            midlet.ydir = 1;
                            midlet.yparam = 10;
                            midlet.shoot = true;
                            midlet.generate = true;
                        }
                    }
                    if (midlet.yu1 || midlet.yu2 || midlet.yu3 || midlet.yu4 || midlet.yu5 || midlet.yu6 || midlet.yu7 || midlet.yu8 || midlet.yu9 || midlet.yu10 || midlet.yu11) {

                        // A user contact always sends the ball up toward the CPU goal and reverses
                        // its horizontal direction, at 10 px per tick while FIRE is held or 5 px
                        // without.
                        if (midlet.xdir == 1 && midlet.ydir == 1) {
                            if (midlet.fire_pressed) {
                                midlet.yparam = 10;
                            } else {
                                midlet.yparam = 5;
                            }
                            midlet.xdir = 2;
                            midlet.ydir = 2;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 1 && midlet.ydir == 2) {
                            if (midlet.fire_pressed) {
                                midlet.yparam = 10;
                            } else {
                                midlet.yparam = 5;
                            }
                            midlet.xdir = 2;
                            midlet.ydir = 2;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 2 && midlet.ydir == 1) {
                            if (midlet.fire_pressed) {
                                midlet.yparam = 10;
                            } else {
                                midlet.yparam = 5;
                            }
                            midlet.xdir = 1;
                            midlet.ydir = 2;
                            midlet.shoot = true;
                            midlet.generate = true;
                        } else if (midlet.xdir == 2 && midlet.ydir == 2) {
                            if (midlet.fire_pressed) {
                                midlet.yparam = 10;
                            } else {
                                midlet.yparam = 5;
                            }
                            midlet.xdir = 1;
                            midlet.ydir = 2;
                            midlet.shoot = true;
                            midlet.generate = true;
                        }
                    }
                    // fire_sound is cleared only when FIRE is released, so the stroke sound keeps
                    // restarting while FIRE is held and a user player touches the ball.
                    if (midlet.yu1 || midlet.yu2 || midlet.yu3 || midlet.yu4 || midlet.yu5 || midlet.yu6 || midlet.yu7 || midlet.yu8 || midlet.yu9 || midlet.yu10 || midlet.yu11) {
                        if (midlet.fire_sound) {
                            midlet.play(1);
                        }
                    }
                    /**select_bar**/
                    g.setColor(0xff0000);
                    // stary places the selection arrow beside the selected rod; 168, 118 and 68
                    // are the user rod rows.
                    if (midlet.rod == 1) {
                        midlet.stary = 168;
                    } else if (midlet.rod == 2) {
                        midlet.stary = 118;
                    } else if (midlet.rod == 3) {
                        midlet.stary = 68;
                    }
                    // The selection arrow shows on every other paint.
                    if (midlet.display_star) {
                        g.drawImage(midlet.arrow, 5, midlet.stary, g.TOP | g.LEFT);
                        midlet.display_star = false;
                    } else if (!midlet.display_star) {
                        midlet.display_star = true;
                    }

                    /**score**/
                    if (midlet.gamehalt) {
                        // After a goal, the goal picture grows on a white rectangle while both
                        // score boards show, until 0 resumes play.
                        g.setColor(0xffffff);
                        if (midlet.goalopponent) {
                            g.fillRect(midlet.recx, midlet.recy, midlet.recw, midlet.rech);
                            g.drawImage(midlet.imggoal, midlet.recx, midlet.recy, g.TOP | g.LEFT);
                            g.drawImage(midlet.imgscb, 0, h / 2 - 50, g.TOP | g.LEFT);
                            g.setColor(0xffff00);
                            g.drawString("" + midlet.goalo, 15, h / 2 - 30, g.TOP | g.LEFT);
                            g.setColor(0xffff00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Press 0 to resume Match.", w / 2, h - 25, g.TOP | g.HCENTER);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawImage(midlet.imgscb, 0, h / 2 + 25, g.TOP | g.LEFT);
                            //usergoal
                            g.drawString("" + midlet.goalu, 15, h / 2 + 45, g.TOP | g.LEFT);


                        } else if (midlet.goaluser) {
                            g.fillRect(midlet.recox, midlet.recoy, midlet.recow, midlet.recoh);
                            g.drawImage(midlet.imggoal, midlet.recox, midlet.recoy, g.TOP | g.LEFT);
                            g.drawImage(midlet.imgscb, 0, h / 2 - 50, g.TOP | g.LEFT);
                            //opponetgoal
                            g.setColor(0xffff00);
                            g.drawString("" + midlet.goalo, 15, h / 2 - 30, g.TOP | g.LEFT);
                            g.setColor(0xffff00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Press 0 to resume Match.", w / 2, h - 25, g.TOP | g.HCENTER);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawImage(midlet.imgscb, 0, h / 2 + 25, g.TOP | g.LEFT);
                            //usergoal
                            g.drawString("" + midlet.goalu, 15, h / 2 + 45, g.TOP | g.LEFT);

                        }
                    }
                    /**option**/
                    if (midlet.key3Pressed % 2 == 1) {
                        // The options overlay covers the match while key3Pressed is odd.
                        midlet.drawBackground(g);
                        g.setColor(0x00ff00);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                        g.drawString("OPTIONS", w / 2, 12, g.TOP | g.HCENTER);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                        g.setColor(0xffff00);
                        g.drawString("1.Choose Formation", 20, 60, g.TOP | g.LEFT);
                        g.drawString("2.Score Card", 20, 90, g.TOP | g.LEFT);
                        g.drawString("3.Back", 20, 120, g.TOP | g.LEFT);

                        g.setColor(0xff00ff);
                        g.drawString("Make Your selection", w / 2, 160, g.TOP | g.HCENTER);

                        // Formation page: LEFT and RIGHT change indexformat and formation during
                        // play through key1pressed.
                        if (midlet.key1pressed) {
                            g.drawImage(midlet.imgop, 7, 6, g.TOP | g.LEFT);
                            dg1.drawImage(midlet.imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                            dg1.drawImage(midlet.imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
                            dg1.drawImage(midlet.imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);
                            midlet.userforms(g);

                            g.setColor(0x00, 0x00, 0x00);
                            g.fillRect(0, 0, w - 1, 35);
                            g.setColor(0xffff00);
                            g.drawRect(0, 1, w - 1, 35);
                            g.setColor(0x00ff00);
                            g.drawString("Choose Your Formation", w / 2, 5, g.TOP | g.HCENTER);
                            g.drawString(midlet.format[midlet.indexformat], w / 2, 20, g.TOP | g.HCENTER);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                            g.drawString("Back : Press 3", w / 2, 40, g.TOP | g.HCENTER);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            if (!midlet.farrflag) {

                                dg1.drawImage(midlet.arrow, 60, 22, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                                g.drawImage(midlet.arrow, 108, 22, g.TOP | g.LEFT);
                                midlet.farrflag = true;
                            } else if (midlet.farrflag) {
                                dg1.drawImage(midlet.arrow, 60, 22, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
                                g.drawImage(midlet.arrow, 108, 22, g.TOP | g.LEFT);
                                midlet.farrflag = false;
                            }
                            midlet.wipe(g);
                        } else if (midlet.key2pressed) {
                            midlet.drawBackground(g);
                            g.setColor(0xffff00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            g.drawString("Back : Press 3", w / 2, 20, g.TOP | g.HCENTER);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            g.drawImage(midlet.imgscb, 0, h / 2 - 50, g.TOP | g.LEFT);
                            g.setColor(0xffff00);
                            g.drawString("" + midlet.goalo, 15, h / 2 - 30, g.TOP | g.LEFT);
                            g.drawImage(midlet.imgfl[midlet.oppteamselection], w / 2 - 15, h / 2 - 60, g.TOP | g.LEFT);
                            g.drawRect(w / 2 - 15, h / 2 - 60, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());
                            //usergoal
                            g.drawImage(midlet.imgscb, 0, h / 2 + 25, g.TOP | g.LEFT);
                            g.drawString("" + midlet.goalu, 15, h / 2 + 45, g.TOP | g.LEFT);
                            g.drawImage(midlet.imgfl[midlet.teamselection], w / 2 - 15, h / 2 + 45, g.TOP | g.LEFT);
                            g.drawRect(w / 2 - 15, h / 2 + 45, midlet.imgfl[0].getWidth(), midlet.imgfl[0].getHeight());

                        }
                    }

                    /**SetHalfTime**/
                    if (midlet.gametime % 2 == 0) {
                        // Half time falls at the middle of the match: with 4 minutes at 2:00, and
                        // with an odd length such as 5 at 2:30, since gametime / 2 rounds down;
                        // the hold then stops the clock until 2 or UP.
                        if (midlet.gametime / 2 == midlet.min && midlet.sec == 0) {
                            midlet.halftimeF = true;
                            midlet.gamehalt = true;
                            midlet.drawBackground(g);
                            midlet.halfTime(g);
                        }
                    } else if (midlet.gametime / 2 == midlet.min && midlet.sec == 30) {
                        midlet.halftimeF = true;
                        midlet.gamehalt = true;
                        midlet.drawBackground(g);
                        midlet.halfTime(g);
                    }
                }
            } else {
                // The pause banner is drawn over whatever the screen last showed.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(0x00, 0x00, 0x00);
                g.fillRect(0, h / 2 - 10, w, 20);
                g.setColor(0xff, 0xff, 0xff);
                g.drawString("PAUSED", w / 2, h / 2 - 5, g.TOP | g.HCENTER);
            }
        }

        public void scroll() {
            // gamehalt is cleared on every tick unless the options overlay is open, a goal is
            // pending or half time holds until 2 or UP.
            if (midlet.key3Pressed % 2 == 0 && !midlet.goaluser && !midlet.goalopponent && !midlet.halftimeF) {
                midlet.gamehalt = false;
            }
            System.out.println("" + midlet.key3Pressed);



            /**game_play**/
            if (midlet.menuM == 4) {
                // An open options overlay or a pause halts the match on every tick and overrides
                // the clear above.
                if (midlet.key3Pressed % 2 == 1 || midlet.checkPause) {
                    midlet.gamehalt = true;
                }
                // Ball movement runs only while play is not held; the goal mouth is ballx 61 to
                // 115, where the ball may reach the top and bottom edges.
                if (!midlet.gamehalt) {

                    /**goal**/
                    if (midlet.ballx >= 61 && midlet.ballx <= 115) {
                        midlet.inGoalMouth = true;
                    } else {
                        midlet.inGoalMouth = false;
                    }
                    // Outside the goal mouth the ball turns 12 px from each edge; the step that
                    // crosses is not clamped, so from bally 190 with yparam 10 and h 208 it moves
                    // to 200 and turns on the next tick.
                    if (!midlet.inGoalMouth) {

                        // These four blocks are separate ifs, so a direction changed in one block
                        // can be handled by a later block on the same tick: at the bottom with
                        // xdir 1 and ydir 1, ydir becomes 2 and the next block moves the ball up
                        // at once.
                        if (midlet.xdir == 1 && midlet.ydir == 1) {
                            if (midlet.bally < h - 12) {
                                midlet.bally = midlet.bally + midlet.yparam;
                            } else {
                                midlet.ydir = 2;
                            }
                            if (midlet.ballx < w - 12) {
                                midlet.ballx = midlet.ballx + midlet.xparam;
                            } else {
                                midlet.xdir = 2;
                            }
                        }
                        if (midlet.xdir == 1 && midlet.ydir == 2) {
                            if (midlet.bally > 12) {
                                midlet.bally = midlet.bally - midlet.yparam;
                            } else {
                                midlet.ydir = 1;
                            }
                            if (midlet.ballx < w - 12) {
                                midlet.ballx = midlet.ballx + midlet.xparam;
                            } else {
                                midlet.xdir = 2;
                            }
                        }
                        if (midlet.xdir == 2 && midlet.ydir == 1) {
                            if (midlet.bally < h - 12) {
                                midlet.bally = midlet.bally + midlet.yparam;
                            } else {
                                midlet.ydir = 2;
                            }
                            if (midlet.ballx > 12) {
                                midlet.ballx = midlet.ballx - midlet.xparam;
                            } else {
                                midlet.xdir = 1;
                            }
                        }

                        if (midlet.xdir == 2 && midlet.ydir == 2) {
                            if (midlet.bally > 12) {
                                midlet.bally = midlet.bally - midlet.yparam;
                            } else {
                                midlet.ydir = 1;
                            }
                            if (midlet.ballx > 12) {
                                midlet.ballx = midlet.ballx - midlet.xparam;
                            } else {
                                midlet.xdir = 1;
                            }
                        }
                    }
                    // In the goal mouth the turning limits are 0 and h instead of 12 and h - 12,
                    // letting the ball into the goal windows below.
                    if (midlet.inGoalMouth) {
                        if (midlet.xdir == 1 && midlet.ydir == 1) {
                            if (midlet.bally < h) {
                                midlet.bally = midlet.bally + midlet.yparam;
                            } else {
                                midlet.ydir = 2;
                            }
                            if (midlet.ballx < w - 12) {
                                midlet.ballx = midlet.ballx + midlet.xparam;
                            } else {
                                midlet.xdir = 2;
                            }
                        }
                        if (midlet.xdir == 1 && midlet.ydir == 2) {
                            if (midlet.bally > 0) {
                                midlet.bally = midlet.bally - midlet.yparam;
                            } else {
                                midlet.ydir = 1;
                            }
                            if (midlet.ballx < w - 12) {
                                midlet.ballx = midlet.ballx + midlet.xparam;
                            } else {
                                midlet.xdir = 2;
                            }
                        }
                        if (midlet.xdir == 2 && midlet.ydir == 1) {
                            if (midlet.bally < h) {
                                midlet.bally = midlet.bally + midlet.yparam;
                            } else {
                                midlet.ydir = 2;
                            }
                            if (midlet.ballx > 12) {
                                midlet.ballx = midlet.ballx - midlet.xparam;
                            } else {
                                midlet.xdir = 1;
                            }
                        }

                        if (midlet.xdir == 2 && midlet.ydir == 2) {
                            if (midlet.bally > 0) {
                                midlet.bally = midlet.bally - midlet.yparam;
                            } else {
                                midlet.ydir = 1;
                            }
                            if (midlet.ballx > 12) {
                                midlet.ballx = midlet.ballx - midlet.xparam;
                            } else {
                                midlet.xdir = 1;
                            }
                        }
                    }

                    if (midlet.inGoalMouth) {
                        // A ball top within 0 to 7 in the mouth is a user goal, and within h - 7
                        // to h a CPU goal; gamehalt set here takes effect from the next tick, so
                        // the rest of this tick still runs.
                        if (midlet.bally >= 0 && midlet.bally <= 7) {

                            // taindex is raised before use, so the first goal is stored at index
                            // 1.
                            midlet.taindex++;
                            midlet.goalu++;
                            midlet.play(2);
                            midlet.goaluser = true;
                            if (midlet.taindex < midlet.Amin.length) {
                                midlet.Amin[midlet.taindex] = (byte) midlet.min;
                                midlet.Asec[midlet.taindex] = (byte) midlet.sec;
                            }
                            midlet.gamehalt = true;
                        }
                        if (midlet.bally <= h && midlet.bally >= h - 7) {
                            midlet.goalo++;
                            midlet.play(2);
                            midlet.goalopponent = true;
                            midlet.gamehalt = true;
                        }
                    }


                    /**shot**/
                    if (midlet.generate) {
                        // nextInt() % 5 gives -4 to 4, so the new horizontal step is 0 to 8 px; a
                        // remainder of -3 gives 1.
                        midlet.xparam = Math.abs(midlet.mRandom.nextInt() % 5 + 4);
                        midlet.generate = false;
                    }
                    // After a contact the vertical step drops by 1 per tick to 4: from 10 it takes
                    // six ticks.
                    if (midlet.shoot) {
                        if (midlet.yparam > 4) {
                            midlet.yparam--;
                        } else {
                            midlet.shoot = false;
                        }
                    }

                    // The selected rod moves 7 px per tick while LEFT or RIGHT is held and the
                    // overlay is closed.
                    if (midlet.key3Pressed % 2 == 0) {
                        if (midlet.changeR) {
                            if (midlet.rod == 1) {
                                // With w 176 a rod moves right only while its offset is below 36,
                                // so from 25 it goes to 32 and stops at 39; left it moves while
                                // above 10, from 25 to 18, 11 and stops at 4.
                                if (midlet.ux0 + 120 < w - 20) {
                                    midlet.ux0 += 7;
                                }
                            } else if (midlet.rod == 2) {
                                if (midlet.ux1 + 120 < w - 20) {
                                    midlet.ux1 += 7;
                                }
                            } else if (midlet.rod == 3) {
                                if (midlet.ux2 + 120 < w - 20) {
                                    midlet.ux2 += 7;
                                }
                            }
                        } else if (midlet.changeL) {
                            if (midlet.rod == 1) {
                                if (midlet.ux0 > 10) {
                                    midlet.ux0 -= 7;
                                }
                            } else if (midlet.rod == 2) {
                                if (midlet.ux1 > 10) {
                                    midlet.ux1 -= 7;
                                }
                            } else if (midlet.rod == 3) {
                                if (midlet.ux2 > 10) {
                                    midlet.ux2 -= 7;
                                }
                            }
                        }
                    }

                    if (midlet.menuM == 4) {
                        // The CPU moves only the rod level with the ball, 2 px per tick: below y
                        // 140 the rod at 140, from 90 to 140 the rod at 90, from 40 to 90 the rod
                        // at 40; at exactly 90 none moves.
                        if (midlet.bally <= h && midlet.bally > 140) {
                            // One direction flag serves all three CPU rods, so a turn at the edge
                            // by one rod also turns the others.
                            if (midlet.changeRO) {
                                if (midlet.ox2 + 120 < w - 20) {
                                    midlet.ox2 += 2;
                                } else {
                                    midlet.changeRO = false;
                                }
                            } else if (!midlet.changeRO) {
                                if (midlet.ox2 > 10) {
                                    midlet.ox2 -= 2;
                                } else {
                                    midlet.changeRO = true;
                                }
                            }

                        } else if (midlet.bally <= 140 && midlet.bally > 90) {
                            if (midlet.changeRO) {
                                if (midlet.ox1 + 120 < w - 20) {
                                    midlet.ox1 += 2;
                                } else {
                                    midlet.changeRO = false;
                                }
                            } else if (!midlet.changeRO) {
                                if (midlet.ox1 > 10) {
                                    midlet.ox1 -= 2;
                                } else {
                                    midlet.changeRO = true;
                                }
                            }

                        } else if (midlet.bally < 90 && midlet.bally > 40) {
                            if (midlet.changeRO) {
                                if (midlet.ox0 + 120 < w - 20) {
                                    midlet.ox0 += 2;
                                } else {
                                    midlet.changeRO = false;
                                }
                            } else if (!midlet.changeRO) {
                                if (midlet.ox0 > 10) {
                                    midlet.ox0 -= 2;
                                } else {
                                    midlet.changeRO = true;
                                }
                            }
                        }
                    }
                } else if (midlet.gamehalt) {
                    // While a goal is pending, the ball is held at the centre and the goal picture
                    // grows by 12 px per tick: recx goes 87, 75, 63, 51, 39 and stops.
                    if (midlet.goalopponent) {
                        if (midlet.recx >= 51) {
                            midlet.recx -= 12;
                        }
                        if (midlet.recy >= 91) {
                            midlet.recy -= 12;
                        }
                        if (midlet.recw <= 72) {
                            midlet.recw += 12;
                        }
                        if (midlet.rech <= 33) {
                            midlet.rech += 12;
                        }

                        // Play restarts moving right and up, toward the CPU goal.
                        midlet.xdir = 1;
                        midlet.ydir = 2;
                        midlet.ballx = w / 2;
                        midlet.bally = h / 2;

                    } else if (midlet.goaluser) {
                        if (midlet.recox >= 51) {
                            midlet.recox -= 12;
                        }
                        if (midlet.recoy <= 91) {
                            midlet.recoy += 12;
                        }
                        if (midlet.recow <= 72) {
                            midlet.recow += 12;
                        }
                        if (midlet.recoh <= 33) {
                            midlet.recoh += 12;
                        }

                        midlet.xdir = 1;
                        midlet.ydir = 2;
                        midlet.ballx = w / 2;
                        midlet.bally = h / 2;


                    }
                }
            }

            /**menu**/
            if (midlet.menuM == 0) {
                // The cursor box is placed from the grid column and row: xx 1 and yy 3 give (50,
                // 120), the cell of flag 7.
                midlet.selteamx = 40 * midlet.xx + 10;
                midlet.selteamy = midlet.yy * 40;
            }

            /**game duration**/
            if (midlet.menuM == 3) {
                // The length changes by one minute per tick while DOWN or UP is held, within 1 to
                // 90.
                if (midlet.gamet == 1) {
                    if (midlet.gametime < 90) {
                        midlet.gametime++;
                    }
                } else if (midlet.gamet == 2) {
                    if (midlet.gametime > 1) {
                        midlet.gametime--;
                    }
                }
            }
            // The match ends once min reaches gametime; state 10 then hands the timer to the menu
            // canvas, so this runs once.
            if (!(midlet.gametime <= 0 || midlet.min < midlet.gametime)) {
                midlet.End();
                midlet.play(3);
            }
            repaint();
        }

        /**
         * Holding FIRE keeps the kicking pose and the strong kick; the stroke sound flag is not
         * renewed here.
         */
        public void keyRepeated(int keyCode) {
            int iAction = getGameAction(keyCode);
            switch (iAction) {

                case FIRE:
                    if (!midlet.checkPause) {
                        if (midlet.menuM == 4) {
                            midlet.fire_pressed = true;
                        }
                    }
                    break;
            }
        }

        public void keyPressed(int keyCode) {
            int iAction = getGameAction(keyCode);

            switch (iAction) {

                case LEFT:
                    if (!midlet.checkPause) {

                        // LEFT moves the team cursor one cell and asks for a new CPU team.
                        if (midlet.menuM == 0 && midlet.xx > 0) {
                            // menu

                            midlet.teamselection--;
                            midlet.xx--;
                            midlet.generateopponentteam = true;
                        }

                        // Formation index and formation move together, keeping formation =
                        // indexformat + 1 within 1 to 6.
                        if (midlet.menuM == 2 || midlet.key1pressed) {
                            if (midlet.indexformat > 0) {
                                midlet.indexformat--;
                                midlet.formation--;
                            }
                        }
                        // Sets the flag that scroll uses to move the selected rod until LEFT is
                        // released.
                        if (midlet.menuM == 4) {
                            if (midlet.key3Pressed % 2 == 0) {
                                midlet.changeL = true;
                            }


                        }
                    }
                    break;

                case RIGHT:
                    if (!midlet.checkPause) {
                        // The bottom row has only two flags, so RIGHT stops at its second cell.
                        if (midlet.menuM == 0 && midlet.xx < 2) {
                            if (!(midlet.yy == 4 && midlet.xx == 1)) {
                                midlet.xx++;
                                midlet.teamselection++;
                                midlet.generateopponentteam = true;

                            }
                        }
                        if (midlet.menuM == 2 || midlet.key1pressed) {
                            if (midlet.indexformat < 5) {
                                midlet.indexformat++;
                                midlet.formation++;
                            }
                        }
                        if (midlet.menuM == 4) {
                            if (midlet.key3Pressed % 2 == 0) {
                                midlet.changeR = true;
                            }


                        }
                    }
                    break;

                case UP:
                    if (!midlet.checkPause) {
                        // UP selects the next rod toward the CPU goal, up to rod 3 at y 68.
                        if (midlet.menuM == 4 && midlet.rod < 3) {
                            midlet.rod++;
                        }
                        // UP moves the team cursor one row up, three flag indices back.
                        if (midlet.menuM == 0 && midlet.yy > 1) {
                            midlet.yy--;
                            midlet.teamselection -= 3;
                            midlet.generateopponentteam = true;
                        }
                        // UP also ends the half time hold; sec is moved past the trigger so half
                        // time does not start again.
                        if (midlet.menuM == 4 && midlet.halftimeF) {
                            midlet.sec++;
                            midlet.halftimeF = false;
                            midlet.gamehalt = false;
                            midlet.halftimepan = 0;
                        }
                    }
                    // With the overlay open UP shows the score card.
                    if (midlet.key3Pressed % 2 == 1) {
                        midlet.key2pressed = true;
                        midlet.key1pressed = false;
                    }
                    // Held UP on the duration screen shortens the match each tick until released.
                    if (midlet.menuM == 3) {
                        midlet.gamet = 2;
                    }
                    break;

                case DOWN:
                    if (!midlet.checkPause) {
                        // DOWN selects the rod nearer the user keeper, down to rod 1.
                        if (midlet.rod > 1) {
                            midlet.rod--;
                        }
                        if (midlet.menuM == 0 && midlet.yy < 4) {
                            // Row 4 has no third flag, so DOWN from column 2 stops at row 3.
                            if (!(midlet.xx == 2 && midlet.yy == 3)) {
                                midlet.yy++;
                                midlet.teamselection += 3;
                                midlet.generateopponentteam = true;
                            }
                        }
                    }
                    if (midlet.menuM == 3) {
                        midlet.gamet = 1;
                    }
                    break;

                case FIRE:
                    // FIRE on the setup screens restarts the wipe and moves to the next screen, so
                    // team, versus, formation and duration lead into the match.
                    if (!midlet.checkPause) {
                        if (midlet.menuM == 0 || midlet.menuM == 1 || midlet.menuM == 2 || midlet.menuM == 3) {
                            midlet.varS = 0;
                        }
                        // FIRE closes the formation page and returns to the options list.
                        if (midlet.key1pressed && midlet.key3Pressed % 2 == 1) {
                            midlet.key1pressed = false;
                            midlet.checkrequired = false;
                        }
                        if (midlet.menuM < 4) {
                            midlet.menuM++;
                        }
                        if (midlet.menuM == 4) {
                            // During play FIRE sets both flags. fire_pressed gives the stronger
                            // kick and the upright pose, and fire_sound gives the stroke sound.
                            // keyRepeated refreshes only fire_pressed, and key release clears
                            // both.
                            midlet.fire_sound = true;
                            midlet.fire_pressed = true;
                        }
                    }
                    break;

                default:
                    // Key 3 opens or closes the overlay. When a page was open, the count becomes
                    // even with checkrequired set, so the block below resets it to 0 and play
                    // continues: from a page, 3 returns to the match.
                    if (keyCode == KEY_NUM3 && !midlet.checkPause && midlet.menuM == 4) {
                        midlet.key3Pressed++;
                        if (midlet.key1pressed) {
                            midlet.key1pressed = false;
                            midlet.checkrequired = true;
                        }
                        if (midlet.key2pressed) {
                            midlet.key2pressed = false;
                            midlet.checkrequired = true;
                        }
                        if (!midlet.key1pressed && midlet.key3Pressed % 2 == 0 && midlet.checkrequired) {
                            midlet.key3Pressed = 0;
                            midlet.gamehalt = false;
                            midlet.checkrequired = false;
                        }
                        if (midlet.key2pressed && midlet.key3Pressed % 2 == 1) {
                            midlet.key2pressed = false;
                        }
                        if (midlet.key1pressed && midlet.key3Pressed % 2 == 1) {
                            midlet.key1pressed = false;
                        }
                    }
                    // Key 0 resumes after a goal: the goal pictures go back to their start places
                    // and play restarts upward.
                    if (keyCode == KEY_NUM0 && !midlet.checkPause && midlet.menuM == 4) {
                        midlet.gamehalt = false;

                        midlet.recx = 87;
                        midlet.recy = h;
                        midlet.recox = 87;
                        midlet.recoy = 0;
                        midlet.goaluser = false;
                        midlet.goalopponent = false;
                        midlet.ydir = 2;
                    }

                    // Key 1 opens the formation page while the overlay is open.
                    if (keyCode == KEY_NUM1 && !midlet.checkPause && midlet.key3Pressed % 2 == 1) {
                        midlet.key1pressed = true;
                        midlet.key2pressed = false;
                    }
                    // Key 2 opens the score card in the overlay and also ends the half time hold
                    // like UP.
                    if (keyCode == KEY_NUM2) {
                        if (midlet.key3Pressed % 2 == 1) {
                            midlet.key2pressed = true;
                            midlet.key1pressed = false;
                        }
                        if (midlet.menuM == 4 && midlet.halftimeF) {
                            midlet.sec++;
                            midlet.halftimeF = false;
                            midlet.gamehalt = false;
                            midlet.halftimepan = 0;
                        }
                    }
                    // Key -6 opens the in-game menu on the menu canvas.
                    if (keyCode == -6 && !midlet.checkPause) {
                        gamePaint = 0;
                        state = 15;
                        midlet.display.setCurrent(midlet.intro);
                    }
                    // Key -7 toggles pause, also while paused.
                    if (keyCode == -7) {
                        midlet.checkPause = !midlet.checkPause;
                        repaint();
                    }
                    break;
            }
        }

        /**
         * Releasing keys stops rod movement, the duration change and the kick.
         */
        public void keyReleased(int keyCode) {
            int iAction = getGameAction(keyCode);
            switch (iAction) {

                case LEFT:
                    if (!midlet.checkPause) {
                        midlet.changeL = false;
                    }
                    break;
                case RIGHT:
                    if (!midlet.checkPause) {
                        midlet.changeR = false;
                    }
                    break;

                case UP:
                    if (!midlet.checkPause) {
                        if (midlet.menuM == 3) {
                            midlet.gamet = 0;
                        }
                    }
                    break;

                case DOWN:
                    if (!midlet.checkPause) {
                        if (midlet.menuM == 3) {
                            midlet.gamet = 0;
                        }
                    }
                    break;

                case FIRE:
                    if (!midlet.checkPause) {
                        // Releasing FIRE ends both the kicking pose and the stroke sound.
                        if (midlet.menuM == 4) {
                            midlet.fire_sound = false;
                            midlet.fire_pressed = false;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Draws the user's side. The keeper is always upright at (ux + 65, 198). With FIRE held, the
     * selected rod (1 -> y 168, 2 -> y 118, 3 -> y 68) is drawn upright and the other rods are
     * rotated by 270 degrees; otherwise every rod is rotated. The offsets for each formation must
     * match CollUs, which tests the same positions.
     */
    public void userforms(Graphics g) {
        // The user keeper's x is ux + 65; ux is only ever set to 25, so the keeper stands at x 90.
        DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
        g.drawImage(imgp[ucolourindex], ux + 65, 198, g.TOP | g.LEFT);//keep
        // Formations 1 to 6 put 4-4-2, 4-3-3, 3-4-3, 3-3-4, 2-4-4 and 4-2-4 players on the rods at
        // 168, 118 and 68, matching format[formation - 1]. Four players sit at +0, 40, 80, 120,
        // three at +10, 60, 110 and two at +20, 100, so every rod keeps within the same 120 px
        // that scroll's rod limits assume.
        if (formation == 1) {
            if (fire_pressed) {

                if (rod == 1) {
                    g.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT);//right0 placed 2
                    g.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT);//right0 placed 3
                    g.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT);//right0 placed 4
                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 4
                    dg1.drawImage(imgp[ucolourindex], ux2 + 20, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 100, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2

                } else if (rod == 2) {
                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 4
                    g.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT);//right1b placed
                    g.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT);//right1b placed 2
                    g.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT);//right1b placed 3
                    g.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT);//right1b placed 4
                    dg1.drawImage(imgp[ucolourindex], ux2 + 20, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 100, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2

                } else if (rod == 3) {
                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 4
                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed 4
                    g.drawImage(imgp[ucolourindex], ux2 + 20, 68, g.TOP | g.LEFT);//right2c placed
                    g.drawImage(imgp[ucolourindex], ux2 + 100, 68, g.TOP | g.LEFT);//right2c placed 2

                }
            } else {
                dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue
                dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four

                dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third
                dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue four

                dg1.drawImage(imgp[ucolourindex], ux2 + 20, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 100, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
            }
        } else if (formation == 2) {
            if (fire_pressed) {
                if (rod == 1) {
                    g.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT);//right0 placed 2
                    g.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT);//right0 placed 3
                    g.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT);//right0 placed 4
                    dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1b placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3

                } else if (rod == 2) {
                    g.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT);//right1_redc placed
                    g.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT);//right1_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT);//right1_redc placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 4
                    dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3

                } else if (rod == 3) {
                    g.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT);//right2_redc placed
                    g.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT);//right2_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT);//right2_redc placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0c placed 4
                    dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1c placed 3

                }
            } else {

                dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue
                dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four

                dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third

                dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3

            }

        } else if (formation == 3) {

            if (fire_pressed) {
                if (rod == 1) {

                    g.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT);//right0 placed 2
                    g.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT);//right0 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 4
                    dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3

                } else if (rod == 2) {
                    g.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT);//right1_redc placed
                    g.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT);//right1_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT);//right1_redc placed 3
                    g.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT);//right1_redc placed 4
                    dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3

                } else if (rod == 3) {

                    g.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT);//right2_redc placed
                    g.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT);//right2_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT);//right2_redc placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 4

                }
            } else {
                dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four
                dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third
                dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue four

                dg1.drawImage(imgp[ucolourindex], ux2 + 10, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 60, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[ucolourindex], ux2 + 110, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3
            }

        } else if (formation == 4) {
            if (fire_pressed) {
                if (rod == 1) {
                    g.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT);//right0 placed 2
                    g.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT);//right0 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 4

                } else if (rod == 2) {
                    g.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT);//right1_redc placed
                    g.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT);//right1_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT);//right1_redc placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 4

                } else if (rod == 3) {

                    g.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT);//right2_redc placed
                    g.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT);//right2_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT);//right2_redc placed 3
                    g.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT);//right2_redc placed 4
                    dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);
                    dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3

                }
            } else {

                dg1.drawImage(imgp[ucolourindex], ux0 + 10, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[ucolourindex], ux0 + 60, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[ucolourindex], ux0 + 110, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four
                dg1.drawImage(imgp[ucolourindex], ux1 + 10, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 60, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[ucolourindex], ux1 + 110, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third

                dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3
                dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 4

            }

        } else if (formation == 5) {
            if (fire_pressed) {
                if (rod == 1) {

                    g.drawImage(imgp[ucolourindex], ux0 + 20, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 100, 168, g.TOP | g.LEFT);//right0 placed 2

                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 4

                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 4

                } else if (rod == 2) {
                    g.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT);//right1_redc placed
                    g.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT);//right1_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT);//right1_redc placed 3
                    g.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT);//right1_redc placed 4

                    dg1.drawImage(imgp[ucolourindex], ux0 + 20, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 100, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2

                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 4

                } else if (rod == 3) {

                    g.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT);//right2_redc placed
                    g.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT);//right2_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT);//right2_redc placed 3
                    g.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT);//right2_redc placed 4

                    dg1.drawImage(imgp[ucolourindex], ux0 + 20, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux0 + 100, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2

                    dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 4

                }
            } else {

                dg1.drawImage(imgp[ucolourindex], ux0 + 20, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                dg1.drawImage(imgp[ucolourindex], ux0 + 100, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2
                dg1.drawImage(imgp[ucolourindex], ux1, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 40, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[ucolourindex], ux1 + 80, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third
                dg1.drawImage(imgp[ucolourindex], ux1 + 120, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue four
                dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3
                dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 4

            }


        } else if (formation == 6) {
            if (fire_pressed) {
                if (rod == 1) {
                    g.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT);//right0 placed
                    g.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT);//right0 placed 2
                    g.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT);//right0 placed 3
                    g.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT);//right0 placed 4

                    dg1.drawImage(imgp[ucolourindex], ux1 + 20, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 100, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1 placed 2

                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 4

                } else if (rod == 2) {
                    g.drawImage(imgp[ucolourindex], ux1 + 20, 118, g.TOP | g.LEFT);//right1_redc placed
                    g.drawImage(imgp[ucolourindex], ux1 + 100, 118, g.TOP | g.LEFT);//right1_redc placed 2

                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0b placed 4

                    dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed
                    dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 2
                    dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 3
                    dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2b placed 4

                } else if (rod == 3) {
                    g.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT);//right2_redc placed
                    g.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT);//right2_redc placed 2
                    g.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT);//right2_redc placed 3
                    g.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT);//right2_redc placed 4

                    dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2
                    dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                    dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0

                    dg1.drawImage(imgp[ucolourindex], ux1 + 20, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_redc placed
                    dg1.drawImage(imgp[ucolourindex], ux1 + 100, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_redc placed 2

                }
            } else {

                dg1.drawImage(imgp[ucolourindex], ux0, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue
                dg1.drawImage(imgp[ucolourindex], ux0 + 40, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[ucolourindex], ux0 + 80, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[ucolourindex], ux0 + 120, 168, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four

                dg1.drawImage(imgp[ucolourindex], ux1 + 20, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[ucolourindex], ux1 + 100, 118, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue

                dg1.drawImage(imgp[ucolourindex], ux2, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[ucolourindex], ux2 + 40, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[ucolourindex], ux2 + 80, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3
                dg1.drawImage(imgp[ucolourindex], ux2 + 120, 68, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 4

            }

        }
    }

    public void oppforms(Graphics g) {
        DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
        // The CPU keeper is always upright at (85, 5) and never moves.
        g.drawImage(imgp[colourindex], 85, 5, g.TOP | g.LEFT);

        // oppformation 0 to 5 lays out format[oppformation] on the rods at 40, 90 and 140,
        // defenders nearest the CPU keeper. All CPU outfield players are drawn upright in a paint
        // where the previous contact test found the ball touching any of them, and rotated
        // otherwise.
        if (oppformation == 0) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {
                dg1.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT, dg1.ROTATE_270);
                dg1.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT, dg1.ROTATE_270);
                dg1.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT, dg1.ROTATE_270);
                dg1.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT, dg1.ROTATE_270);

                dg1.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue
                dg1.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four

                dg1.drawImage(imgp[colourindex], ox2 + 20, 140, g.TOP | g.LEFT, dg1.ROTATE_270);
                dg1.drawImage(imgp[colourindex], ox2 + 100, 140, g.TOP | g.LEFT, dg1.ROTATE_270);
            } else {
                g.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT);//oright0(40) placed
                g.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT);//right0(40) placed 2
                g.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT);//right0(40) placed 3
                g.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT);//right0(40) placed 4

                g.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT);//right1(90) placed
                g.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT);//right1(90) placed 2
                g.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT);//right1(90) placed 3
                g.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT);//right1(90) placed 4

                g.drawImage(imgp[colourindex], ox2 + 20, 140, g.TOP | g.LEFT);
                g.drawImage(imgp[colourindex], ox2 + 100, 140, g.TOP | g.LEFT);// right2(140) placed
            }
        } else if (oppformation == 1) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {
                dg1.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//oright0(40) placed
                dg1.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0(40) placed 2
                dg1.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0(40) placed 3
                dg1.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0(40) placed 4

                dg1.drawImage(imgp[colourindex], ox1 + 10, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1(90) placed
                dg1.drawImage(imgp[colourindex], ox1 + 60, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1(90) placed 2
                dg1.drawImage(imgp[colourindex], ox1 + 110, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1(90) placed 3

                dg1.drawImage(imgp[colourindex], ox2 + 10, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2(140) placed
                dg1.drawImage(imgp[colourindex], ox2 + 60, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right
                dg1.drawImage(imgp[colourindex], ox2 + 110, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2(140) placed 3
            } else {
                g.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT);//oright0(40) placed
                g.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT);//right0(40) placed 2
                g.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT);//right0(40) placed 3
                g.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT);//right0(40) placed 4

                g.drawImage(imgp[colourindex], ox1 + 10, 90, g.TOP | g.LEFT);//right1(90) placed
                g.drawImage(imgp[colourindex], ox1 + 60, 90, g.TOP | g.LEFT);//right1(90) placed 2
                g.drawImage(imgp[colourindex], ox1 + 110, 90, g.TOP | g.LEFT);//right1(90) placed 3

                g.drawImage(imgp[colourindex], ox2 + 10, 140, g.TOP | g.LEFT);// right2(140) placed
                g.drawImage(imgp[colourindex], ox2 + 60, 140, g.TOP | g.LEFT);//right2(140) placed 2
                g.drawImage(imgp[colourindex], ox2 + 110, 140, g.TOP | g.LEFT);//right2(140) placed 3
            }
            wipe(g);
        } else if (oppformation == 2) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {
                dg1.drawImage(imgp[colourindex], ox0 + 10, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[colourindex], ox0 + 60, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[colourindex], ox0 + 110, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four
                dg1.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third
                dg1.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue four

                dg1.drawImage(imgp[colourindex], ox2 + 10, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2
                dg1.drawImage(imgp[colourindex], ox2 + 60, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                dg1.drawImage(imgp[colourindex], ox2 + 110, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3

            } else {
                g.drawImage(imgp[colourindex], ox0 + 10, 40, g.TOP | g.LEFT);//right0_opp placed
                g.drawImage(imgp[colourindex], ox0 + 60, 40, g.TOP | g.LEFT);//right0_opp placed 2
                g.drawImage(imgp[colourindex], ox0 + 110, 40, g.TOP | g.LEFT);//right0_opp placed 3

                g.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT);//right1_opp placed
                g.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT);//right1_opp placed 2
                g.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT);//right1_opp placed 3
                g.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT);//right1_opp placed 4

                g.drawImage(imgp[colourindex], ox2 + 10, 140, g.TOP | g.LEFT);//right2_opp placed
                g.drawImage(imgp[colourindex], ox2 + 60, 140, g.TOP | g.LEFT);//right2 placed 2
                g.drawImage(imgp[colourindex], ox2 + 110, 140, g.TOP | g.LEFT);//right2 placed 3
            }

            wipe(g);
        } else if (oppformation == 3) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {
                dg1.drawImage(imgp[colourindex], ox0 + 10, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[colourindex], ox0 + 60, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third
                dg1.drawImage(imgp[colourindex], ox0 + 110, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue four

                dg1.drawImage(imgp[colourindex], ox1 + 10, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[colourindex], ox1 + 60, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[colourindex], ox1 + 110, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third

                dg1.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                dg1.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                dg1.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3
                dg1.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 4

            } else {
                g.drawImage(imgp[colourindex], ox0 + 10, 40, g.TOP | g.LEFT);//right0_opp placed
                g.drawImage(imgp[colourindex], ox0 + 60, 40, g.TOP | g.LEFT);//right0_opp placed 2
                g.drawImage(imgp[colourindex], ox0 + 110, 40, g.TOP | g.LEFT);//right0_opp placed 3

                g.drawImage(imgp[colourindex], ox1 + 10, 90, g.TOP | g.LEFT);//right1_opp placed
                g.drawImage(imgp[colourindex], ox1 + 60, 90, g.TOP | g.LEFT);//right1_opp placed 2
                g.drawImage(imgp[colourindex], ox1 + 110, 90, g.TOP | g.LEFT);//right1_opp placed 3

                g.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT);//right2_opp placed
                g.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT);//right2 placed 2
                g.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT);//right2 placed 3
                g.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT);//right2 placed 4
            }
            wipe(g);
        } else if (oppformation == 4) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {
                dg1.drawImage(imgp[colourindex], ox0 + 20, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue sec
                dg1.drawImage(imgp[colourindex], ox0 + 100, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0_blue third

                dg1.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec
                dg1.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue third
                dg1.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue four

                dg1.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed
                dg1.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 2
                dg1.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 3
                dg1.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2 placed 4
            } else {

                g.drawImage(imgp[colourindex], ox0 + 20, 40, g.TOP | g.LEFT);//right0_opp placed
                g.drawImage(imgp[colourindex], ox0 + 100, 40, g.TOP | g.LEFT);//right0_opp placed 2

                g.drawImage(imgp[colourindex], ox1, 90, g.TOP | g.LEFT);//right1_opp placed
                g.drawImage(imgp[colourindex], ox1 + 40, 90, g.TOP | g.LEFT);//right1_opp placed 2
                g.drawImage(imgp[colourindex], ox1 + 80, 90, g.TOP | g.LEFT);//right1_opp placed 3
                g.drawImage(imgp[colourindex], ox1 + 120, 90, g.TOP | g.LEFT);//right1_opp placed 4

                g.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT);//right2_opp placed
                g.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT);//right2_opp placed 2
                g.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT);//right2 placed 3
                g.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT);//right2 placed 4

            }

            wipe(g);
        } else if (oppformation == 5) {
            if (!y1 && !y2
                    && !y3 && !y4
                    && !y5 && !y6
                    && !y7 && !y8
                    && !y9 && !y10 && !y11) {

                dg1.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                dg1.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0 placed 2
                dg1.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0
                dg1.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT, dg1.ROTATE_270);//right0

                dg1.drawImage(imgp[colourindex], ox1 + 20, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue
                dg1.drawImage(imgp[colourindex], ox1 + 100, 90, g.TOP | g.LEFT, dg1.ROTATE_270);//right1_blue sec

                dg1.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed
                dg1.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 2
                dg1.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 3
                dg1.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT, dg1.ROTATE_270);//right2_red placed 4

            } else {
                g.drawImage(imgp[colourindex], ox0, 40, g.TOP | g.LEFT);//right0
                g.drawImage(imgp[colourindex], ox0 + 40, 40, g.TOP | g.LEFT);//right0 placed 2
                g.drawImage(imgp[colourindex], ox0 + 80, 40, g.TOP | g.LEFT);//right0
                g.drawImage(imgp[colourindex], ox0 + 120, 40, g.TOP | g.LEFT);//right0

                g.drawImage(imgp[colourindex], ox1 + 20, 90, g.TOP | g.LEFT);//right1_opp placed
                g.drawImage(imgp[colourindex], ox1 + 100, 90, g.TOP | g.LEFT);//right1_opp placed 2

                g.drawImage(imgp[colourindex], ox2, 140, g.TOP | g.LEFT);//right2_opp placed
                g.drawImage(imgp[colourindex], ox2 + 40, 140, g.TOP | g.LEFT);//right2_opp placed 2
                g.drawImage(imgp[colourindex], ox2 + 80, 140, g.TOP | g.LEFT);//right2 placed 3
                g.drawImage(imgp[colourindex], ox2 + 120, 140, g.TOP | g.LEFT);//right2_opp placed 4

            }

            wipe(g);
        }
    }// end opponentform

    public void CollUs(Graphics g) {
        // Tests each user player at the same place userforms draws it, so the flag numbers follow
        // rod order from the keeper's end; each formation sets yu1 to yu11.
        if (formation == 1) {

            yu1 = hit(g, imgp[ucolourindex], imgball, ux0, 168, ballx, bally);//right0_blue 1
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 40, 168, ballx, bally);//right0_blue 2
            yu3 = hit(g, imgp[ucolourindex], imgball, ux0 + 80, 168, ballx, bally);//right0_blue 3
            yu4 = hit(g, imgp[ucolourindex], imgball, ux0 + 120, 168, ballx, bally);//right0_blue 4

            yu5 = hit(g, imgp[ucolourindex], imgball, ux1, 118, ballx, bally);//midfiledr
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 40, 118, ballx, bally);// midfiledr 2
            yu7 = hit(g, imgp[ucolourindex], imgball, ux1 + 80, 118, ballx, bally);// midfiledr 3
            yu8 = hit(g, imgp[ucolourindex], imgball, ux1 + 120, 118, ballx, bally);// midfiledr 4

            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 20, 68, ballx, bally);
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 100, 68, ballx, bally);// two forword

            // The keeper test uses the fixed keeper position at x 90, y 198.
            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper
        } else if (formation == 2) {

            yu1 = hit(g, imgp[ucolourindex], imgball, ux0, 168, ballx, bally);// left0_blue placed
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 40, 168, ballx, bally);// left0_blue placed 2
            yu3 = hit(g, imgp[ucolourindex], imgball, ux0 + 80, 168, ballx, bally);// left0_blue placed 3
            yu4 = hit(g, imgp[ucolourindex], imgball, ux0 + 120, 168, ballx, bally);// left0_blue placed 4

            yu5 = hit(g, imgp[ucolourindex], imgball, ux1 + 10, 118, ballx, bally);// left1_blue placedr megfielder
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 60, 118, ballx, bally);// left1_blue placedr megfielder 2
            yu7 = hit(g, imgp[ucolourindex], imgball, ux1 + 110, 118, ballx, bally);// left1_blue placedr megfielder 3

            yu8 = hit(g, imgp[ucolourindex], imgball, ux2 + 10, 68, ballx, bally);// left2_red forword placed
            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 60, 68, ballx, bally);// left2_red forword placed 2
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 110, 68, ballx, bally);// left2_red forword placed 3

            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper
        } else if (formation == 3) {
            yu1 = hit(g, imgp[ucolourindex], imgball, ux0 + 10, 168, ballx, bally);// left0_blue placed
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 60, 168, ballx, bally);// left0_blue placed 2
            yu3 = hit(g, imgp[ucolourindex], imgball, ux0 + 110, 168, ballx, bally);// left0_blue placed 3

            yu4 = hit(g, imgp[ucolourindex], imgball, ux1, 118, ballx, bally);//  left 1 placed
            yu5 = hit(g, imgp[ucolourindex], imgball, ux1 + 40, 118, ballx, bally);// left 1 placed 2
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 80, 118, ballx, bally);// left 1 placed 3
            yu7 = hit(g, imgp[ucolourindex], imgball, ux1 + 120, 118, ballx, bally);// left 1 placed 4

            yu8 = hit(g, imgp[ucolourindex], imgball, ux2 + 10, 68, ballx, bally);// left 2 placed
            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 60, 68, ballx, bally);// left 2 placed 2
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 110, 68, ballx, bally);// left 2 placed 3

            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper
        } else if (formation == 4) {
            yu1 = hit(g, imgp[ucolourindex], imgball, ux0 + 10, 168, ballx, bally);// right0_blue placed
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 60, 168, ballx, bally);// right0_blue placed 2
            yu3 = hit(g, imgp[ucolourindex], imgball, ux0 + 110, 168, ballx, bally);// right0_blue placed 3

            yu4 = hit(g, imgp[ucolourindex], imgball, ux1 + 10, 118, ballx, bally);// right1 placed
            yu5 = hit(g, imgp[ucolourindex], imgball, ux1 + 60, 118, ballx, bally);// right1 placed 2
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 110, 118, ballx, bally);// right1 placed 3

            yu7 = hit(g, imgp[ucolourindex], imgball, ux2, 68, ballx, bally);
            yu8 = hit(g, imgp[ucolourindex], imgball, ux2 + 40, 68, ballx, bally);// right 2c placed 2
            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 80, 68, ballx, bally);// right 2c placed 3
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 120, 68, ballx, bally);// right 2c placed 4

            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper
        } else if (formation == 5) {
            yu1 = hit(g, imgp[ucolourindex], imgball, ux0 + 20, 168, ballx, bally);// right0
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 100, 168, ballx, bally);// right0 placed 2

            yu3 = hit(g, imgp[ucolourindex], imgball, ux1, 118, ballx, bally);//right1_blue
            yu4 = hit(g, imgp[ucolourindex], imgball, ux1 + 40, 118, ballx, bally);//right1_blue sec
            yu5 = hit(g, imgp[ucolourindex], imgball, ux1 + 80, 118, ballx, bally);//right1_blue third
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 120, 118, ballx, bally);//right1_blue four

            yu7 = hit(g, imgp[ucolourindex], imgball, ux2, 68, ballx, bally);
            yu8 = hit(g, imgp[ucolourindex], imgball, ux2 + 40, 68, ballx, bally);// right2c placed 2
            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 80, 68, ballx, bally);// right2c placed 3
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 120, 68, ballx, bally);// right2c placed 4

            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper

        } else if (formation == 6) {
            yu1 = hit(g, imgp[ucolourindex], imgball, ux0, 168, ballx, bally);// left0_blue placed
            yu2 = hit(g, imgp[ucolourindex], imgball, ux0 + 40, 168, ballx, bally);// left0_blue placed 2
            yu3 = hit(g, imgp[ucolourindex], imgball, ux0 + 80, 168, ballx, bally);// left0_blue placed 3
            yu4 = hit(g, imgp[ucolourindex], imgball, ux0 + 120, 168, ballx, bally);// left0_blue placed 4

            yu5 = hit(g, imgp[ucolourindex], imgball, ux1 + 20, 118, ballx, bally);
            yu6 = hit(g, imgp[ucolourindex], imgball, ux1 + 100, 118, ballx, bally);// right1_blue

            yu7 = hit(g, imgp[ucolourindex], imgball, ux2, 68, ballx, bally);// right2_red placed
            yu8 = hit(g, imgp[ucolourindex], imgball, ux2 + 40, 68, ballx, bally);// right2_red placed 2
            yu9 = hit(g, imgp[ucolourindex], imgball, ux2 + 80, 68, ballx, bally);// right2_red placed 3
            yu10 = hit(g, imgp[ucolourindex], imgball, ux2 + 120, 68, ballx, bally);// right2_red placed 4

            yu11 = hit(g, imgp[ucolourindex], imgball, ux + 65, 198, ballx, bally);//keeper

        }
    }// end user collision

    /**
     * Half time view: the versus layout with both score boards, and a Half Time text that slides
     * right.
     */
    public void halfTime(Graphics g) {
        DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
        g.drawImage(imgop, 7, 6, g.TOP | g.LEFT);
        dg1.drawImage(imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
        dg1.drawImage(imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
        dg1.drawImage(imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);
        g.drawImage(imgfl[oppteamselection], w / 2, 54, g.TOP | g.HCENTER);
        g.setColor(0xff0000);
        g.drawString("Vs", w / 2, h / 2, g.TOP | g.HCENTER);

        g.drawImage(imgfl[teamselection], w / 2, 159, g.TOP | g.HCENTER);
        g.setColor(0xffff00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("" + team[oppteamselection], w / 2, h / 2 - 20, g.TOP | g.HCENTER);
        g.drawString("" + team[teamselection], w / 2, h / 2 + 20, g.TOP | g.HCENTER);
        g.drawString("CPU Team", w / 2, 15, g.TOP | g.HCENTER);
        g.drawString("Your Team", w / 2, 183, g.TOP | g.HCENTER);

        g.drawImage(imgscb, 0, h / 2 - 50, g.TOP | g.LEFT);
        g.setColor(0xffff00);
        g.drawString("" + goalo, 15, h / 2 - 30, g.TOP | g.LEFT);

        g.setColor(0xffff00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Press 2 to resume Match.", w / 2, 34, g.TOP | g.HCENTER);
        // The text moves 1 px per paint and stops once past w / 2 + 10, 99 px for w 176; resuming
        // sets it back to 0.
        if (halftimepan <= w / 2 + 10) {
            halftimepan++;
        }
        g.drawString("Half Time", halftimepan, h / 2, g.TOP | g.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        g.drawImage(imgscb, 0, h / 2 + 25, g.TOP | g.LEFT);
        g.drawString("" + goalu, 15, h / 2 + 45, g.TOP | g.LEFT);
    }

    public void CollOpp(Graphics g) {
        // Tests each CPU player at the same place oppforms draws it, setting y1 to y11; the keeper
        // at (85, 5) is y11 in every formation.
        if (oppformation == 0) {
            y1 = hit(g, imgp[colourindex], imgball, ox0, 40, ballx, bally);//oright0 placed 1
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 40, 40, ballx, bally);//oright0_opp
            y3 = hit(g, imgp[colourindex], imgball, ox0 + 80, 40, ballx, bally);//oright0 placed 3
            y4 = hit(g, imgp[colourindex], imgball, ox0 + 120, 40, ballx, bally);//oright0 placed 4

            // midfiledr

            y5 = hit(g, imgp[colourindex], imgball, ox1, 90, ballx, bally);//oright1_opp placed
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 40, 90, ballx, bally);//oright1 placed 2
            y7 = hit(g, imgp[colourindex], imgball, ox1 + 80, 90, ballx, bally);//oright1 placed 3
            y8 = hit(g, imgp[colourindex], imgball, ox1 + 120, 90, ballx, bally);//oright1 placed 4

            //two forword

            y9 = hit(g, imgp[colourindex], imgball, ox2 + 20, 140, ballx, bally);//oright2 placed 1
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 100, 140, ballx, bally);//oright2 placed 2

            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);// keeper
        } else if (oppformation == 1) {
            y1 = hit(g, imgp[colourindex], imgball, ox0, 40, ballx, bally);//oright0place
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 40, 40, ballx, bally);//oright0 placed2
            y3 = hit(g, imgp[colourindex], imgball, ox0 + 80, 40, ballx, bally);//oright0 placed 3
            y4 = hit(g, imgp[colourindex], imgball, ox0 + 120, 40, ballx, bally);//oright0 placed 4

            y5 = hit(g, imgp[colourindex], imgball, ox1 + 10, 90, ballx, bally);//oright1 placed1
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 60, 90, ballx, bally);//oright1 placed2
            y7 = hit(g, imgp[colourindex], imgball, ox1 + 110, 90, ballx, bally);//oright1 placed3

            y8 = hit(g, imgp[colourindex], imgball, ox2 + 10, 140, ballx, bally);//oright2 placed1
            y9 = hit(g, imgp[colourindex], imgball, ox2 + 60, 140, ballx, bally);//oright2 placed2
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 110, 140, ballx, bally);//oright2 placed3
            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);// keeper

        } else if (oppformation == 2) {
            y1 = hit(g, imgp[colourindex], imgball, ox0 + 10, 40, ballx, bally);//oright0 placed1
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 60, 40, ballx, bally);//oright0 placed2
            y3 = hit(g, imgp[colourindex], imgball, ox0 + 110, 40, ballx, bally);//oright0 placed3

            y4 = hit(g, imgp[colourindex], imgball, ox1, 90, ballx, bally);//oright1 placed
            y5 = hit(g, imgp[colourindex], imgball, ox1 + 40, 90, ballx, bally);//oright1 placed2
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 80, 90, ballx, bally);//oright1 placed3
            y7 = hit(g, imgp[colourindex], imgball, ox1 + 120, 90, ballx, bally);//oright1 placed4

            y8 = hit(g, imgp[colourindex], imgball, ox2 + 10, 140, ballx, bally);//oright2 placed1
            y9 = hit(g, imgp[colourindex], imgball, ox2 + 60, 140, ballx, bally);//oright2 placed2
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 110, 140, ballx, bally);//oright2 placed3
            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);// keeper

        } else if (oppformation == 3) {
            y1 = hit(g, imgp[colourindex], imgball, ox0 + 10, 40, ballx, bally);//oright0 placed1
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 60, 40, ballx, bally);//oright0 placed2
            y3 = hit(g, imgp[colourindex], imgball, ox0 + 110, 40, ballx, bally);//oright0 placed3
            y4 = hit(g, imgp[colourindex], imgball, ox1 + 10, 90, ballx, bally);//oright1 placed1
            y5 = hit(g, imgp[colourindex], imgball, ox1 + 60, 90, ballx, bally);//oright1 placed2
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 110, 90, ballx, bally);//oright1 placed3
            y7 = hit(g, imgp[colourindex], imgball, ox2, 140, ballx, bally);//oright2 placed1
            y8 = hit(g, imgp[colourindex], imgball, ox2 + 40, 140, ballx, bally);//oright2 placed2
            y9 = hit(g, imgp[colourindex], imgball, ox2 + 80, 140, ballx, bally);//oright2 placed3
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 120, 140, ballx, bally);//oright2 placed4
            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);// keeper

        } else if (oppformation == 4) {
            y1 = hit(g, imgp[colourindex], imgball, ox0 + 20, 40, ballx, bally);//oright0 placed1
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 100, 40, ballx, bally);//oright0 placed2

            y3 = hit(g, imgp[colourindex], imgball, ox1, 90, ballx, bally);//oright1 placed
            y4 = hit(g, imgp[colourindex], imgball, ox1 + 40, 90, ballx, bally);//oright1 placed2
            y5 = hit(g, imgp[colourindex], imgball, ox1 + 80, 90, ballx, bally);//oright1 placed3
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 120, 90, ballx, bally);//oright1 placed4
            y7 = hit(g, imgp[colourindex], imgball, ox2, 140, ballx, bally);//oright2 placed1
            y8 = hit(g, imgp[colourindex], imgball, ox2 + 40, 140, ballx, bally);//oright2 placed2
            y9 = hit(g, imgp[colourindex], imgball, ox2 + 80, 140, ballx, bally);//oright2 placed3
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 120, 140, ballx, bally);//oright2 placed4

            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);//keeper

        } else if (oppformation == 5) {
            y1 = hit(g, imgp[colourindex], imgball, ox0, 40, ballx, bally);//oright0
            y2 = hit(g, imgp[colourindex], imgball, ox0 + 40, 40, ballx, bally);//oright0 placed 2
            y3 = hit(g, imgp[colourindex], imgball, ox0 + 80, 40, ballx, bally);//oright0
            y4 = hit(g, imgp[colourindex], imgball, ox0 + 120, 40, ballx, bally);//oright0

            y5 = hit(g, imgp[colourindex], imgball, ox1 + 20, 90, ballx, bally);
            y6 = hit(g, imgp[colourindex], imgball, ox1 + 100, 90, ballx, bally);//oright1

            y7 = hit(g, imgp[colourindex], imgball, ox2, 140, ballx, bally);//oright2 placed
            y8 = hit(g, imgp[colourindex], imgball, ox2 + 40, 140, ballx, bally);//oright2 placed2
            y9 = hit(g, imgp[colourindex], imgball, ox2 + 80, 140, ballx, bally);//oright2 placed3
            y10 = hit(g, imgp[colourindex], imgball, ox2 + 120, 140, ballx, bally);//oright2 placed4

            y11 = hit(g, imgp[colourindex], imgball, 85, 5, ballx, bally);// keeper
        }
    }// end oppentcollision

    public boolean hit(Graphics g, Image imgp, Image imgball, int px, int py, int bx, int by) {
        // overlap test of the 8x10 player box at (px, py) against the 6x6 ball box at (bx, by)
        int iw = 8;
        int ih = 10;
        int bw = 6;
        int bh = 6;
        
        // The four tests look for a ball corner strictly inside the player box; with a player at
        // (25, 168), a ball at (28, 170) matches the first test, a ball at (20, 170) matches the
        // second through its right edge at 26, and one at (33, 170) matches none. The result is
        // also kept in global, which thus holds the last test's answer.
        if (bx > px && bx < px + iw && by > py && by < py + ih) {
            this.global=true;
            
         }else if(bx+bw>px && bx+bw < px+iw && by>py && by <py+ih){
            this.global=true;
            
        }else if(bx+bw>px && bx+bw < px+iw && by+bh>py && by+2 <py+ih){
            this.global=true;
            
        }else if(bx>px && bx < px+iw && by+bh>py && by+2 <py+ih){
            this.global=true;
            
        }else{
            this.global=false;
        }
        return this.global;
    }

    /**
     * Resets every match field to its start values for a new match; the score table, the sound
     * setting and the random generator stay as they are.
     */
    public void PlayAgain() {
        // The screen size is set to fixed numbers here, replacing the values read from the
        // canvases.
        w = 176;
        h = 208;
        //teamset
        ox = 25;
        ux = 25;
        ux0 = 25;
        ux1 = 25;
        ux2 = 25;
        ox0 = 25;
        ox1 = 25;
        ox2 = 25;
        //menuset
        xparam = 4;
        yparam = 4;
        rod = 1;
        halftimepan = 0;
        xx = 0;
        yy = 1;//teamselection
        menuM = 0;
        //formation
        formation = 1;
        generateoppformation = true;
        //intro
        menuballx = w / 2;
        menubally = h;
        menuballdir = 1;//1:LeftToRight;2:RightToLeft;
        menuballdiry = 1;
        clockFrames = 1;
        global = false;
        //rectangle
        recx = 87;
        recy = h;
        recox = 87;
        recoy = 0;
        menuM = 0;
        goaluser = false;
        goalopponent = false;
        gamehalt = false;
        inGoalMouth = false;
        farrflag = false;

        colorCy = false;
        loadflag = false;
        blink = false;
        fire_pressed = false;
        fire_sound = false;
        animarrows = false;

        colorCo = false;
        colorC = false;
        goal = false;
        changeRO = false;
        shoot = false;
        generate = false;
        display_star = false;

        changeR = false;
        changeL = false;
        y1 = false;
        y2 = false;
        y3 = false;
        y4 = false;
        y5 = false;
        y6 = false;
        y7 = false;
        y8 = false;
        y9 = false;
        y10 = false;
        y11 = false;

        yu1 = false;
        yu2 = false;
        yu3 = false;
        yu4 = false;
        yu5 = false;
        yu6 = false;
        yu7 = false;
        yu8 = false;
        yu9 = false;
        yu10 = false;
        yu11 = false;
        key3Pressed = 0;
        clockFrames = 1;
        sec = 0;
        min = 0;

        colourindex = 0;
        ucolourindex = 1;
        goalu = 0;
        goalo = 0;
        indexformat = 0;
        oppteamselection = 0;
        oppteamx = 0;
        oppteamy = 0;
        teamselection = 0;
        selteamx = 0;
        selteamy = 0;
        goal = false;
        teamselection = 0;
        gametime = 1;
        inGoalMouth = false;
        goaluser = false;
        goalopponent = false;
        halftimeF = false;
        inGoalMouth = false;
        checkPause = false;
        /**game_set**/
        xdir = 1;
        ydir = 2;
        ballx = w / 2;
        bally = h / 2;

    }

    /**
     * Tiles the background into four mirrored quarters at x 0 and 88 and y 0 and 104, half of the
     * 176 by 208 size PlayAgain uses, then adds the four mirrored corner panels.
     */
    public void drawBackground(Graphics g) {
        DirectGraphics dg1 = DirectUtils.getDirectGraphics(g);
        g.drawImage(imgbg, 0, 0, g.TOP | g.LEFT);
        dg1.drawImage(imgbg, 88, 0, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
        dg1.drawImage(imgbg, 0, 104, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
        dg1.drawImage(imgbg, 88, 104, g.TOP | g.LEFT, dg1.ROTATE_180);
        g.drawImage(imgop, 7, 6, g.TOP | g.LEFT);
        dg1.drawImage(imgop, 88, 6, g.TOP | g.LEFT, dg1.FLIP_HORIZONTAL);
        dg1.drawImage(imgop, 7, 103, g.TOP | g.LEFT, dg1.FLIP_VERTICAL);
        dg1.drawImage(imgop, 88, 103, g.TOP | g.LEFT, dg1.ROTATE_180);

    }

    /**
     * Clears every CPU and user contact flag.
     */
    public void clearHits() {
        y1 = false;
        y2 = false;
        y3 = false;
        y4 = false;
        y5 = false;
        y6 = false;
        y7 = false;
        y8 = false;
        y9 = false;
        y10 = false;
        y11 = false;
        yu1 = false;
        yu2 = false;
        yu3 = false;
        yu4 = false;
        yu5 = false;
        yu6 = false;
        yu7 = false;
        yu8 = false;
        yu9 = false;
        yu10 = false;
        yu11 = false;


    }

    /**
     * Shows the summary on the menu canvas; state 10 also moves the timer off the match canvas.
     */
    public void End() {
        state = 10;
        display.setCurrent(intro);
    }

    /**
     * Only one sound plays at a time: every player is stopped before the chosen one starts, and
     * MediaException is ignored.
     */
    public void play(int index) {
        try {
            if (sound) {
                for (int i = 0; i < snd.length; i++) {
                    snd[i].stop();
                }
                snd[index].start();
            }
        } catch (MediaException e) {
        }
    }

    /**
     * prefetch already takes each player through the realized state, so the realize call that
     * follows returns at once; an IOException or MediaException leaves the remaining players
     * unset.
     */
    public void Music() {
        try {
            snd[0] = Manager.createPlayer(getClass().getResourceAsStream(sndnm[0]), "audio/midi");
            snd[0].prefetch();
            snd[0].realize();

            snd[1] = Manager.createPlayer(getClass().getResourceAsStream(sndnm[1]), "audio/midi");
            snd[1].prefetch();
            snd[1].realize();

            snd[2] = Manager.createPlayer(getClass().getResourceAsStream(sndnm[2]), "audio/midi");
            snd[2].prefetch();
            snd[2].realize();
            snd[3] = Manager.createPlayer(getClass().getResourceAsStream(sndnm[3]), "audio/midi");
            snd[3].prefetch();
            snd[3].realize();
        } catch (IOException ex) {
        } catch (MediaException ex1) {
        }
    }

    /**
     * Draws ten vertical and ten horizontal green bars 21 px apart, each 20 - varS px wide; varS
     * grows by 2 per call, so bars go from 20 px with 1 px gaps to nothing after ten calls. The
     * current colour is left yellow for the caller.
     */
    public void wipe(Graphics g) {
        g.setColor(0xff, 0xff, 0xff);
        for (int i = 0; i < 10; i++) {
            g.setColor(0x00ff00);
            g.fillRect(0 + i * 21, 0, 20 - varS, h);//height
            g.fillRect(0, 0 + i * 21, w, 20 - varS);//width
            g.setColor(0xffff00);
        }
        if (varS < 20) {
            varS += 2;
        }
    }

    /** load*/
    public void loading() {
        // loadflag is cleared first and set only after the last image loads, so the loading bar
        // fills only when every image was found.
        try {
            loadflag = false;
            arrow = Image.createImage("/arrow.gif");
            arrowd = Image.createImage("/arrowd.gif");
            loading = Image.createImage("/loading.gif");
            joystick = Image.createImage("/joystick.png");
            imgintro = Image.createImage("/intro.gif");
            imgball = Image.createImage("/ball.gif");
            imgbg = Image.createImage("/bg.gif");
            imggoal = Image.createImage("/goal.gif");
            imgop = Image.createImage("/op.gif");
            imgscb = Image.createImage("/scb.gif");
            imgti = Image.createImage("/ti.gif");
            // Sprites and flags are loaded by index into their arrays, so the file names must run
            // from 0 without gaps.
            for (int i = 0; i < imgp.length; i++) {
                imgp[i] = Image.createImage("/p" + i + ".gif");
            }
            for (int i = 0; i < imgfl.length; i++) {
                imgfl[i] = Image.createImage("/fl" + i + ".gif");
            }

            loadflag = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void Sorting() {
        // Sorts scores from high to low, moving each name with its score, and returns after a pass
        // without swaps. With scores 3, 2, 0, 0, 0, 5 the 5 moves one place left per pass, giving
        // 5, 3, 2, 0, 0, 0 after five passes.
        for (int i = 0; i < scores.length; i++) {
            xch = 0;
            for (int j = 0; j < scores.length - i - 1; j++) {
                if (scores[j] < scores[j + 1]) {
                    temp = scores[j];
                    temp1 = names[j];
                    scores[j] = scores[j + 1];
                    names[j] = names[j + 1];
                    scores[j + 1] = temp;
                    names[j + 1] = temp1;
                    xch++;
                }
            }
            if (xch == 0) {
                return;
            }

        }
    }

    void loadScores(String str) {
        try {
            // Reads the layout Entername writes: "A@5/B*3~C^2(D)1!E#0%F&0" gives names A to F with
            // scores 5, 3, 2, 1, 0, 0. A null string or a missing separator throws, which is
            // swallowed, so the entries not yet read keep their earlier values.
            names[0] = str.substring(0, str.indexOf('@'));
            scores[0] = Integer.parseInt(str.substring(str.indexOf('@') + 1, str.indexOf('/')));
            names[1] = str.substring(str.indexOf('/') + 1, str.indexOf('*'));
            scores[1] = Integer.parseInt(str.substring(str.indexOf('*') + 1, str.indexOf('~')));
            names[2] = str.substring(str.indexOf('~') + 1, str.indexOf('^'));
            scores[2] = Integer.parseInt(str.substring(str.indexOf('^') + 1, str.indexOf('(')));
            names[3] = str.substring(str.indexOf('(') + 1, str.indexOf(')'));
            scores[3] = Integer.parseInt(str.substring(str.indexOf(')') + 1, str.indexOf('!')));
            names[4] = str.substring(str.indexOf('!') + 1, str.indexOf('#'));
            scores[4] = Integer.parseInt(str.substring(str.indexOf('#') + 1, str.indexOf('%')));
            names[5] = str.substring(str.indexOf('%') + 1, str.indexOf('&'));
            scores[5] = Integer.parseInt(str.substring(str.indexOf('&') + 1, str.length()));
        } catch (Exception e) {
        }
    }

    public void startApp() {
        // The score table is read before the images and sounds load, so the Top Score page has
        // data from the start.
        store = SaveGame.getGameData();
        loadScores(store);
        try {
            loadflag = false;
            loading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sound players are created before the timer, so the loading screen's switch to the
        // splash can play sound 0.
        Music();
        mRandom = new Random();
        // A resume runs startApp again: the timer it started before is cancelled, so that only
        // one ever ticks.
        timer.cancel();
        mover = new FieldMover(this);
        timer = new Timer();
        timer.schedule(mover, 0, 80);
        // The first start shows the intro; a resume keeps the screen that was shown, the match
        // among them.
        if (display.getCurrent() == null) {
            display.setCurrent(intro);
        }
    }

    /**
     * Does nothing, so the timer keeps running while paused; startApp replaces it on resume.
     */
    public void pauseApp() {
    }

    /**
     * Does nothing; the exit menu items call it and then notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
    }

    /**Handles midlet scrolling at given interval*/
    static class FieldMover extends TimerTask {
        /**
         * The timer task: one instance is scheduled every 80 ms by startApp.
         */
        private final MFoosball_N60 midlet;

        FieldMover(MFoosball_N60 midlet) {
            this.midlet = midlet;
        }

        /**
         * Runs on the Timer thread, which runs ticks one after another, so a blocking scroll such
         * as a network call delays every later tick.
         */
        public void run() {
            if (midlet.state == 20) {
                midlet.gameCanvas.scroll();
            } else if (midlet.state == 11) {
                midlet.subPts.scroll();
            } else if (midlet.state == 12) {
                midlet.shwScr.scroll();
            } else {
                midlet.intro.scroll();
            }
        }
    }
}
