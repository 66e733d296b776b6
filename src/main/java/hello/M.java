/*
 * Static fields shared by the game: screen codes that game.paint switches on, the current screen
 * in GameScreen, plus level and active player settings.
 */
package hello;

public class M {
	public static int	GameScreen	= 0;
	public static final int	GameStart	= 1;
	public static final int	GamePlay	= 2;
	public static final int	GameOver	= 3;
	public static final int	GameScore	= 7;
	public static final int	GameWin		= 5;
	public static final int	GameHelp	= 4;
	public static final int	GameAbout	= 6;
	public static final int	GameLogo	= 0;
	public static final int	GameSplash	= 8;
	
		
	public static int BGSPEED=3;
	
	public static int BIKE1=5;
	public static int BIKE2=8;
	public static int BIKE3=0;
	public static int BIKE4=4;
	public static int BIKE5=6;
	
	public static int Level=0;
	/**
	 * Number of mPlayer entries game updates and draws; gameReset sets it to 4 on level 1.
	 */
	public static int Pingon=0;
	
	
	
}
