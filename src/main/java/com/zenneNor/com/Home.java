package com.zenneNor.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The screen that the splash, the back key and the up arrow open: one button to the song list.
 */
public class Home extends AppCompatActivity {

    /** MainActivity calls this when a song ends. */
    public static void onSongCompleted(MainActivity activity) {
        activity.showInterstitialIfLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        findViewById(R.id.openSongs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, MainActivity.class));
            }
        });
    }
}
