/*
 * Nothing here depends on the ad succeeding: a dismissal, a failure to show and a failure to load
 * all end in goBack(). The "from" value read in onCreate is the only state the callbacks share.
 * goBack() always finishes this screen, and the extra only decides whether the car picker is
 * started first.
 */
package rensalin.carcolorchangercustommodified;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shown on the way back from an editor: loads and shows one interstitial, then, when "from" is 1,
 * returns to the car picker.
 */
public class AdbackActivity extends AppCompatActivity {
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is used without a check, so the starting intent must carry at least one
        // extra; a missing "from" key reads as 0.
        from = getIntent().getExtras().getInt("from");

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The content callback is set before show(), so both a dismissal and a
                        // failed show can reach goBack().
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                goBack();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                goBack();
                            }
                        });
                        ad.show(AdbackActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        goBack();
                    }
                });
    }

    void goBack() {
        // Only 1 leads to Main2Activity; 0, a missing extra or any other value just finishes and
        // returns to whatever screen is underneath.
        if (from == 1) {
            startActivity(new Intent(this, Main2Activity.class));
        }
        finish();
    }
}
