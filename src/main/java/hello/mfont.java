/*
 * Draws text from bitmap font strips. Each character is looked up in a character-code table, and
 * its index gives the glyph's x offset in the strip image and its width, so the three tables of a
 * font must stay in step by index. type 0 selects the small strip and type 1 the big one. Both
 * drawing methods place glyphs left to right from a fixed start, while stringWidth and charWidth
 * measure text with the same tables.
 */
package hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mfont {

    /**
     * Character codes the small strip can draw. A character's index here selects its entries in
     * SMALL_FONT_WIDTH and SMALL_FONT_POSITION, so those arrays must stay aligned and no shorter.
     */
    static final int[] SMALL_FONT_CHARACTER = {
        0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a, 0x4b, 0x4c, 0x4d, 0x4e, 0x4F, 0x50, 0x51, 0x52, 0x53, 0x54, 0x55,
        0x56, 0x57, 0x58, 0x59, 0x5a, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6a, 0x6b, 0x6c, 0x6d, 0x6e, 0x6f, 0x70,
        0x71, 0x72, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x21, 0x28, 0x29, 0x2c, 0x2e, 0x2d, 0x27, 0x22, 0x7c, 0x5c,
        0x2f, 0x3d, 0x25, 0x23, 0x24, 0x7e, 0x2b, 0x3c, 0x3e, 0x3f, 0x3a, 0x3b, 0x5b, 0x5d, 0x7b, 0x7d, 0x40, 0x5e, 0x5f, 0x30, 0x31,
        0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39
    };
    /**
     * Glyph widths by index; drawing and measuring both add 2 pixels of spacing to each.
     */
    static final int[] SMALL_FONT_WIDTH = {
        0x05, 0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x05, 0x03, 0x04, 0x04, 0x05, 0x04, 0x04, 0x04, 0x05, 0x04, 0x04, 0x05, 0x04,
        0x05, 0x04, 0x05, 0x05, 0x05, 0x05, 0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x03, 0x03, 0x04, 0x04, 0x05, 0x04, 0x04, 0x04,
        0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x04, 0x05, 0x04, 0x04, 0x01, 0x03, 0x03, 0x02, 0x02, 0x03, 0x02, 0x03, 0x01, 0x05, 0x05,
        0x05, 0x05, 0x05, 0x04, 0x05, 0x04, 0x04, 0x04, 0x04, 0x02, 0x02, 0x03, 0x03, 0x03, 0x03, 0x05, 0x04, 0x05, 0x04, 0x05, 0x04,
        0x04, 0x05, 0x03, 0x04, 0x04, 0x04, 0x04
    };
    /**
     * X offset of each glyph in the small strip image, indexed like the character table.
     */
    static final int[] SMALL_FONT_POSITION = {
        0, 7, 14, 20, 27, 34, 41,
        48, 54, 62, 68, 75, 82, 88,
        95, 102, 109, 116, 122, 129, 136,
        143, 150, 156, 163, 170, 177, 184,
        190, 197, 204, 211, 218, 224, 231,
        238, 245, 252, 258, 264, 272, 279, 286,
        292, 299, 306, 313, 320, 326, 333,
        340, 347, 356, 362,
        368, 375, 382, 389, 395, 402, 410,
        414, 422, 428, 435, 443, 450, 457,
        464, 470, 477, 484, 492, 499, 506,
        512, 519, 526, 532, 538, 545, 552,
        559, 566, 573, 579, 587, 593, 601,
        606, 613
    };
    static final int[] BIG_FONT_CHARACTER = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39

    };
    /**
     * Big glyphs sit side by side 10 pixels apart, matching their widths of 10.
     */
    static final int[] BIG_FONT_POSITION = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90

    };
    static final int[] BIG_FONT_WIDTH = {
        0x0a, 0x0a, 0x0a, 0x0a, 0x0a,
        0x0a, 0x0a, 0x0a, 0x0a, 0x0a

    };
    Image SMALL_FONT_STRIP;
    Image BIG_FONT_STRIP;

    /**
     * Both strips load from the JAR root; a failed load is ignored and leaves that strip null.
     */
    public mfont() {
        try {
            SMALL_FONT_STRIP = Image.createImage("/Font-strip.png");
            BIG_FONT_STRIP = Image.createImage("/big-font.png");
        } catch (Exception e) {
        }
    }

    /**
     * Starts at 10 + str.length() pixels from the left, e.g. 16 for a six-character string, and
     * draws each glyph at height y. In the small font a space adds 4 pixels, an unmatched
     * character draws nothing, and a matched ':' is skipped without advancing; every other matched
     * glyph advances width + 2. In the big font only matched characters draw, each advancing by
     * its width alone.
     */
    public void drawString(Graphics g, String str, int x, int y, int loc, int type) {

        int i, j, startingLoc;

        startingLoc = 10 + str.length();


        if (type == 0) {

            for (i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    startingLoc += 4;
                }
                for (j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                    if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                        if (str.charAt(i) != ':') {
                            // The source region is width + 2 wide, so the 2 spacing pixels are
                            // copied from the strip itself.
                            g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j] + 2, SMALL_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);

                            startingLoc += SMALL_FONT_WIDTH[j] + 2;
                        }
                        // Stops at the first matching table entry, so each character draws at most
                        // one glyph.
                        break;
                    }
                }
            }
        }

        if (type == 1) {
            for (i = 0; i < str.length(); i++) {
                for (j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                    if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                        g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j], BIG_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
                        startingLoc += BIG_FONT_WIDTH[j];

                        break;


                    }
                }
            }
        }

    }

    /**
     * Draws the same way as drawString, but starts at 55 + str.length(), so a four-character
     * string begins at x = 59.
     */
    public void drawString1(Graphics g, String str, int x, int y, int loc, int type) {

        int i, j, startingLoc;

        startingLoc = 55 + str.length();


        if (type == 0) {

            for (i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    startingLoc += 4;
                }
                for (j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                    if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                        if (str.charAt(i) != ':') {
                            g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j] + 2, SMALL_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);

                            startingLoc += SMALL_FONT_WIDTH[j] + 2;
                        }
                        break;
                    }
                }
            }
        }

        if (type == 1) {
            for (i = 0; i < str.length(); i++) {
                for (j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                    if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                        g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j], BIG_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
                        startingLoc += BIG_FONT_WIDTH[j];

                        break;


                    }
                }
            }
        }

    }

    /**
     * Sums advances without drawing. The small font gives width + 2 per matched character (':'
     * included, unlike drawString) and 4 per space. The big font gives width + 2 per matched
     * character, so two big glyphs measure 24 though drawString advances them 20. Unmatched
     * characters count 0.
     */
    public static int stringWidth(String str, int type) {
        int i, j, length;
        length = 0;

        if (type == 0) {

            for (i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    length += 4;
                }
                for (j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                    if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                        length += SMALL_FONT_WIDTH[j] + 2;
                        break;
                    }
                }

            }
        }

        if (type == 1) {

            for (i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    length += 4;
                }
                for (j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                    if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                        length += BIG_FONT_WIDTH[j] + 2;
                        break;
                    }

                }

            }
        }
        return length;
    }

    /**
     * Single-character version of stringWidth with the same rules, so summing it over a string
     * gives stringWidth's result.
     */
    public int charWidth(char c, int type) {
        int j, length;
        length = 0;
        if (type == 0) {
            if (c == ' ') {
                length += 4;
            }

            for (j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                if (SMALL_FONT_CHARACTER[j] == c) {
                    length += SMALL_FONT_WIDTH[j] + 2;
                    break;
                }
            }
        }
        if (type == 1) {
            if (c == ' ') {
                length += 4;
            }

            for (j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                if (BIG_FONT_CHARACTER[j] == c) {
                    length += BIG_FONT_WIDTH[j] + 2;
                    break;
                }
            }
        }
        return length;
    }
}
