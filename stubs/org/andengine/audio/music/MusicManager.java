/* Plain stand-in for AndEngine's MusicManager: keeps the music's master volume; nothing is sounded. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
