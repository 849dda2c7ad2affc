/*
 * Steps through three presses of b1, tracked by the value flags. The first plays card_out and
 * shows dragvisor_open_alpha. The second plays reader_on followed by final_vent and shows
 * dragvisor_alpha. The third opens Main15Activity and frees the players. onCreate loads a banner
 * ad, creates the players and registers the handler, and onDestroy releases them.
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

public class Main14Activity extends AppCompatActivity {

    Button b1;
    /**
     * 0/1 step markers with never more than one set; the float default of 0 covers value2 and
     * value3 until the handler sets them.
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
        setContentView(R.layout.activity_main14);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) this.findViewById(R.id.adView);
        // G-rated, child-directed ad request; setContentView above has to run before the adView
        // lookup.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mAdView.loadAd(adRequest);

        // Without this first flag the handler would never enter any branch.
        value1 = 1;

        mp1 = MediaPlayer.create(Main14Activity.this, R.raw.card_out);
        mp2 = MediaPlayer.create(Main14Activity.this, R.raw.reader_on);
        mp3 = MediaPlayer.create(Main14Activity.this, R.raw.final_vent);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value1 ==1 ){
                    mp1.start();

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.dragvisor_open_alpha);

                    value1 = 0;
                    value2 = 1;
                }
                else if (value2 ==1 ){
                    // Chains final_vent to the end of reader_on; the listener has to be in place
                    // before start so the completion of this run triggers it.
                    mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            mp3.start();
                        }});

                    mp2.start();

                    ImageView imageView = (ImageView) findViewById(R.id.imageView2);
                    imageView.setBackgroundResource(R.drawable.dragvisor_alpha);

                    // Hands over to step 3, so the next press leaves this screen.
                    value1 = 0; value2 = 0; value3 = 1;
                }
                else if (value3 ==1 ){
                    openMain15Activity();
                    mp1.release();
                    mp2.release();
                    mp3.release();

                    // All flags are 0 afterwards, so presses on this instance after leaving match
                    // no branch.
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
     * Empty override that omits super, so back does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Uses recreate() where available (API 11+), else finish plus startActivity with the current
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

    public void openMain15Activity() {
        Intent intent = new Intent(this, Main15Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
