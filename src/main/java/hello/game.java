/*
 * Draws each screen on an MIDP Canvas and runs play-screen logic using state held in main and in
 * M. paint picks a screen from M.GameScreen. On the play screen, DrawGamePlay calls gameLogic
 * before drawing, so each repaint advances balloons and players one step. Players fall, score when
 * landing on the scroll surface, ride balloons upward and respawn to the right. The tenth vertical
 * exit switches to game over.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas {

	int mMaxX, mMaxY;
	main mptr;
	int dead = 0;

	int bikeDis = 0;

	boolean result = false;

	int tempdead = 0;
	int count = 0;
	int count1 = 0;
	int total = 0;

	int SplashCount = 0;

	int bcount = 0;
	int bcount1 = 0;

	int val = 90;
	int Jump = 12;
	

	public int[] game_base;

	int fier = 3;
	int fireY = 0;

	game(main m) throws IOException {
		mptr = m;
		gameReset();
	}

	public void gameReset() {

		if (M.Level == 1) {

			M.Pingon = 4;
		

			// The remainder can be negative, so it spans -89..89; any value under 20 becomes 30,
			// e.g. -45 gives 30, keeping dis within 20..89.
			int _temp = mptr.mRand.nextInt() % val;
			if (_temp < 20)
				_temp = 30;

			mptr.mPlayer[0].set(mptr.mMaxX, 70, 2, 5, _temp);
			mptr.mPlayer[1].set(mptr.mMaxX + 100, 45, 2, 5, _temp);
			mptr.mPlayer[2].set(mptr.mMaxX + 200, 45, 2, 5, _temp);
			mptr.mPlayer[3].set(mptr.mMaxX + 300, 70, 2, 5, _temp);
			for (int i = 0; i < M.Pingon; i++) {
				mptr.mPlayer[i].isBallon = mptr.mPlayer[i].isCheck = mptr.mPlayer[i].isTouch = false;
			}

		}

		dead = 0;

		mptr.current_score = 0;

	}

	/**
	 * Codes not listed here, such as GameLogo, GameWin and GameAbout, draw nothing in this method.
	 */
	protected void paint(Graphics g) {
		switch (M.GameScreen) {
		case 9:
			DrawGamePlay(g);
			break;

		case M.GameStart:
			mptr.draw_mainmenu(g);
			break;

		case M.GameSplash:
			draw_splash(g);
			break;

		case M.GameHelp:
			DrawHelp(g);
			break;

		case M.GameOver:
			gameover(g);
			break;

		case M.GamePlay:
			DrawGamePlay(g);
			break;

		case M.GameScore:
			g.drawImage(mptr.mTex_BG, 0, 0, 0);
			g.drawImage(mptr.mImg_blackbg, getWidth() / 2
					- mptr.mImg_blackbg.getWidth() / 2 - 0, 0, 0);
			g.drawImage(mptr.mImg_High_Score, getWidth() / 2
					- mptr.mImg_High_Score.getWidth() / 2, getHeight() / 2
					- mptr.mImg_High_Score.getHeight() / 2 + 0, 0);
			mptr.Hscore = mptr.readRecords1();
			mptr.fstrip.drawString1(g, Integer.toString(mptr.Hscore),
					110, getHeight() / 2
							- mptr.mImg_High_Score.getHeight() / 2 + 40, 0, 1);
			break;

		}

	}

	public void DrawHelp(Graphics g) {

		g.drawImage(mptr.mImg_helpTex, 0, 0, 0);
	}

	/**
	 * The logo shows alone for 20 frames, then the front image is drawn over it; after frame 30
	 * the menu follows. Nothing in this class resets the counter.
	 */
	public void draw_splash(Graphics g) {
		SplashCount++;

		if (SplashCount > 30) {
			M.GameScreen = M.GameStart;

		}

		g.drawImage(mptr.mImg_logo, 0, 0, 0);

		if (SplashCount > 20) {

			g.drawImage(mptr.mTex_Front, 0, 0, 0);

		}

	}

	public void gameover(Graphics g) {

		g.drawImage(mptr.mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

		// This runs on every repaint, but once the record is rewritten the scores are equal and
		// the write is skipped.
		if (mptr.current_score > mptr.readRecords1()) {
			mptr.deleteRecStore();
			mptr.writeRecord(mptr.current_score + "");
		}

		g.drawImage(mptr.mImg_gameover, getWidth() / 2
				- mptr.mImg_gameover.getWidth() / 2 + 10, getHeight() / 2, 0);
		g.drawImage(mptr.mImg_blackbg, getWidth() / 2
				- mptr.mImg_blackbg.getWidth() / 2, 0, 0);

		mptr.fstrip.drawString1(g, Integer.toString(mptr.current_score),
				110,
				getHeight() / 2 - mptr.mImg_High_Score.getHeight() / 2 + 40, 0,
				1);

	}

	public void DrawGamePlay(Graphics g) {
		gameLogic();
		g.drawImage(mptr.mTex_BG, 0, 0, 0);
		mptr.fstrip.drawString(g, Integer.toString(mptr.current_score), mMaxX
				- mfont.stringWidth(Integer.toString(mptr.current_score),
						1) - 5, 6, 0, 1);
		g.drawImage(mptr.mTex_Tree, mptr.mMaxX - mptr.mTex_Tree.getWidth(),
				mptr.mMaxY / 2 - mptr.mTex_Tree.getHeight() / 2, 0);
		g.drawImage(mptr.mTex_Scroll, mptr.Surfacex, mptr.Surfacey, 0);
		
		int i;
		for (i = 0; i < mptr.mBallon.length; i++) {
			g.drawImage(mptr.mTex_Ballon, mptr.mBallon[i].x, mptr.mBallon[i].y, 0);
		}
		
		for (i = 0; i < M.Pingon; i++) {

			int temp = 0;
			if (count % 2 == 0)
				temp = 2;
			else
				temp = 3;
			g.drawImage(mptr.mTex_PlayerB[temp], mptr.mPlayer[i].x,
					mptr.mPlayer[i].y, 0);

		}

	}

	public void gameLogic() {
		count++;
		int i;
		for (i = 0; i < mptr.mBallon.length; i++) {
			
			mptr.mBallon[i].y-=mptr.mBallon[i].vy;
			
			// balloon left the top: put it back below the previous one
			if(mptr.mBallon[i].y < (0-mptr.mTex_Ballon.getHeight())){
				
				// Balloon 0 has no predecessor, so it follows the last balloon in the array.
				if(i==0){
					mptr.mBallon[i].y = mptr.mBallon[mptr.mBallon.length-1].y+mptr.mTex_Ballon.getHeight()+50;
				
				}else{
				mptr.mBallon[i].y =mptr.mBallon[i-1].y+mptr.mTex_Ballon.getHeight()+50; 
				
				}
				
				
				
			}			
		}

		for (i = 0; i < M.Pingon; i++) {

			if (mptr.mPlayer[i].x < (mptr.mMaxX - Math.abs(mptr.mPlayer[i].dis))
					&& (!mptr.mPlayer[i].isCheck)) {
				if(!mptr.mPlayer[i].isBallon){
				mptr.mPlayer[i].y += mptr.mPlayer[i].vy;
				}

			}
			
			
			
			// A player moves left while x exceeds mMaxX minus dis minus 15 and falls once x is
			// below mMaxX minus dis. For example, with mMaxX 240 and dis 40, it does both from 199
			// to 186, then drops straight down.
			if (mptr.mPlayer[i].x > (mptr.mMaxX - Math.abs(mptr.mPlayer[i].dis))
					- 15 && (!mptr.mPlayer[i].isCheck))

			{

				mptr.mPlayer[i].x -= mptr.mPlayer[i].vx;

			}
			
			
			for(int j=0;j<mptr.mBallon.length;j++){
				// Pickup needs the balloon midpoint right of the player and the balloon top within
				// 5 pixels above the player's bottom edge; only a vertical exit or gameReset
				// clears the flag.
				if((mptr.mBallon[j].x+mptr.mTex_Ballon.getWidth() /2) > mptr.mPlayer[i].x && mptr.mBallon[j].y< mptr.mPlayer[i].y + mptr.mTex_PlayerB[0].getHeight() && mptr.mBallon[j].y+5>mptr.mPlayer[i].y + mptr.mTex_PlayerB[0].getHeight()){
					mptr.mPlayer[i].isBallon = true;
				}
			}
			
			
			
			
			
			
			if(mptr.mPlayer[i].isBallon){
				mptr.mPlayer[i].y-=2; //  ballon speed
				
			}

			// A landing counts while the bottom edge is within 9 pixels below the surface top and
			// the sprite overlaps it horizontally; it adds 10 and starts a bounce.
			if (!mptr.mPlayer[i].isBallon
					&& mptr.Surfacex < (mptr.mTex_PlayerB[0].getWidth() + mptr.mPlayer[i].x)
					&& (mptr.Surfacex + mptr.mTex_Scroll.getWidth()) > mptr.mPlayer[i].x
					&& mptr.Surfacey < (mptr.mPlayer[i].y + mptr.mTex_PlayerB[i].getHeight())
					&& (mptr.Surfacey + 9) > (mptr.mPlayer[i].y + mptr.mTex_PlayerB[i].getHeight())) {

				mptr.current_score += 10;
				mptr.mPlayer[i].isTouch = true;
				mptr.mPlayer[i].isCheck = true;
			}
			
			
			if (mptr.mPlayer[i].isTouch && !mptr.mPlayer[i].isBallon) {

				mptr.mPlayer[i].isTouch = false;

			}
			// The bounce ends above a third of the screen, e.g. y below 106 when mMaxY is 320, so
			// falling resumes.
			if (mptr.mPlayer[i].isCheck) {
				if(!mptr.mPlayer[i].isBallon){
				mptr.mPlayer[i].y -= 4;
				if (mptr.mPlayer[i].x > mptr.mMaxX / 2) {
					mptr.mPlayer[i].x -= 2;
				} else {
					mptr.mPlayer[i].x -= 1;
				}
				if (mptr.mPlayer[i].y < mptr.mMaxY / 3) {
					mptr.mPlayer[i].isCheck = false;

				}
				}
			}
			// Respawns 100 pixels right of the previous player, wrapping from 0 to the last active
			// one; flags stay and dead is unchanged.
			if (mptr.mPlayer[i].x < -30) {

				int temp = 0;
				if (mptr.mRand.nextInt() % 2 != 0)
					temp = mptr.y;
				else
					temp = mptr.y1;

				int _temp = mptr.mRand.nextInt() % val;
				if (_temp < 20)
					_temp = 30;
				if (i == 0) {

					mptr.mPlayer[i].set(mptr.mPlayer[M.Pingon - 1].x + 100,
							temp, 2, 5, _temp);
				} else {
					mptr.mPlayer[i].set(mptr.mPlayer[i - 1].x + 100, temp, 2,
							5, _temp);
				}
				

			}

			// Unlike the left-edge case, this clears all flags and counts toward dead.
			if (mptr.mPlayer[i].y > (mptr.mMaxY) || mptr.mPlayer[i].y < 0) {

				int _temp, temp;
				temp = 0;

				if (mptr.mRand.nextInt() % 2 != 0)
					temp = mptr.y;
				else
					temp = mptr.y1;

				_temp = mptr.mRand.nextInt() % val;
				if (_temp < 20)
					_temp = 30;
				if (i == 0) {

					mptr.mPlayer[i].set(mptr.mPlayer[M.Pingon - 1].x + 100,
							temp, 2, 5, _temp);
				} else {
					mptr.mPlayer[i].set(mptr.mPlayer[i - 1].x + 100, temp, 2,5, _temp);
				}
				mptr.mPlayer[i].isBallon = false;
				mptr.mPlayer[i].isCheck = false;
				mptr.mPlayer[i].isTouch = false;
				dead++;
				if (dead == 10) {
					dead = 0;
					M.GameScreen = M.GameOver;

				}

			}

		}

	}


	/**
	 * True only when the point lies strictly inside the rectangle; a point on an edge, e.g. Fx
	 * equal to Sx, gives false.
	 */
	public boolean rectCollison(int mImg_Fx, int mImg_Sx, int mImg_Fy,
			int mImg_Sy, int mImg_W, int mImg_H) {

		boolean val = false;

		if (mImg_Fx > mImg_Sx && mImg_Fx < (mImg_Sx + mImg_W)
				&& mImg_Fy > mImg_Sy && mImg_Fy < (mImg_Sy + mImg_H)) {

			val = true;

		}

		return val;
	}

}
