/*
 * Shows a splash progress bar that a background task advances about once a second, then opens Home
 * and finishes the splash.
 */
package com.zenneNor.com;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {
    /**
     * Shared by onCreate and the background task, and starts at 0.
     */
    int progress = 0;
    ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashpage);
        progressBar = findViewById(R.id.prgLoading);
        progressBar.setProgress(progress);
        LoadTask task = new LoadTask();
        task.execute();
    }
    public class LoadTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each pass adds 30, giving 30, 60, 90 and then 120, so the loop runs four times,
            // takes about four seconds and ends above 100.
            while (progress < 100) {
                try {
                    Thread.sleep(1000);
                    progress += 30;
                    progressBar.setProgress(progress);
                }
                catch (InterruptedException e) {
                    // An interruption skips the increment and the loop tries again, so the wait
                    // only gets longer.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread once the loop ends. finish() removes the splash,
            // so pressing back from Home does not return here.
            Intent i = new Intent (SplashActivity.this,Home.class);
            startActivity(i);
            finish();
        }

    }}
