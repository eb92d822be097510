/*
 * Inflates the about layout as the screen's whole content when created, and holds no state or
 * logic.
 */
package com.zenneNor.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the about text.
 */
public class AboutApp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
