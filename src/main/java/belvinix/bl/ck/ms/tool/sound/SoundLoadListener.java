/*
 * Load callback for SoundPlayer's SoundPool: it marks the player loaded, which lets play() start
 * the sample, and when the player's handler is set it posts a notice through messageHandler.
 */
package belvinix.bl.ck.ms.tool.sound;

import android.media.SoundPool;
import android.os.Message;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

	final SoundPlayer player;

	SoundLoadListener(SoundPlayer soundPlayer) {
		player = soundPlayer;
	}
	
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		player.loaded = true;
		if (player.handler != null) {
			// SoundPoolの読み込み完了時にMessageを送信する
			Message msg = Message.obtain();
			msg.arg1 = SoundPlayer.STATUS_SOUNDPOOL;
			msg.arg2 = SoundPlayer.MESID_NOTICE;
			player.messageHandler.sendMessage(msg);
		}
	}
}
