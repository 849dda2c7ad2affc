/*
 * Offers two exits from one screen: b1 plays pull_card and moves to Main14Activity once the clip
 * completes, and b2 moves straight to Main2Activity. The single player, mp1, is created in
 * onCreate and released on either exit and in onDestroy. Back presses are ignored.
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

public class Main13Activity extends AppCompatActivity {
    Button b1,b2;
    ImageView imageView2;

    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;

    private AdView mAdView;

    /**
     * Only value1 is assigned, to 1 in onCreate, and nothing resets it, so the guard in b2's
     * handler is met on every press after creation.
     */
    float value1,value2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main13);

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

        // Registered before mp1 is assigned below, which works because the field is read when the
        // button is pressed, after onCreate has returned.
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

        mp1 = MediaPlayer.create(Main13Activity.this, R.raw.pull_card);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the listener before start makes the switch to Main14Activity wait for
                // pull_card to end; mp1 is released only after the new activity is started.
                mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer arg0) {

                        performOnEnd();
                        openMain14Activity();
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
     * Back key swallowed: empty body, no super.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * recreate() on API 11 or newer; older versions finish and relaunch using the activity's own
     * Intent.
     */
    public static void restartActivity(Activity activity){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    public void openMain2Activity() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }

    /**
     * Starts Main14Activity without finishing this one.
     */
    public void openMain14Activity() {
        Intent intent = new Intent(this, Main14Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
