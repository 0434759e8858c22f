/*
 * Lazily created singleton that fills the activity's ad container with a banner AdView, requests
 * an ad with AdMob color extras, and attaches an AdBannerListener that updates adLoaded and
 * errorCode and shows the placeholder on failure. showAd needs an Activity as context, and that
 * activity's layout must hold main_lout_adver as a LinearLayout.
 */
package belvinix.bl.ck.ms.tool.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bl.ck.ms.game.bubbletrip.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class AdBannerManager {

    // シングルトン
    private static AdBannerManager instance;
    // 広告の表示フラグ
    public boolean adLoaded;
    // エラーコード
    public int errorCode;

    // プレースホルダ代替イメージ
    ImageView placeholder = null;
    // WebView
    WebView webView = null;

    private AdBannerManager() {
        this.adLoaded = false;
        this.errorCode = 0;
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static AdBannerManager getInstance() {
        if(instance == null) {
            instance = new AdBannerManager();
        }
        return instance;
    }
    
    public void showAd(Context context, String id) {
        // 広告フラグ
        this.adLoaded = false;
        // レイアウト
        Activity app = (Activity)context;
        // The cast fails with ClassCastException if the context is not an Activity, and the lookup
        // only finds a view that the current content layout contains.
        LinearLayout layout = (LinearLayout)app.findViewById(R.id.main_lout_adver);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Each call builds a new placeholder, and the listener reads it through the manager, so a
        // failure shows the image from the latest call.
        this.placeholder = new ImageView(context);
        this.placeholder.setImageResource(R.drawable.img_base_adver); 
        this.placeholder.setAdjustViewBounds(true);
        // レイアウトに広告ビューを追加
        layout.removeAllViews();
        // 広告の生成
        AdView adView = new AdView(context);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.BANNER);
        // The container was emptied first, so after this call it holds only the new AdView.
        layout.addView(adView);
        layout.setVisibility(View.VISIBLE);
        // リクエスト
        Bundle bundle = new Bundle();
        // These extras travel in the request as network extras, and AdMobExtras keeps a copy of
        // the bundle.
        bundle.putString("color_bg", "AAAAFF");
        bundle.putString("color_text", "808080");
        AdMobExtras extras = new AdMobExtras(bundle);
        // 広告のリクエスト
        adView.loadAd(new AdRequest.Builder().addNetworkExtras(extras).build());
        // アドリスナー
        adView.setAdListener(new AdBannerListener(this, layout));
    }
}
