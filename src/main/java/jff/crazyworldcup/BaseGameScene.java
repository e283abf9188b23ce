/*
 * Runs the shared start countdown for the game scenes and declares the hooks each game scene
 * supplies. showStartAnimation loads the start1, start2, start3 and start_txt regions from
 * ResourceManager and centres a sprite for each. Each stage's finish handler detaches the current
 * sprite, attaches the next one and gives it a fresh grow-and-fade effect. After the text sprite's
 * own effect, the handler removes the text and the overlay and calls startGame. An update handler
 * on s3 starts the chain.
 */
package jff.crazyworldcup;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public abstract class BaseGameScene extends BaseScene {

	/**
	 * Countdown sprites, shown in the order s3, s2, s1; all three share one centred position.
	 */
	protected Sprite s1;
	protected Sprite s2;
	protected Sprite s3;
	/**
	 * Start text sprite, shown after s1 and detached just before startGame runs.
	 */
	protected Sprite txt;
	/**
	 * Rectangle detached together with the text when the countdown ends; this class does not
	 * create it.
	 */
	protected Rectangle overlay;

	/**
	 * Template effects: effect3 runs these instances directly, and the later stages run deep
	 * copies of them.
	 */
	protected ScaleModifier scale;
	protected AlphaModifier alpha;
	private ParallelEntityModifier effect3;

	public BaseGameScene(BaseGameActivity mEngine, Camera camera) {
		super(mEngine, camera);
	}

	/**
	 * Called by the loading task once this scene has become the engine's current scene.
	 */
	protected abstract void showInstruction();

	/**
	 * Called from the last finish handler of showStartAnimation, after the text and the overlay
	 * are detached.
	 */
	protected abstract void startGame();

	protected void showStartAnimation() {
		ResourceManager resource = ResourceManager.getInstance();
		TextureRegion s1TextureRegion = (TextureRegion) resource.getResource("start1");
		TextureRegion s2TextureRegion = (TextureRegion) resource.getResource("start2");
		TextureRegion s3TextureRegion = (TextureRegion) resource.getResource("start3");
		TextureRegion stxtTextureRegion = (TextureRegion) resource.getResource("start_txt");

		// Centres the region on the camera; for example, a 200-px-wide region on a 768-px-wide
		// camera gives x = (768 - 200) / 2 = 284.
		float x = (GameManager.CAMERA_WIDTH - s1TextureRegion.getWidth()) / 2f;
		float y = (GameManager.CAMERA_HEIGHT - s1TextureRegion.getHeight()) / 2f;
		s1 = new Sprite(x, y, s1TextureRegion, mEngine.getVertexBufferObjectManager());
		s2 = new Sprite(x, y, s2TextureRegion, mEngine.getVertexBufferObjectManager());
		s3 = new Sprite(x, y, s3TextureRegion, mEngine.getVertexBufferObjectManager());
		// The text region can differ in size from the countdown regions, so its centre is computed
		// separately.
		x = (GameManager.CAMERA_WIDTH - stxtTextureRegion.getWidth()) / 2f;
		y = (GameManager.CAMERA_HEIGHT - stxtTextureRegion.getHeight()) / 2f;
		txt = new Sprite(x, y, stxtTextureRegion, mEngine.getVertexBufferObjectManager());
		// Over 1 second each countdown sprite doubles in scale and fades from opaque to invisible.
		scale = new ScaleModifier(1f, 1f, 2f);
		alpha = new AlphaModifier(1f, 1f, 0f);
		// countdown 3 -> 2 -> 1, then the start text, then the game begins
		effect3 = new ParallelEntityModifier(scale, alpha) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				detachChild(s3);
				attachChild(s2);
				// Deep copies are needed because scale and alpha have already run to their end
				// inside effect3, and reusing them would not animate again.
				ParallelEntityModifier effect2 = new ParallelEntityModifier(scale.deepCopy(), alpha.deepCopy()) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						detachChild(s2);
						attachChild(s1);
						ParallelEntityModifier effect1 = new ParallelEntityModifier(scale.deepCopy(), alpha.deepCopy()) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								detachChild(s1);
								attachChild(txt);
								// The text starts four times its size at 30% opacity, shrinks to
								// 1.5x while turning opaque over 0.5 s, then fades out over
								// another 0.5 s.
								txt.setScale(4f);
								txt.setAlpha(0.3f);
								ScaleModifier scale2 = new ScaleModifier(0.5f, 4f, 1.5f);
								AlphaModifier alpha2 = new AlphaModifier(0.5f, 0.3f, 1f);
								ParallelEntityModifier effectTxt = new ParallelEntityModifier(scale2, alpha2);
								AlphaModifier alpha3 = new AlphaModifier(0.5f, 1f, 0f);
								// Overriding the sequence's finish handler ties startGame to the
								// end of the fade-out, not the shrink.
								SequenceEntityModifier sequence = new SequenceEntityModifier(effectTxt, alpha3) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										detachChild(txt);
										detachChild(overlay);
										startGame();
									}
								};
								txt.registerEntityModifier(sequence);
								effectTxt.setAutoUnregisterWhenFinished(true);
							}
						};
						s1.registerEntityModifier(effect1);
						effect1.setAutoUnregisterWhenFinished(true);
					}
				};
				s2.registerEntityModifier(effect2);
				effect2.setAutoUnregisterWhenFinished(true);
			}
		};
		this.attachChild(s3);
		// Registers effect3 from the update loop on the first frame in which s3 carries no
		// modifier, so the countdown starts once s3 is being updated in the scene.
		s3.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (s3.getEntityModifierCount() == 0) {
					s3.registerEntityModifier(effect3);
				}
			}
		});
		effect3.setAutoUnregisterWhenFinished(true);
	}

	protected abstract void showEndAnimation();

	protected abstract int getResult();

	protected abstract void endGame();

	protected abstract void restart();
}
