/*
 * Stand-in for the handset's Nokia UI API (com.nokia.mid.ui), which no registry serves: only the
 * members that the game calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 0x2000;
    int FLIP_VERTICAL = 0x4000;
    int ROTATE_180 = 180;
    int ROTATE_270 = 270;

    /** Draws img at (x, y) by anchor, mirrored or turned as manipulation says. */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
