/*
 * Plays one sound through either a SoundPool or a MediaPlayer, chosen by the state field;
 * loadSound switches to SoundPool mode and replaces any earlier pool. Loading finishes
 * asynchronously: SoundLoadListener sets loaded, and until then play() in SoundPool mode plays
 * nothing but still returns true. play() returns false only while the state is neither MediaPlayer
 * nor SoundPool.
 */
package belvinix.bl.ck.ms.tool.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

public final class SoundPlayer {

	private final String tag = "MsMedia";
	public static final int STATUS_UNPREPARED = 30000;
	public static final int STATUS_MEDIAPLAYER = 30001;
	public static final int STATUS_SOUNDPOOL = 30002;
	public static final int MESID_NOTICE = 21;
	private int state = STATUS_UNPREPARED;
	private Context context;
	private AudioManager audioManager = null;
	private AudioManager.OnAudioFocusChangeListener focusListener = null;
	Handler messageHandler = null;
	Handler handler;
	private MediaPlayer mediaPlayer = null;
	private SoundPool soundPool = null;
	private int soundId = 0;
	boolean loaded = false;

	public SoundPlayer(Context context) {
		Log.d(tag, "##onCreate##");
		this.context = context;
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean loadSound(int resId) {
		state = STATUS_SOUNDPOOL;
		Log.d(tag, "##SoundPool_setResources##");
		releaseSoundPool();
		// loaded is reset before the new pool loads, so play() stays silent until this sample's
		// load completes.
		loaded = false;
		// The pool allows a single stream at a time, on the music stream.
		soundPool = new SoundPool(1 , AudioManager.STREAM_MUSIC , 0);
		soundId = soundPool.load(context, resId , 1);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		return true;
	}
	
	public boolean play() {
		if (state ==STATUS_MEDIAPLAYER) {
			float audioVolume = 1.0f;
			mediaPlayer.setVolume( audioVolume , audioVolume );
			boolean playing = false;
			if (mediaPlayer != null) {
				if (mediaPlayer == null) {
					playing = false;
				} else if (state == STATUS_MEDIAPLAYER) {
					playing = mediaPlayer.isPlaying();
				} else {
					playing = true;
				}
				// The player restarts from the start only when it is not already playing, so
				// repeated calls do not cut a sound short.
				if (playing == false) {
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
				}
			}
			return true;
		} else if (state == STATUS_SOUNDPOOL) {
			if (soundPool != null && loaded) {
				// Full volume on both channels, priority 0, no loop so it plays once, and normal
				// rate 1.0.
				soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
			}
			return true;
		}
		return false;
	}

	@Override
	protected void finalize() throws Throwable {
		releaseSoundPool();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.finalize();
	}

	private void releaseSoundPool() {
		if (soundPool != null) {
			soundPool.stop(soundId);
			soundPool.release();
			soundPool = null;
			// The handler is cleared along with the pool, so a later load sends its notice only if
			// handler is set again.
			handler = null;
		}
	}
}
