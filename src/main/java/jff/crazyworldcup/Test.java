/*
 * Looks up LoadingScene by name, builds it through its (activity, camera, AsyncTask) constructor
 * with a null task, and calls init on it.
 */
package jff.crazyworldcup;

import android.os.AsyncTask;

import org.andengine.engine.camera.Camera;
import org.andengine.ui.activity.BaseGameActivity;

public class Test {
	public Test() {
		try{
			Class<?> c = Class.forName( "jff.crazyworldcup.LoadingScene" );
			BaseGameActivity main = GameManager.getInstance().getMainActivity();
			BaseScene t = (BaseScene)c.getConstructor( BaseGameActivity.class, Camera.class, AsyncTask.class ).newInstance( main, main.getEngine().getCamera(), null );
			t.init();
		} catch( Exception e ) {
			// Any reflective or init failure becomes unchecked.
			throw new RuntimeException( e );
		}
		
	}
}
