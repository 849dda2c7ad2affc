/*
 * Drives a three-press sequence on b1 whose step lives in the value flags. Press one plays
 * card_out and shows dragvisor_open_alpha. Press two plays reader_on, then strike_vent, and shows
 * dragvisor_alpha. Press three opens Main13Activity. onCreate sets up the banner ad, the players
 * and the handler, and onDestroy releases the players.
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

public class Main12Activity extends AppCompatActivity {

    Button b1;
    /**
     * Step markers holding only 0 or 1, at most one of them 1 at a time; fields default to 0, so
     * only value1 needs setting before the first press.
     */
    float value1, value2, value3;
    ImageView imageView2;

    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) this.findViewById(R.id.adView);
        // The extras bundle caps ad content at rating G and the request is tagged child-directed;
        // the adView lookup needs the layout set above.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mAdView.loadAd(adRequest);

        value1 = 1;

        mp1 = MediaPlayer.create(Main12Activity.this, R.raw.card_out);
        mp2 = MediaPlayer.create(Main12Activity.this, R.raw.reader_on);
        mp3 = MediaPlayer.create(Main12Activity.this, R.raw.strike_vent);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Press one: value1 is 1, so play card_out, change the image and pass to value2.
                if (value1 ==1 ){
                    mp1.start();

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.dragvisor_open_alpha);

                    value1 = 0;
                    value2 = 1;
                }
                else if (value2 ==1 ){
                    // Attached before start so that strike_vent begins as soon as reader_on
                    // finishes instead of both playing at once.
                    mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            mp3.start();
                        }});

                    mp2.start();

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.dragvisor_alpha);

                    value1 = 0; value2 = 0; value3 = 1;
                }
                else if (value3 ==1 ){
                    // Press three opens Main13Activity and then releases all three players;
                    // afterwards every flag is 0 and further presses match nothing.
                    openMain13Activity();
                    mp1.release();
                    mp2.release();
                    mp3.release();

                    value1 = 0; value2 = 0; value3 = 0;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp1.release();
        mp2.release();
        mp3.release();
    }

    /**
     * Overridden empty without calling super, which swallows the back key.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * recreate() exists from API 11; below that the same effect comes from finishing and
     * restarting with getIntent().
     */
    public static void restartActivity(Activity activity){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    public void openMain13Activity() {
        Intent intent = new Intent(this, Main13Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
