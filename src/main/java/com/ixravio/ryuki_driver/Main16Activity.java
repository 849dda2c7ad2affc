/*
 * Pages through a tutorial: each press of the button swaps the imageView2 background from tut2 to
 * tut3 to tut4, with the value flags holding the current page. The fourth press opens
 * MainActivity. A banner ad is loaded in onCreate, no media is played, and the back key is
 * ignored.
 */
package com.ixravio.ryuki_driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main16Activity extends AppCompatActivity {

    Button button;
    /**
     * Page flags, 0 or 1 with at most one set; only value1 starts at 1, and the rest default to 0.
     */
    float value1, value2, value3, value4;
    ImageView imageView2;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main16);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) this.findViewById(R.id.adView);
        // Child-directed ad request with a G content cap in the extras; the adView lookup needs
        // the layout from setContentView.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mAdView.loadAd(adRequest);

        value1 = 1;

        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: presses 1, 2 and 3 show tut2, tut3 and tut4 in turn, leaving only
                // value4 set.
                if (value1 ==1 ){

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.tut2);

                    value1 = 0;
                    value2 = 1;
                }
                else if (value2 ==1 ){

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.tut3);

                    value1 = 0; value2 = 0; value3 = 1;
                }
                else if (value3 ==1 ){

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.tut4);

                    value1 = 0; value2 = 0; value3 = 0; value4 = 1;
                }
                else if (value4 ==1 ){
                    openMainActivity();
                }
            }
        });
    }

    /**
     * Empty with no super call, so back does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * recreate() on API 11 and later; otherwise finish and start again with the same Intent.
     */
    public static void restartActivity(Activity activity){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
