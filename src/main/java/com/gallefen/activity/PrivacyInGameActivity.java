/*
 * A plain activity that shows the privacy layout under a title and finishes itself when its close
 * button is tapped.
 */
package com.gallefen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gallefen.R;

/**
 * The privacy notice shown over the game; its button closes it.
 */
public class PrivacyInGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_title);
        setContentView(R.layout.privacy_in_game);
        // finish returns to whatever activity started this one, such as the game.
        findViewById(R.id.privacy_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
