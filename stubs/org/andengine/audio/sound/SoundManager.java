/* Plain stand-in for AndEngine's SoundManager: keeps the sounds' master volume; nothing is sounded. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
