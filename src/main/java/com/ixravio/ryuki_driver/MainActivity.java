/*
 * Shows its layout and waits for a tap on button b1, which starts Main2Activity; the back key is
 * ignored, so b1 is the only way onward.
 */
package com.ixravio.ryuki_driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * One-button screen: b1 opens Main2Activity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain2Activity();
            }
        });
    }

    /**
     * Skipping super means the default back handling, which would finish this screen, never runs.
     */
    @Override
    public void onBackPressed() {

    }

    public void openMain2Activity() {
        // The intent is explicit, and this activity keeps running below Main2Activity.
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }
}
