/*
 * Shows a screen with two buttons: b1 plays the pull_card clip and opens Main12Activity when it
 * ends, while b2 opens Main2Activity at once. Both paths release the single MediaPlayer mp1
 * created in onCreate, which onDestroy also releases. The back key is ignored.
 */
package com.ixravio.ryuki_driver;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main11Activity extends AppCompatActivity {
    Button b1,b2;
    ImageView imageView2;

    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;

    private AdView mAdView;

    /**
     * value1 is set to 1 in onCreate and never changed, so b2's check passes on each press.
     */
    float value1,value2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mAdView.loadAd(adRequest);

        value1=1;

        // This handler reads mp1 only at press time, so mp1, which is created further down, is
        // already assigned before any press can use it.
        Button button2 = (Button) findViewById(R.id.b2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value1 == 1){
                    openMain2Activity();
                    mp1.release();
                }
            }
        });

        mp1 = MediaPlayer.create(Main11Activity.this, R.raw.pull_card);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on each press before start; when pull_card finishes it runs
                // performOnEnd, which is empty, opens Main12Activity and releases mp1, in that
                // order.
                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer arg0) {

                        performOnEnd();
                        openMain12Activity();
                        mp1.release();
                    }});

                mp1.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp1.release();
    }

    /**
     * No super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * On API 11 (HONEYCOMB) and later, recreate() rebuilds the activity; before that it is
     * finished and started again from its own Intent.
     */
    public static void restartActivity(Activity activity){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * Starts Main2Activity without finishing this one.
     */
    public void openMain2Activity() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }

    public void openMain12Activity() {
        Intent intent = new Intent(this, Main12Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
