/*
 * Holds the game's loaded textures and audio in one shared instance, keyed by the string constants
 * declared here. Loading code stores each asset with addResource or addAudio. Scenes later fetch
 * it by the same key and cast it to the concrete type they expect, such as a tiled region, Music
 * or Sound. Assets must be added before any scene reads them, since a lookup for an absent key
 * returns null. Textures and audio live in separate maps, so one key can name an entry in each.
 */
package jff.crazyworldcup;

import java.util.HashMap;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.opengl.texture.region.BaseTextureRegion;

public class ResourceManager {
	/*
	 * Main Menu Resource
	 */
	public static final String MAINMENU_BG = "mainmenu_bg";
	public static final String MAINMENU_IMG = "mainmenu_img";
	public static final String MAINMENU_TITLE = "mainmenu_title";
	public static final String MAINMENU_START = "mainmenu_start";
	public static final String MAINMENU_MUSIC = "mainmenu_music";

	public static final String TEMP_BG = "tmp_bg";
	public static final String TEMP_TXT = "tmp_txt";

	public static final String SUBMENU_BG = "submenu_bg";

	public static final String AD_BTN = "ad_btn";
	public static final String BTN_HOME = "btn_home";
	public static final String BTN_NEXT = "btn_next";
	public static final String BTN_SOUND = "btn_sound";
	public static final String BTN_YOUTUBE = "btn_youtube";
	public static final String BTN_REPLAY = "btn_replay";
	public static final String BTN_BG = "btn_bg";
	
	public static final String AD_RESULT_BG = "ad_rbg";
	public static final String AD_RESULT_START = "ad_rs";

	/**
	 * Beckham Game Resource
	 */
	public static final String GAME1_AD_KICK1 = "ad_game1_k1";
	public static final String GAME1_AD_KICK2 = "ad_game1_k2";
	public static final String GAME1_AD_KICK3 = "ad_game1_k3";
	/**
	 * Alias of AD_BTN, so both names read the same audio entry.
	 */
	public static final String GAME1_AD_BEE = AD_BTN;
	public static final String GAME1_AD_CROWD = "ad_game_crowd";
	public static final String GAME1_AD_WHISTLE = "ad_game1_whistle";

	public static final String GAME1_CLOCK = "g1_clock";
	public static final String GAME1_SIMEONE = "g1_simeone";
	public static final String GAME1_REFEREE = "g1_ref";
	public static final String GAME1_BECKHAM = "g1_beckham";
	public static final String GAME1_BG = "g1_bg";
	public static final String GAME1_INTRO = "g1_intro";
	public static final String GAME1_FXXK1 = "g1_fxxk1";
	public static final String GAME1_FXXK2 = "g1_fxxk2";
	public static final String GAME1_BG_PLAYER1 = "g1_bg_player1";
	public static final String GAME1_BG_PLAYER2 = "g1_bg_player2";
	public static final String GAME1_FRONT_PLAYER1 = "g1_fplayer1";
	public static final String GAME1_FRONT_PLAYER2 = "g1_fplayer2";
	public static final String GAME1_ENDGAME = "g1_endgame";
	
	public static final String RESULT_BG = "result_bg";
	public static final String RESULT_GRADES = "result_grades";

	/**
	 * Start
	 */
	public static final String START_1 = "start1";
	public static final String START_2 = "start2";
	public static final String START_3 = "start3";
	public static final String START_SKIP = "start_skip";
	public static final String START_TEXT = "start_txt";

	/**
	 * Loading Scene
	 */
	public static final String LOADING = "loading";
	public static final String LOADING_CHAR = "loading_char";

	/**
	 * Created eagerly when the class loads; the private constructor leaves this as the only
	 * instance.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	private HashMap<String, BaseTextureRegion> resource;
	private HashMap<String, BaseAudioEntity> musicResource;

	private ResourceManager() {
		this.resource = new HashMap<String, BaseTextureRegion>();
		this.musicResource = new HashMap<String, BaseAudioEntity>();
	}

	/**
	 * Returns null for a name never added; callers cast the result, so the stored region must
	 * match the type they cast it to or the cast throws.
	 */
	public BaseTextureRegion getResource(String resourceName) {
		return this.resource.get(resourceName);
	}

	/**
	 * A second add under the same name replaces the earlier region.
	 */
	public void addResource(String name, BaseTextureRegion resource) {
		this.resource.put(name, resource);
	}

	/**
	 * Follows the same replace-on-duplicate rule as addResource, but in the separate audio map.
	 */
	public void addAudio(String name, BaseAudioEntity music) {
		musicResource.put(name, music);
	}

	/**
	 * Returns null for a name never added; callers cast the result to Music or Sound.
	 */
	public BaseAudioEntity getAudio(String name) {
		return this.musicResource.get(name);
	}
	
	public static ResourceManager getInstance(){
		return INSTANCE;
	}
}
