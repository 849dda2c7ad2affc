/*
 * Runs a three-press sequence on the b1 button. The value flags record the step, and each press
 * plays sounds and swaps the imageView2 background. The third press opens Main11Activity. onCreate
 * loads a banner ad, creates the three MediaPlayer instances and wires the click handler, and
 * onDestroy releases the players.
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

public class Main10Activity extends AppCompatActivity {

    Button b1;
    /**
     * Step flags, each 0 or 1 with at most one set, so comparing the floats exactly with 1 works;
     * value2 and value3 start at the field default of 0.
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
        setContentView(R.layout.activity_main10);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) this.findViewById(R.id.adView);
        // Child-directed request with ad content capped at G through the extras bundle; the adView
        // comes from the layout, so setContentView must run first.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mAdView.loadAd(adRequest);

        // Arms step 1; without it no branch of the click handler ever matches.
        value1 = 1;

        mp1 = MediaPlayer.create(Main10Activity.this, R.raw.card_out);
        mp2 = MediaPlayer.create(Main10Activity.this, R.raw.reader_on);
        mp3 = MediaPlayer.create(Main10Activity.this, R.raw.advent);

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
                    // Step 2: the completion listener starts advent only after reader_on ends, so
                    // the two clips play back to back; it is set before start so the end of this
                    // playback is caught.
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
                    openMain11Activity();
                    mp1.release();
                    mp2.release();
                    mp3.release();

                    // With every flag at 0 no branch matches, so later presses on this instance do
                    // nothing.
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
     * Empty and skips super, so the back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Calls recreate() on API 11 (HONEYCOMB) and later; older versions finish the activity and
     * restart it with its own Intent.
     */
    public static void restartActivity(Activity activity){
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    public void openMain11Activity() {
        Intent intent = new Intent(this, Main11Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {

    }
}
