/*
 * Process-wide singleton holding fixed layout and timing constants, five grade codes numbered 0 to
 * 4, the running game activity and a music on/off flag. The activity reference stays null until
 * setMainActivity is called, which MainActivity does while creating its engine options.
 */
package jff.crazyworldcup;

import org.andengine.ui.activity.BaseGameActivity;

public class GameManager {
	
	public static final boolean ISDEBUG = true;
	
	private static final GameManager INSTANCE = new GameManager();
	
	public static GameManager getInstance() {
		return INSTANCE;
	}
	
	private GameManager() {}
		
	public static final int CAMERA_WIDTH = 768;
	public static final int CAMERA_HEIGHT = 1280;
	
	public static final int LOADING_DURATION = 3000;
	
	public static final int GRADE_S = 0;
	public static final int GRADE_A = 1;
	public static final int GRADE_B = 2;
	public static final int GRADE_C = 3;
	public static final int GRADE_D = 4;
	
	
	
	private BaseGameActivity main;
	
	public void setMainActivity(BaseGameActivity main) {
		this.main = main;
	}
	
	public BaseGameActivity getMainActivity() {
		return main;
	}
	
	private boolean musicEnabled = true;
	
	public boolean isMusicEnabled() {
		return musicEnabled;
	}
	
	/**
	 * Toggles rather than sets, so two calls restore the original value; the flag starts as true.
	 */
	public void changeMusicEnabled() {
		this.musicEnabled = !musicEnabled;
	}
	
}
