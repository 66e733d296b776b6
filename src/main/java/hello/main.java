/*
 * Drives a game on a full-screen canvas. The constructor opens a record store and reads the stored
 * high score. It then loads every image, sets up balloons and player slots, and builds the game
 * object that does all the painting. run is a Runnable loop that repaints every 100 ms while
 * threadcheck is false, and paint hands each frame to mgame. keyPressed turns key presses into
 * menu moves, screen changes and horizontal moves of the scroll image, all keyed off the shared
 * M.GameScreen value.
 */
package hello;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class main extends Canvas implements Runnable, CommandListener {
    MIDlet mid;
    int app_state;
    game mgame;
    Display dis;
    /**
     * Index of the highlighted main-menu row, 0 to 3; keyPressed wraps it and draw_mainmenu marks
     * that row with the selector images.
     */
    int mMenuSelect = 0;
    int intup;
    /**
     * While true, run and public_late stop repainting.
     */
    public boolean threadcheck = false;
    int mMaxX;
    int mMaxY;
    /**
     * X of the scroll image, moved in 9-pixel steps by left and right keys during play; gameInIt
     * starts it at 50 and puts Surfacey at the bottom edge.
     */
    int Surfacex;
    int Surfacey;
    public Image mTex_BG;
    public Image mTex_Front;
    public Image mTex_Tree;
    public Image mTex_Scroll;
    public Image mTex_Ballon;
    public Image[] mTex_PlayerB;
    public Image[] mTex_Playery;
    public Image[] mTex_PlayerR;
    public Image mImg_Score;
    int px;
    int py;
    public Player[] mPlayer;
    public Ballon[] mBallon;
    public Random mRand;
    int y;
    int y1;
    mfont fstrip;
    int current_score;
    Image mImg_gameover;
    Image mImg_blackbg;
    Image mImg_logo;
    Image mImg_help;
    Image mImg_helpTex,  mImg_Exit,  mImg_Menu,  mImg_Hscore,  mImg_select1,  mImg_select2,  mImg_Start,  mImg_High_Score;
    private int score1;
    private RecordStore rs = null;
    private RecordStore rs_lev = null;
    /**
     * Name of the record store holding score records; opened in the constructor and removed by
     * deleteRecStore.
     */
    public static final String REC_STORE = "ff160";
    public static final String REC_STORE_LEV = "ff160";
    /**
     * High score read from the store when the canvas is built.
     */
    public int Hscore = 0;
    int counterwin = 0;
    static final String WIN_REC_STORE = "ff160";
    boolean isHigh = false;

    /**
     * Order matters: rs must be opened before readRecords1 uses it, and full-screen mode is set
     * before load so that gameInIt measures the full-screen width and height.
     */
    public main(MIDlet midlet) throws IOException {
        mid = midlet;
        openRecStore();
        Hscore = readRecords1();
        setFullScreenMode(true);
        load();
        mgame = new game(this);
        fstrip = new mfont();
        dis = Display.getDisplay(mid);
        // helper canvas, only used to query pointer support
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        canvas.hasPointerEvents();
    }

    /**
     * Loads every image from the JAR root, then calls gameInIt, which needs the scroll, balloon
     * and player images. Any failure is printed, and the remaining loads and gameInIt are skipped,
     * leaving later fields null.
     */
    public void load() {

        try {

            mImg_High_Score = Image.createImage("/highscore.png");

            mTex_BG = Image.createImage("/back.png");
            mTex_Front = Image.createImage("/front.png");

            mTex_Tree = Image.createImage("/tree.png");

            mTex_Scroll = Image.createImage("/scroll.png");

            mTex_Ballon = Image.createImage("/ballon.png");

            mTex_PlayerB = new Image[4];


            mTex_PlayerB[0] = Image.createImage("/b1.png");

            mTex_PlayerB[1] = Image.createImage("/b2.png");


            mTex_PlayerB[2] = Image.createImage("/b3.png");


            mTex_PlayerB[3] = Image.createImage("/b4.png");


            mTex_PlayerR = new Image[4];


            mTex_PlayerR[0] = Image.createImage("/r1.png");


            mTex_PlayerR[1] = Image.createImage("/r2.png");


            mTex_PlayerR[2] = Image.createImage("/r3.png");


            mTex_PlayerR[3] = Image.createImage("/r4.png");


            mTex_Playery = new Image[4];


            mTex_Playery[0] = Image.createImage("/y1.png");


            mTex_Playery[1] = Image.createImage("/y2.png");


            mTex_Playery[2] = Image.createImage("/y3.png");


            mTex_Playery[3] = Image.createImage("/y4.png");


            mImg_Score = Image.createImage("/score.png");

            mImg_help = Image.createImage("/help.png");

            mImg_logo = Image.createImage("/128x160_b2w.png");

            mImg_helpTex = Image.createImage("/help_img.jpg");

            mImg_select1 = Image.createImage("/sele1.png");

            mImg_select2 = Image.createImage("/sele2.png");

            mImg_Menu = Image.createImage("/menu.png");

            mImg_Exit = Image.createImage("/exit.png");

            mImg_Hscore = Image.createImage("/scor.png");

            mImg_Start = Image.createImage("/start.png");

            mImg_gameover = Image.createImage("/gameover.png");

            mImg_blackbg = Image.createImage("/black-bg.png");
            mImg_Hscore = Image.createImage("/scor.png");

            gameInIt();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the store, creating it if absent. On failure rs stays null, and later reads and writes
     * do nothing because their exceptions are swallowed.
     */
    public void openRecStore() {
        try {
            rs = RecordStore.openRecordStore(REC_STORE, true);
        } catch (Exception e) {
        }
    }

    /**
     * Walks record IDs 1 through getNumRecords, parsing each record's bytes as a decimal integer.
     * Each parse overwrites score1, so the last readable record wins. The 5-byte buffer is
     * replaced when a record is larger. Any exception (a missing ID, non-numeric text or a null
     * store) ends the loop, and the last good value is returned, or 0 if there was none.
     */
    public int readRecords1() {
        try {
            byte[] recData = new byte[5];
            int len;
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                if (rs.getRecordSize(i) > recData.length) {
                    recData = new byte[rs.getRecordSize(i)];
                }
                len = rs.getRecord(i, recData, 0);
                String ss = new String(recData, 0, len);
                score1 = Integer.parseInt(ss);
            }
        } catch (Exception e) {
        }
        System.out.println("score1-----" + score1);
        return score1;
    }

    /**
     * listRecordStores returns null when the MIDlet has no stores, so deletion is only tried when
     * some store exists; errors are ignored.
     */
    public void deleteRecStore() {
        if (RecordStore.listRecordStores() != null) {
            try {
                RecordStore.deleteRecordStore(REC_STORE);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Appends a new record rather than replacing one. Since readRecords1 keeps the last parsed
     * record, the newest write is the one read back.
     */
    public void writeRecord(String str) {
        byte[] rec = str.getBytes();
        try {
            rs.addRecord(rec, 0, rec.length);
        } catch (Exception e) {
        }
    }

    public void gameInIt() {
        mMaxX = getWidth();
        mMaxY = getHeight();
        Surfacex = 50;
        // Pins the scroll image to the bottom edge.
        Surfacey = mMaxY - mTex_Scroll.getHeight();
        mBallon = new Ballon[5];
        int i;
        // Balloons start stacked below the bottom edge at y = mMaxY + i*h + (i+1)*50. With a
        // 160-pixel screen and a 20-pixel balloon, the five start at 210, 280, 350, 420 and 490.
        for (i = 0; i < mBallon.length; i++) {
            mBallon[i] = new Ballon();
            mBallon[i].set(0, (mMaxY + (i * mTex_Ballon.getHeight()) + ((i + 1) * 50)), 0, 2);
        }
        // The player image is placed flush with the right edge and centred vertically.
        px = (mMaxX - mTex_PlayerB[0].getWidth());
        py = (mMaxY / 2) - (mTex_PlayerB[0].getHeight() / 2);
        y = getHeight() / 2;
        y1 = getWidth() / 2;
        // Fills all 50 Player slots up front, so no slot is null.
        mPlayer = new Player[50];
        for (i = 0; i < mPlayer.length; i++) {
            mPlayer[i] = new Player();
        }
        mRand = new Random();
        M.Level = 1;

        M.GameScreen = M.GameSplash;
    }

    public void gameReset() {
        mgame.gameReset();
    }

    /**
     * Rows are laid out from _X and _Y: start, help and high score are stacked below two
     * menu-image heights, and exit is pinned to the bottom. The two selector images go to the left
     * and right of the row chosen by mMenuSelect, at that row's y; a value outside 0 to 3 draws no
     * selector.
     */
    public void draw_mainmenu(Graphics g) {
        int diff = 3;
        int _X = getWidth() / 2 - mImg_Menu.getWidth() / 2 - 10;
        int _Y = getHeight() / 2 - mImg_Menu.getHeight() / 2 - diff - 50;
        int mMenu_x = _X - mImg_select1.getWidth() - 10;
        int mMenu_X1 = _X + mImg_Menu.getWidth() + diff + mImg_select1.getWidth();
        g.drawImage(mTex_BG, 0, 0, 0);
        g.drawImage(mImg_Menu, getWidth() / 2 - mImg_Menu.getWidth() / 2, mImg_Menu.getHeight() - 15, 0);
        g.drawImage(mImg_Start, _X, _Y + (mImg_Menu.getHeight() * 2), 0);
        g.drawImage(mImg_help, _X, _Y + (mImg_Menu.getHeight() * 2) + mImg_Start.getHeight(), 0);
        g.drawImage(mImg_Hscore, _X, _Y + (mImg_Menu.getHeight() * 3) + mImg_Start.getHeight(), 0);
        g.drawImage(mImg_Exit, _X, getHeight() - mImg_Exit.getHeight(), 0);
        if (mMenuSelect == 0) {
            g.drawImage(mImg_select1, mMenu_x, _Y + (mImg_Menu.getHeight() * 2), intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y + (mImg_Menu.getHeight() * 2), intup);
        }
        if (mMenuSelect == 1) {
            g.drawImage(mImg_select1, mMenu_x, _Y + (mImg_Menu.getHeight() * 2) + mImg_Start.getHeight(), intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y + (mImg_Menu.getHeight() * 2) + mImg_Start.getHeight(), intup);
        }
        if (mMenuSelect == 2) {
            g.drawImage(mImg_select1, mMenu_x, _Y + (mImg_Menu.getHeight() * 3) + mImg_Start.getHeight(), intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y + (mImg_Menu.getHeight() * 3) + mImg_Start.getHeight(), intup);
        }
        if (mMenuSelect == 3) {
            g.drawImage(mImg_select1, mMenu_x, getHeight() - mImg_Exit.getHeight(), intup);
            g.drawImage(mImg_select2, mMenu_X1, getHeight() - mImg_Exit.getHeight(), intup);
        }

    }

    public void pointerReleased(int x1, int y1) {
    }

    public void pointerPressed(int x1, int y1) {
    }

    /**
     * Does one repaint and then blocks the caller for one second, but only while threadcheck is
     * false; otherwise it returns at once.
     */
    public void public_late() throws InterruptedException {
        if (!threadcheck) {
            repaint();
            Thread.sleep(1000);
        }
    }

    public void handle_menu2(int x1, int y1) throws IOException {
    }

    public void handle_menu(int x1, int y1) throws IOException {
    }

    /**
     * Strict bounds: with x = 10 and dx = 20, only x1 from 11 to 29 hits, so points on the
     * rectangle's edges miss.
     */
    public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
        if (x1 > x && x1 < x + dx) {
            if (y1 > y && y1 < y + dy) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The inner loop repaints every 100 ms while threadcheck is false. An InterruptedException
     * from sleep drops to the outer loop, which re-enters it, so run never returns.
     */
    public void run() {

        while (true) {
            try {
                while (true) {

                    if (!threadcheck) {

                        Thread.sleep(100);
                        repaint();
                    }
                }
            } catch (InterruptedException ex) {
            }
        }
    }

    public void paint(Graphics g) {
        mgame.paint(g);




    }

    /**
     * Keys are matched either by keypad code or by game action, so both the keypad and the
     * direction keys work.
     */
    protected void keyPressed(int key) {
        boolean querty = false;
        // Taken from the raw code before any remapping, so remapped keys are matched through key
        // alone.
        int gameKey = getGameAction(key);

        // Stops a rewritten code from being rewritten again by a later test.
        boolean keyChanged = false;

        // If none of the ten keypad numbers maps to a game action, the device is treated as a full
        // keyboard. The letter key codes below are then rewritten to keypad codes, so the later
        // tests work unchanged.
        if (getGameAction(Canvas.KEY_NUM0) == 0 && getGameAction(Canvas.KEY_NUM1) == 0 && getGameAction(Canvas.KEY_NUM2) == 0 && getGameAction(Canvas.KEY_NUM3) == 0 && getGameAction(Canvas.KEY_NUM4) == 0 && getGameAction(Canvas.KEY_NUM5) == 0 && getGameAction(Canvas.KEY_NUM6) == 0 && getGameAction(Canvas.KEY_NUM7) == 0 && getGameAction(Canvas.KEY_NUM8) == 0 && getGameAction(Canvas.KEY_NUM9) == 0) {
            querty = true;
            if (key == 106) {
                key = Canvas.KEY_POUND;
                keyChanged = true;
            }
            if (key == 117 && !keyChanged) {
                key = Canvas.KEY_STAR;
                keyChanged = true;
            }
            if (key == 109 && !keyChanged) {
                key = Canvas.KEY_NUM0;
                keyChanged = true;
            }
            if (key == 114 && !keyChanged) {
                key = Canvas.KEY_NUM1;
                keyChanged = true;
            }
            if (key == 116 && !keyChanged) {
                key = Canvas.KEY_NUM2;
                keyChanged = true;
            }
            if (key == 121 && !keyChanged) {
                key = Canvas.KEY_NUM3;
                keyChanged = true;
            }
            if (key == 102 && !keyChanged) {
                key = Canvas.KEY_NUM4;
                keyChanged = true;
            }
            if (key == 103 && !keyChanged) {
                key = Canvas.KEY_NUM5;
                keyChanged = true;
            }
            if (key == 104 && !keyChanged) {
                key = Canvas.KEY_NUM6;
                keyChanged = true;
            }
            if (key == 118 && !keyChanged) {
                key = Canvas.KEY_NUM7;
                keyChanged = true;
            }
            if (key == 98 && !keyChanged) {
                key = Canvas.KEY_NUM8;
                keyChanged = true;
            }
            if (key == 110 && !keyChanged) {
                key = Canvas.KEY_NUM9;
                keyChanged = true;
            }
        }
        // The scroll moves 9 pixels per press, and the range test uses the position from before
        // the step.
        if ((key == Canvas.KEY_NUM4 || gameKey == Canvas.LEFT) && M.GameScreen == M.GamePlay) {
            if (Surfacex > 0) {
                Surfacex -= 9;
            }
        }
        if ((key == Canvas.KEY_NUM6 || gameKey == Canvas.RIGHT) && M.GameScreen == M.GamePlay) {
            if (Surfacex < mMaxX - mTex_Scroll.getWidth()) {
                Surfacex += 9;

            }
        }
        // Menu navigation wraps: up from row 0 goes to row 3, and down from row 3 goes to row 0.
        if ((key == Canvas.KEY_NUM2 || gameKey == Canvas.UP) && M.GameScreen == M.GameStart) {
            mMenuSelect--;
            if (mMenuSelect == -1) {
                mMenuSelect = 3;
            }
        }
        if ((key == Canvas.KEY_NUM8 || gameKey == Canvas.DOWN) && M.GameScreen == M.GameStart) {
            mMenuSelect++;
            if (mMenuSelect == 4) {
                mMenuSelect = 0;
            }
        }
        // The screen checks run in sequence on one press, so a screen change made by one check is
        // seen by the next.
        if (key == Canvas.KEY_NUM5 || gameKey == Canvas.FIRE) {

            if (M.GameScreen == M.GameHelp) {
                M.GameScreen = M.GameStart;
                // Setting 5 keeps this same press from picking a menu row in the GameStart block
                // below, which finds no match and resets the selection to 0.
                mMenuSelect = 5;
            }
            if (M.GameScreen == M.GameOver) {
                // The game is reset before play resumes from the game-over screen.
                gameReset();
                M.GameScreen = M.GamePlay;
            }
            if (M.GameScreen == M.GameStart) {
                if (mMenuSelect == 0) {
                    M.GameScreen = M.GamePlay;
                }
                if (mMenuSelect == 1) {
                    M.GameScreen = M.GameHelp;
                }
                if (mMenuSelect == 2) {
                    M.GameScreen = M.GameScore;
                }
                if (mMenuSelect == 3) {
                    mid.notifyDestroyed();
                }

                // The selection goes back to the first row after any choice, so the menu opens on
                // start next time.
                mMenuSelect = 0;
            }




        }
        // Key code -7 leaves play, game over or the score screen for the menu; from game over, the
        // game is reset first.
        if (key == -7 || gameKey == -7) {
            if (M.GameScreen == M.GamePlay || M.GameScreen == M.GameOver || M.GameScreen == M.GameScore) {
                if (M.GameScreen == M.GameOver) {
                    gameReset();
                }
                M.GameScreen = M.GameStart;
            }
        }

    }

    protected void keyReleased(int key) {
        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    }

    protected void keyRepeated(int key) {
        System.out.println("i main ******");
    }

    /**
     * Any command routed here throws.
     */
    public void commandAction(Command c, Displayable d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
