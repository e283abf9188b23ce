/* Plain stand-in for AndEngine's Font: measures text with Android's Paint; no glyphs are drawn. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	/** Nothing is drawn here, so there is no texture to load. */
	public void load() {
	}

	/** Nothing was loaded, so there is nothing to unload. */
	public void unload() {
	}

	/** Nothing is drawn here, so there are no glyphs to prepare. */
	public void prepareLetters(char... pCharacters) {
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}
}
