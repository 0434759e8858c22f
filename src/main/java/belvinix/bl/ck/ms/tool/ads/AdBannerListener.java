/*
 * Banner ad listener that writes load results back into the shared AdBannerManager: success sets
 * errorCode to 0 and adLoaded to true, and failure stores the code and swaps the banner
 * container's contents for the manager's placeholder image.
 */
package belvinix.bl.ck.ms.tool.ads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

final class AdBannerListener extends AdListener {

	final AdBannerManager outer;
	private final LinearLayout layout;

	AdBannerListener(AdBannerManager outer, LinearLayout linearLayout) {
        this.outer = outer;
        this.layout = linearLayout;
	}

	// 読み込み失敗時は代替イメージを表示する
	@Override
	public void onAdFailedToLoad(int errorCode) {
		this.outer.errorCode = errorCode;
		this.outer.adLoaded = false;
		// The AdView is removed first, so the placeholder replaces the failed banner instead of
		// sitting beside it.
		layout.removeAllViews();
		if (this.outer.placeholder != null) {
			layout.addView(this.outer.placeholder);
		}
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLoaded() {
		this.outer.errorCode = 0;
		this.outer.adLoaded = true;
	}
}
