/*
 * Tests launch the game headless and read its state straight from the canvas fields and from the
 * static M.GameScreen. start() runs before each test and finds the canvas. Every other helper
 * drives it through frame(). press() and pressAction() send a key and then run one frame, so the
 * key's effect is visible at once. toMenu() must come before any menu key, because the game starts
 * on the splash screen.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Each test starts the suite afresh in the emulator without a window, with an empty record store,
 * and plays it through the canvas that the MIDlet makes current. Keys go through the emulator's
 * event queue as a user's would, and frame() runs one more repaint of the game's own loop.
 */
public class GameTest {

    private MIDlet midlet;
    private main canvas;

    @Before
    public void start() throws InterruptedException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "hello.HelloMIDlet"});
        // The game's identity is kept so that the exit test can tell when another game has
        // replaced it.
        midlet = MIDletBridge.getCurrentMIDlet();
        // setCurrent takes effect on the event thread
        for (int i = 0; i < 100 && canvas == null; i++) {
            // This waits at most 100 × 20 ms, about two seconds; if nothing shows, canvas stays
            // null.
            Thread.sleep(20);
            canvas = (main) Display.getDisplay(midlet).getCurrent();
        }
    }

    private void frame() {
        canvas.repaint();
        // serviceRepaints blocks until the queued paint has run, so each call is one finished
        // frame.
        canvas.serviceRepaints();
    }

    private void press(int key) {
        // Sending the key through the display access makes the canvas receive it as a device key
        // event.
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
        frame();
    }

    private void pressAction(int gameAction) {
        // getKeyCode maps the game action to this device's key code.
        press(canvas.getKeyCode(gameAction));
    }

    private void toMenu() {
        // At most 100 frames are run, enough for the splash screen to give way.
        for (int i = 0; i < 100 && M.GameScreen != M.GameStart; i++) {
            frame();
        }
        assertEquals(M.GameStart, M.GameScreen);
    }

    /** Plays until a penguin has scored, moving the scroll under the lowest falling penguin. */
    private void playUntilScore() {
        for (int i = 0; i < 2000 && canvas.current_score == 0; i++) {
            Player low = null;
            for (int p = 0; p < M.Pingon; p++) {
                Player pl = canvas.mPlayer[p];
                // Only falling penguins are candidates: not checked, not on a balloon, and still
                // left of mMaxX by their step. The one with the largest y is lowest on screen.
                if (!pl.isCheck && !pl.isBallon && pl.x < canvas.mMaxX - Math.abs(pl.dis) && (low == null || pl.y > low.y)) {
                    low = pl;
                }
            }
            // Steps are 9 wide and the dead zone is target−4..target+4. For a penguin at x 100 the
            // target is 86, so Surfacex 80 moves right to 89 and then stops. A move from below the
            // zone lands at most at target+4, so the scroll never swings back and forth.
            int target = low == null ? canvas.Surfacex : low.x - 14;
            if (canvas.Surfacex < target - 4) {
                pressAction(Canvas.RIGHT);
            } else if (canvas.Surfacex > target + 4) {
                pressAction(Canvas.LEFT);
            } else {
                frame();
            }
        }
    }

    /** Moves the scroll to the left edge, away from where penguins fall, and plays until ten are lost. */
    private void loseTen() {
        // Stepping left can end up to 8 pixels below zero, as playMovesScrollScoresAndEnds shows.
        while (canvas.Surfacex > 0) {
            pressAction(Canvas.LEFT);
        }
        for (int i = 0; i < 5000 && M.GameScreen == M.GamePlay; i++) {
            frame();
        }
        assertEquals(M.GameOver, M.GameScreen);
    }

    @Test
    public void splashGivesWayToMenu() throws InterruptedException {
        assertEquals(M.GameSplash, M.GameScreen);
        // only the game's own repaint loop moves it on here
        for (int i = 0; i < 100 && M.GameScreen == M.GameSplash; i++) {
            Thread.sleep(100);
        }
        assertEquals(M.GameStart, M.GameScreen);
    }

    @Test
    public void menuSelectionWraps() {
        toMenu();
        pressAction(Canvas.UP);
        // Up from item 0 wraps to 3, so the menu has items 0 to 3.
        assertEquals(3, canvas.mMenuSelect);
        pressAction(Canvas.DOWN);
        assertEquals(0, canvas.mMenuSelect);
        pressAction(Canvas.DOWN);
        pressAction(Canvas.DOWN);
        pressAction(Canvas.DOWN);
        pressAction(Canvas.DOWN);
        assertEquals(0, canvas.mMenuSelect);
        // keypad: 2 is up and 8 is down
        press(Canvas.KEY_NUM2);
        assertEquals(3, canvas.mMenuSelect);
        press(Canvas.KEY_NUM8);
        assertEquals(0, canvas.mMenuSelect);
        press(Canvas.KEY_NUM8);
        assertEquals(1, canvas.mMenuSelect);
    }

    @Test
    public void playMovesScrollScoresAndEnds() {
        toMenu();
        pressAction(Canvas.FIRE);
        assertEquals(M.GamePlay, M.GameScreen);
        int x = canvas.Surfacex;
        pressAction(Canvas.RIGHT);
        // Each left or right press moves the scroll 9 pixels.
        assertEquals(x + 9, canvas.Surfacex);
        pressAction(Canvas.LEFT);
        assertEquals(x, canvas.Surfacex);
        for (int i = 0; i < 40; i++) {
            pressAction(Canvas.RIGHT);
        }
        int right = canvas.Surfacex;
        // 40 presses cover 360 pixels, more than the travel. The scroll stops at the first step at
        // or past mMaxX minus its width.
        assertTrue(right >= canvas.mMaxX - canvas.mTex_Scroll.getWidth() && right < canvas.mMaxX - canvas.mTex_Scroll.getWidth() + 9);
        for (int i = 0; i < 40; i++) {
            pressAction(Canvas.LEFT);
        }
        assertTrue(canvas.Surfacex <= 0 && canvas.Surfacex > -9);

        playUntilScore();
        // One rescued penguin is worth 10 points.
        assertEquals(10, canvas.current_score);
        loseTen();
    }

    @Test
    public void gameOverKeepsBestThenPlaysAgainOrGoesBack() {
        toMenu();
        pressAction(Canvas.FIRE);
        // The score is set directly, so game over has a known value to store.
        canvas.current_score = 30;
        loseTen();
        // The record store holds the best score once one more frame has run.
        frame();
        assertEquals(30, canvas.readRecords1());
        // the screen keeps showing the final score until it is left
        assertEquals(30, canvas.current_score);
        pressAction(Canvas.FIRE);
        assertEquals(M.GamePlay, M.GameScreen);
        assertEquals(0, canvas.current_score);
        canvas.current_score = 20;
        loseTen();
        // Key code −7 leaves game over for the menu.
        press(-7);
        assertEquals(M.GameStart, M.GameScreen);
        pressAction(Canvas.FIRE);
        // A new game from the menu starts at 0, even though the last game ended at 20.
        assertEquals(0, canvas.current_score);
    }

    @Test
    public void highScoreShowsStoredBest() {
        canvas.writeRecord("40");
        toMenu();
        // Two downs select item 2, the high score.
        pressAction(Canvas.DOWN);
        pressAction(Canvas.DOWN);
        pressAction(Canvas.FIRE);
        assertEquals(M.GameScore, M.GameScreen);
        // Hscore is loaded from the store only after a frame is drawn.
        frame();
        assertEquals(40, canvas.Hscore);
        press(-7);
        assertEquals(M.GameStart, M.GameScreen);
    }

    @Test
    public void helpGoesBackToStart() {
        toMenu();
        pressAction(Canvas.DOWN);
        pressAction(Canvas.FIRE);
        assertEquals(M.GameHelp, M.GameScreen);
        pressAction(Canvas.FIRE);
        assertEquals(M.GameStart, M.GameScreen);
        // Returning from help resets the selection to 0.
        assertEquals(0, canvas.mMenuSelect);
    }

    @Test
    public void exitEndsTheMidlet() throws InterruptedException {
        toMenu();
        // Up from 0 selects item 3, exit.
        pressAction(Canvas.UP);
        // no frame after it: the ended MIDlet's display paints no more
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(canvas.getKeyCode(Canvas.FIRE));
        // This polls for up to about two seconds until the bridge reports a different game.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(20);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void scoreFontDrawsBigDigits() {
        Image image = Image.createImage(60, 20);
        Graphics g = image.getGraphics();
        new mfont().drawString(g, "1x2", 40, 0, 0, 1);
        int[] row = new int[60];
        // This reads the single pixel row at y = 5.
        image.getRGB(row, 0, 60, 0, 5, 60, 1);
        // Pixels 0–12 and 33 keep the background, while 13 and 32 share a colour, so the drawn
        // text covers that span.
        assertEquals(row[0], row[12]);
        assertTrue(row[13] != row[0]);
        assertEquals(row[13], row[32]);
        assertEquals(row[0], row[33]);
        // At size 1, "12" measures 24 pixels wide.
        assertEquals(24, mfont.stringWidth("12", 1));
    }
}
