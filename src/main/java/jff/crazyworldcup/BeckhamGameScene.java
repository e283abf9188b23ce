/*
 * Runs a timed tapping mini-game: each tap during play counts as a kick, but a tap while the
 * referee faces the pitch ends the round at once. Two one-shot timers take turns on the scene. The
 * interval timer turns the referee round and arms the action timer, whose callback turns him back
 * and re-arms the interval timer, and invalidFlag carries the referee's state to the touch
 * handler. A one-second countdown also ends the round at zero, and both endings go through
 * showEndAnimation, which after two seconds calls endGame to fade every child and switch to a
 * result scene graded from the success count. The constructor builds everything through init;
 * instructions come first, then startGame begins play, and restart rebuilds the scene through
 * init.
 */
package jff.crazyworldcup;

import java.util.ArrayList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class BeckhamGameScene extends BaseGameScene {
	private RefereeIntervalCallback refIntervalCallback;
	private RefereeActionCallback refActionCallback ;
	/**
	 * Round length in seconds; the countdown handler takes one off per tick, so the round ends on
	 * the 25th tick.
	 */
	private final int TOTAL_TIME = 25;
	/**
	 * Random delays are Math.random() * 3 + 1, so each referee phase lasts between 1 and just
	 * under 4 seconds.
	 */
	private final int INTERVAL_THRESHOLD = 3;
	/**
	 * Milliseconds per referee frame; a four-frame turn therefore takes 400 ms.
	 */
	private final long REF_FRAMERATE = 100;
	/**
	 * Only the two front players loop at this per-frame rate.
	 */
	private final long BECKHAM_FRAMERATE = 150;

	private int currentTime = TOTAL_TIME;
	/**
	 * Set once the referee's turning animation has finished, and cleared when the action timer
	 * fires; a tap while it is set ends the round instead of scoring.
	 */
	private boolean invalidFlag = false;
	private AnimatedSprite referee, beckham, simone, front_player1,
			front_player2,bg_player2;
	private Font mFont;
	private Sprite fxxk2, fxxk1,clock,endGame_ref;
	/**
	 * interval and duration are written by a timer callback and read later by the Runnable it
	 * queues, so they are kept in fields.
	 */
	private float f1_max_x, f1_max_y, f2_max_x, f2_max_y,duration,interval;
	private Music bgCrowd;
	private Text timer, points;
	private LoopEntityModifier looper;
	private TimerHandler countDownTimeHandler,refIntervalHandler,refActionHandler;
	private Sound whistle;
	/**
	 * Set when startGame begins play and cleared when either ending starts; touches and the
	 * countdown act only while it is true.
	 */
	private boolean isStart = false;

	private int success = 0, fail = 0;
	private String pointStr = "Success: %s, Fail: %s";
	private Sprite intro,skip;

	/**
	 * Three kick sounds; one is chosen at random for every accepted tap.
	 */
	private Sound[] kickSoundArr = new Sound[3];

	public BeckhamGameScene(BaseGameActivity mEngine, Camera camera) {
		super(mEngine, camera);
		init();
	}

	protected void init() {
		ResourceManager resource = ResourceManager.getInstance();

		// The atlas holds glyphs at size 90 with a 5-pixel black stroke, and prepareLetters
		// renders the digits 0 to 9 up front for the countdown text.
		FontFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(mEngine
				.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		mFont = FontFactory.createStrokeFromAsset(mEngine.getFontManager(),
				fontTexture, mEngine.getAssets(), "vtc_regular.ttf", 90, true,
				Color.WHITE_ABGR_PACKED_INT, 5, Color.BLACK_ARGB_PACKED_INT);
		mFont.load();
		mFont.prepareLetters(new char[] { '0', '1', '2', '3', '4', '5', '6',
				'7', '8', '9' });

		timer = new Text(0, 1100, mFont, Integer.toString(TOTAL_TIME), 255,
				mEngine.getVertexBufferObjectManager());
		// The timer is centred from its initial two-digit width, and the clock icon sits 22 pixels
		// to its left.
		timer.setX((GameManager.CAMERA_WIDTH - timer.getWidth()) / 2);

		this.attachChild(timer);

		clock = new Sprite(0, 1085, resource.getResource("g1_clock"),
				mEngine.getVertexBufferObjectManager());
		clock.setX(timer.getX() - clock.getWidth() - 22);
		this.attachChild(clock);

		points = new Text(300, 1150, mFont, String
				.format(pointStr, success, fail), 255, mEngine
				.getVertexBufferObjectManager());

		// bg
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, resource
				.getResource("g1_bg"), mEngine.getVertexBufferObjectManager()));
		setBackground(bg);

		// Beckham
		beckham = new AnimatedSprite(225, 806, (TiledTextureRegion) resource
				.getResource("g1_beckham"), mEngine
				.getVertexBufferObjectManager());
		// Beckham shows frame 0 for one second, during which kicks are refused.
		beckham.animate(new long[] { 1000 }, new int[] { 0 }, false);
		this.attachChild(beckham);

		// Simeone
		simone = new AnimatedSprite(200, 610, (TiledTextureRegion) resource
				.getResource("g1_simeone"), mEngine
				.getVertexBufferObjectManager());
		simone.setCurrentTileIndex(0);
		this.attachChild(simone);

		// bg_player1
		Sprite bg_player1 = new Sprite(143, 0,resource.getResource("g1_bg_player1"),mEngine.getVertexBufferObjectManager());
		this.attachChild(bg_player1);

		// bg_player2
		bg_player2 = new AnimatedSprite(426, 0,(TiledTextureRegion) resource.getResource("g1_bg_player2"),mEngine.getVertexBufferObjectManager());
		this.attachChild(bg_player2);

		// referee
		referee = new AnimatedSprite((GameManager.CAMERA_WIDTH - resource.getResource("g1_ref")
				.getWidth()) / 2, 31, (TiledTextureRegion) resource
				.getResource("g1_ref"), mEngine.getVertexBufferObjectManager());
		referee.setCurrentTileIndex(8);
		this.attachChild(referee);

		// front_player1
		front_player1 = new AnimatedSprite(138, 198, (TiledTextureRegion) resource
				.getResource("g1_fplayer1"), mEngine.getVertexBufferObjectManager());
		this.attachChild(front_player1);

		// fxxk1
		fxxk1 = new Sprite(0, 0, resource.getResource("g1_fxxk1"), mEngine
				.getVertexBufferObjectManager());
		// fxxk1 is anchored so its bottom-right corner sits at (150, 205), beside front_player1;
		// startGame jitters it from this point.
		f1_max_x = 150 - fxxk1.getWidth();
		f1_max_y = 205 - fxxk1.getHeight();
		fxxk1.setPosition(f1_max_x, f1_max_y);
		fxxk1.setVisible(false);
		this.attachChild(fxxk1);

		// front_player2
		front_player2 = new AnimatedSprite(417, 177, (TiledTextureRegion) resource
				.getResource("g1_fplayer2"), mEngine
				.getVertexBufferObjectManager());
		this.attachChild(front_player2);
		
		// fxxk2
		fxxk2 = new Sprite(0, 0, resource.getResource("g1_fxxk2"), mEngine
				.getVertexBufferObjectManager());
		// fxxk2's left edge sits at 400 plus front_player2's width, with its bottom at y 190, so
		// it mirrors fxxk1 on the other side.
		f2_max_x = 400 + front_player2.getWidth();
		f2_max_y = 190 - fxxk2.getHeight();
		fxxk2.setPosition(f2_max_x, f2_max_y);
		fxxk2.setVisible(false);
		this.attachChild(fxxk2);

		// endgame
		endGame_ref = new Sprite(0, 0, resource.getResource("g1_endgame"),
				mEngine.getVertexBufferObjectManager());
		// Centred vertically and then raised by 200 pixels; it is attached only when
		// showEndAnimation runs.
		endGame_ref.setY((GameManager.CAMERA_HEIGHT - endGame_ref.getHeight()) / 2 - 200);

		kickSoundArr[0] = (Sound) resource.getAudio("ad_game1_k1");
		kickSoundArr[1] = (Sound) resource.getAudio("ad_game1_k2");
		kickSoundArr[2] = (Sound) resource.getAudio("ad_game1_k3");
		this.whistle = (Sound) resource.getAudio("ad_game1_whistle");
		this.bgCrowd = (Music) resource.getAudio("ad_game_crowd");
		
		refIntervalCallback = new RefereeIntervalCallback();
		refActionCallback = new RefereeActionCallback();
		// Both referee timers start with a placeholder 1-second period and no auto-reset; each
		// callback sets the real random period on the other timer before registering it.
		refIntervalHandler = new TimerHandler(1.0f, false, refIntervalCallback);
		refActionHandler = new TimerHandler(1.0f, false, refActionCallback);
	}

	@Override
	protected void showInstruction() {
		// A half-transparent black layer with alpha blending dims the scene behind the instruction
		// picture; endGame fades Rectangles from 0.5 to match this alpha.
		overlay = new Rectangle(0, 0, GameManager.CAMERA_WIDTH, GameManager.CAMERA_HEIGHT, mEngine
				.getVertexBufferObjectManager());
		overlay.setColor(Color.BLACK);
		overlay.setAlpha(0.5f);
		overlay.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.attachChild(overlay);

		intro = new Sprite(0, 0, ResourceManager.getInstance().getResource(
				"g1_intro"), mEngine.getVertexBufferObjectManager());

		skip = new Sprite(0, 0, ResourceManager.getInstance().getResource(
				"start_skip"), mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Sound s = (Sound) ResourceManager.getInstance()
						.getAudio("ad_btn");
				s.play();
				// The touch area is unregistered first so that later taps cannot call
				// showStartAnimation again; the pulse loop is removed before both sprites are
				// hidden and detached.
				BeckhamGameScene.this.unregisterTouchArea(this);
				this.unregisterEntityModifier(looper);
				this.setAlpha(0);
				intro.setAlpha(0);
				this.detachSelf();
				intro.detachSelf();

				showStartAnimation();
				return super.onAreaTouched(pSceneTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		skip.setX((GameManager.CAMERA_WIDTH - skip.getWidth()) / 2);
		skip.setY((GameManager.CAMERA_HEIGHT - skip.getHeight()) / 2);

		this.attachChild(intro);

		// The skip button appears only two seconds after the instructions. It then pulses its
		// alpha between 0.5 and 1, taking 0.8 seconds each way, in an endless loop.
		this.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				BeckhamGameScene.this.attachChild(skip);
				BeckhamGameScene.this.registerTouchArea(skip);
				skip.setAlpha(0.1f);

				AlphaModifier alphaShowEffect = new AlphaModifier(0.8f, 0.5f,
						1.0f);
				AlphaModifier alphaHideEffect = new AlphaModifier(0.8f, 1.0f,
						0.5f);

				SequenceEntityModifier mixedEffect = new SequenceEntityModifier(
						alphaShowEffect, alphaHideEffect);

				looper = new LoopEntityModifier(mixedEffect);

				skip.registerEntityModifier(looper);
			}
		}));
	}

	@Override
	protected void startGame() {

		// The referee idles looking away on frames 8 to 11, and bg_player2 repeats a four-step
		// loop of 4 seconds in total.
		referee.animate(generateFrameRateArr(4),new int[]{8,9,10,11},true);
		bg_player2.animate(new long[] { 500, 500, 2500, 500 },new int[] { 0, 1, 0, 1 }, true);	
		front_player1.animate( BECKHAM_FRAMERATE, true);
		front_player2.animate(BECKHAM_FRAMERATE, true);

		fxxk1.setVisible(true);
		// Every 0.08 s both overlays jump by the same random offset in [0, 20). fxxk1 moves right
		// and down from its anchor while fxxk2 moves left and down, so they shake as a mirrored
		// pair.
		fxxk1.registerUpdateHandler(new TimerHandler(0.08f, true,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						float randX = (float) (Math.random() * 20);
						float randY = (float) (Math.random() * 20);

						fxxk1.setPosition(f1_max_x + randX, f1_max_y
								+ randY);

						fxxk2.setPosition(f2_max_x - randX, f2_max_y
								+ randY);
					}
				}));

		fxxk2.setVisible(true);
		
		countDownTimeHandler = new TimerHandler(1.0f, true,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The first tick shows 24; on the 25th tick currentTime reaches 0 and the
						// round ends, so the text never shows 0.
						currentTime--;

						// time is up while the game is still running
						if (currentTime <= 0 && isStart) {
							pTimerHandler.setAutoReset(false);
							timer.detachSelf();
							isStart = false;
							showEndAnimation();

						} else if (!isStart) {
							// Once a foul has ended the round, the handler stops repeating instead
							// of counting on.
							pTimerHandler.setAutoReset(false);

						} else if (currentTime > 0) {
							timer.setText("" + currentTime);
						}
					}
				});
		
		this.registerUpdateHandler(countDownTimeHandler);

		isStart = true;
		if (GameManager.getInstance().isMusicEnabled()) {
			bgCrowd.setLooping(true);
			bgCrowd.play();
		}
		
		// The first referee turn comes after 1 to just under 3 seconds; reset clears any elapsed
		// time the handler still holds.
		refIntervalHandler.setTimerSeconds( (float) (Math.random()*2 + 1) );
		refIntervalHandler.reset();
		refIntervalHandler.setAutoReset(false);
		this.registerUpdateHandler(refIntervalHandler);
	}

	/**
	 * Returns count equal frame times of REF_FRAMERATE; for example, 4 gives {100, 100, 100, 100}.
	 */
	private long[] generateFrameRateArr(int count){
		long[] frameRateArr = new long[count];
		for(int i=0; i<count; i++)
			frameRateArr[i] = REF_FRAMERATE;
		
		return frameRateArr;
	}
	
	/**
	 * Builds the referee's looping idle sequence from three rounds of frames 8 to 11, each
	 * followed, with probability about one half, by a short feint of either 15, 14, 13 or 7, 6, 5.
	 * The result holds 12 to 21 frames at 100 ms each. For example, a feint only in the second
	 * round gives 8, 9, 10, 11, 8, 9, 10, 11, 15, 14, 13, 8, 9, 10, 11, which is a 1.5 s loop.
	 */
	private AnimationActionIndex getRefereeActionIndex(){
		ArrayList<Integer> actionIndex = new ArrayList<Integer>();
		ArrayList<Integer> arr = new ArrayList<Integer>();
		int i;
		
		arr.add(8);
		arr.add(9);
		arr.add(10);
		arr.add(11);
		
		for(i=0; i< 3; i++){
			actionIndex.addAll(arr);
			
			if(Math.random() > 0.5){
				if(Math.random() > 0.5){
					actionIndex.add(15); actionIndex.add(14);actionIndex.add(13);
				}else{
					actionIndex.add(7); actionIndex.add(6);actionIndex.add(5);
				}
			}
		}
		
		int[] indexArr = new int[actionIndex.size()];
		long[] timeArr = new long[actionIndex.size()];
		for(i=0; i< actionIndex.size();i++){
			indexArr[i] = actionIndex.get(i);
			timeArr[i] = REF_FRAMERATE;
		}
		
		return new AnimationActionIndex(indexArr, timeArr);
	}
	
	@Override
	public int getResult() {
		int result;
		
		// Lower result is better: 61+ gives S, 51-60 gives A, 31-50 gives B, 11-30 gives C, 10 or
		// fewer gives D.
		if (success > 60)
			result = GameManager.GRADE_S;
		else if (success > 50)
			result = GameManager.GRADE_A;
		else if (success > 30)
			result = GameManager.GRADE_B;
		else if (success > 10)
			result = GameManager.GRADE_C;
		else
			result = GameManager.GRADE_D;
		
		return result;		
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		// Only press-down events count, and only while play is on and Beckham's 230 ms kick
		// animation (or the opening one-second frame) has finished, so fast tapping scores at most
		// about four kicks a second.
		if (isStart && !pSceneTouchEvent.isActionUp() && pSceneTouchEvent.isActionDown()
				&& !beckham.isAnimationRunning()) {
			
			// A tap while the referee watches ends the round at once: the countdown is stopped and
			// success stays unchanged, though the kick animation and sound below still play.
			if (invalidFlag) {
				currentTime = 0;
				timer.detachSelf();
				isStart = false;
				this.unregisterUpdateHandler(countDownTimeHandler);
				showEndAnimation();				
			} else {
				success++;
			}
			
			points.setText(String.format(pointStr, success, fail));

			beckham.animate( new long[] { 80, 150 }, new int[] { 1, 0 }, false);
			
			// One random value picks both effects. Above 0.6 plays sound 1, from 0.3 to 0.6 plays
			// sound 0, and otherwise sound 2; above 0.5 Simeone shows tile 1, otherwise tile 2,
			// before returning to tile 0.
			double d = Math.random();
			
			if (GameManager.getInstance().isMusicEnabled()) {
				if (d > 0.3 && d <= 0.6) {
					kickSoundArr[0].play();
				} else if (d > 0.6) {
					kickSoundArr[1].play();
				} else {
					kickSoundArr[2].play();
				}	
			}			
			
			simone.animate(new long[] { 80, 150 }, (d > 0.5) ? new int[] { 1,
					0 } : new int[] { 2, 0 }, false);
		}

		return super.onSceneTouchEvent(pSceneTouchEvent);

	}

	@Override
	protected void endGame() {
		// The referee timers are unregistered through the update-thread queue, the same queue
		// their own re-registrations go through.
		mEngine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				BeckhamGameScene.this.unregisterUpdateHandler(refActionHandler);
				BeckhamGameScene.this.unregisterUpdateHandler(refIntervalHandler);	
			}
		});
		
		
		// Every child fades to 0 over 0.5 s, with Rectangles starting from 0.5. Only the last
		// child in the list gets the modifier that, when its fade ends, builds the ResultScene
		// from this scene, detaches this scene and makes the result scene current.
		ListIterator<IEntity> listIterator = mChildren.listIterator();
		float fadeOutTime = 0.5f;
		while (listIterator.hasNext()) {
			IEntity obj = listIterator.next();
			float startAlpha = (obj instanceof Rectangle) ? 0.5f : 1;

			if (listIterator.hasNext()) {
				obj.registerEntityModifier(new AlphaModifier(fadeOutTime,
						startAlpha, 0));
			} else {
				obj.registerEntityModifier(new AlphaModifier(fadeOutTime,
						startAlpha, 0) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						ResultScene result = new ResultScene(mEngine, camera,
								BeckhamGameScene.this);
						BeckhamGameScene.this.detachSelf();
						
						mEngine.getEngine().setScene(result);
						
						super.onModifierFinished(pItem);
					}
				});
			}
		}
	}

	@Override
	protected void showEndAnimation() {
		referee.stopAnimation();
		
		if (GameManager.getInstance().isMusicEnabled()) {
			bgCrowd.pause();
			whistle.play();
		}

		attachChild(overlay);
		attachChild(endGame_ref);

		// Play freezes for two seconds on the end picture, with the whistle if music is on, before
		// the fade begins.
		this.registerUpdateHandler(new TimerHandler(2, false, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				endGame();
			}
		}));
	}

	@Override
	protected void restart() {
		// The counters return to their starting values before init rebuilds every sprite, timer
		// and sound reference.
		currentTime = TOTAL_TIME;
		invalidFlag = false;
		success = 0;
		fail = 0;

		this.detachChildren();
		// The last round's font texture goes before init() loads a new one.
		mFont.unload();
		
		this.init();
		this.showStartAnimation();
	}
	
	/**
	 * Fires when the referee's wait is over: he turns toward the pitch over four 100 ms frames.
	 * Only when that animation finishes does invalidFlag become true, and he then loops the
	 * watching frames 0 to 3. The callback then queues the action timer with a fresh 1 to 4 second
	 * period.
	 */
	private class RefereeIntervalCallback implements ITimerCallback{		
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Nothing happens once the countdown has reached zero, so a timer firing during the
			// end sequence leaves the referee and the flag alone.
			if(currentTime <= 0)
				return;
			
			interval = (float) ( Math.random() * INTERVAL_THRESHOLD + 1);
			referee.stopAnimation();
			
			int[] actionIndex = ( Math.random() > 0.5 )? new int[]{ 14, 13, 12, 11 } : new int[]{ 7, 6, 5, 4 };
			referee.animate(generateFrameRateArr(actionIndex.length), actionIndex, false,new AnimatedSprite.IAnimationListener() {
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {}
				
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
				
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
				
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					invalidFlag = true;
					referee.animate(generateFrameRateArr(4),new int[]{0, 1, 2, 3},true);
				}
			});
			
			mEngine.runOnUpdateThread(new Runnable() {
				public void run() {
					refActionHandler.setTimerSeconds(interval);
					refActionHandler.reset();
					refActionHandler.setAutoReset(false);
					
					// The interval handler is unregistered only while the scene holds more than
					// one update handler; the action handler is registered either way.
					if(BeckhamGameScene.this.getUpdateHandlerCount() > 1){
						BeckhamGameScene.this.unregisterUpdateHandler(refIntervalHandler);
					}
					BeckhamGameScene.this.registerUpdateHandler(refActionHandler);
				}
			});
		}
	}

	/**
	 * Fires when the watching period ends. invalidFlag is cleared at once, so taps score again
	 * straight away, while the referee plays his eight-frame turn back and then loops a fresh
	 * random idle sequence. It re-arms the interval timer with a new 1 to 4 second period, which
	 * closes the cycle.
	 */
	public class RefereeActionCallback implements ITimerCallback{
		public void onTimePassed(TimerHandler pTimerHandler) {
			if(currentTime <= 0)
				return;
			
			duration = (float) ( Math.random() * INTERVAL_THRESHOLD + 1);
			referee.stopAnimation();
			invalidFlag = false;
			
			int[] actionIndex =  ( Math.random() > 0.5 )? new int[]{ 11, 12, 13, 14, 8, 9, 10, 11 } : new int[]{ 4,5,6,7, 8, 9, 10, 11 };
			
			referee.animate(generateFrameRateArr(actionIndex.length), actionIndex, false,new AnimatedSprite.IAnimationListener() {
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {}
				
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
				
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
				
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					AnimationActionIndex index = getRefereeActionIndex();					
					referee.animate(index.getTimeArr(), index.getIndexArr(), true);
				}
			});
			
			mEngine.runOnUpdateThread(new Runnable() {
				public void run() {				
					refIntervalHandler.setTimerSeconds(duration);
					refIntervalHandler.reset();
					refIntervalHandler.setAutoReset(false);

					BeckhamGameScene.this.unregisterUpdateHandler(refActionHandler);
					BeckhamGameScene.this.registerUpdateHandler(refIntervalHandler);
				}
			});
		}
	}
	
	/**
	 * Pairs frame indices with their per-frame durations, so getRefereeActionIndex can return both
	 * arrays as one value; entry i of each array belongs together.
	 */
	private class AnimationActionIndex{
		int[] indexArr;
		long[] timeArr;
		
		public AnimationActionIndex(int[] indexArr,long[] timeArr) {
			this.indexArr = indexArr;
			this.timeArr = timeArr;
		}
		
		public int[] getIndexArr() {
			return this.indexArr;
		}
		
		public long[] getTimeArr() {
			return this.timeArr;
		}
	}
}
