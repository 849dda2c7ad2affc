/*
 * Moves the user one step along a chain of screens: it shows its layout, starts Main6Activity when
 * button b1 is tapped, and ignores the back key.
 */
package com.ixravio.ryuki_driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * One-button screen: b1 opens Main6Activity.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Button button = (Button) findViewById(R.id.b1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain6Activity();
            }
        });
    }

    /**
     * The body is empty and does not call super, so the back key never finishes this screen. The
     * user can leave it only through b1.
     */
    @Override
    public void onBackPressed() {

    }

    public void openMain6Activity() {
        // The explicit intent names the target class. This screen is not finished, so it stays
        // beneath the new one.
        Intent intent = new Intent(this, Main6Activity.class);
        startActivity(intent);
    }
}
