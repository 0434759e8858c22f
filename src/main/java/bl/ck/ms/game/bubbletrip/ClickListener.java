/*
 * Click handler that flips the global Settings.soundOn flag and has the activity refresh its sound
 * icon.
 */
package bl.ck.ms.game.bubbletrip;

import android.view.View;

final class ClickListener implements View.OnClickListener{
	final Acty_Main activity;
	ClickListener(Acty_Main _ctx){activity=_ctx;}	
	@Override
	public final void onClick(View arg0) {
		Settings.soundOn= !Settings.soundOn; 
		activity.updateSoundIcon();
	 }
}
