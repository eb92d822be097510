/*
 * Shows cards that each open another app if it is installed, or that app's store listing if not,
 * plus a card that runs a store search by publisher. onCreate swaps in a custom action bar layout,
 * sets its title text and then wires one click listener per card. The up arrow finishes the
 * activity.
 */
package com.zenneNor.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreAds extends AppCompatActivity{
    /**
     * Looked up in onCreate, and each card gets its own listener there.
     */
    CardView otherApp1Card;
    CardView otherApp2Card;
    CardView otherApp3Card;
    CardView otherApp4Card;
    CardView storeCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_ads);
        LinearLayout ll=findViewById(R.id.ll);
        otherApp1Card=findViewById(R.id.OtherApp1);
        otherApp2Card=findViewById(R.id.OtherApp2);
        otherApp3Card=findViewById(R.id.OtherApp3);
        otherApp4Card=findViewById(R.id.OtherApp4);
        storeCard=findViewById(R.id.myStore);
        // enable the custom action bar view
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom layout must be in place before the title lookup below, which searches for a
        // view inside it.
        getSupportActionBar().setCustomView(R.layout.actionbar);
        // getIdentifier resolves the id by name at runtime and returns 0 if none exists.
        // findViewById then returns null and setText throws. The lookup stays after the
        // setCustomView(R.layout.actionbar) call.
        int id = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView text = findViewById(id);
        text.setText(getString(R.string.more_ads));
        // show arrow on action bar to handle back click
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // on card click by user
        otherApp1Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity. In that case the else branch builds a market: URI for the
                // package's store listing instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.appone");
                if(launchIntent != null){
                    // FLAG_ACTIVITY_NEW_TASK starts the target in a task of its own rather than on
                    // this activity's back stack.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else{
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setData(Uri.parse("market://details?id="+"com.example.appone"));
                }
                // startActivity throws ActivityNotFoundException if nothing on the device handles
                // the intent, for example a market: URI with no store app installed.
                startActivity(launchIntent);

            }

        });
        //second app listener
        otherApp2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same installed-or-store pattern as the first card, for a second package.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.apptwo");
                if(launchIntent != null){
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else{
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setData(Uri.parse("market://details?id="+"com.example.apptwo"));
                }
                startActivity(launchIntent);

            }

        });
        //third app listener
        otherApp3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, for a third package.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.appthree");
                if(launchIntent != null){
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else{
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setData(Uri.parse("market://details?id="+"com.example.appthree"));
                }
                startActivity(launchIntent);

            }

        });
        //fourth app listener
        otherApp4Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, for a fourth package.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.appfour");
                if(launchIntent != null){
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else{
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setData(Uri.parse("market://details?id="+"com.example.appfour"));
                }
                startActivity(launchIntent);

            }

        });
        //store Card Listener
        storeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the app cards, this one has no installed-app check and no NEW_TASK flag;
                // it always opens a store search by publisher.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
                startActivity(storeIntent);
            }
        });

    }
    //when item in action bar selected by user
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Finishing returns to the previous activity on the back stack, whereas MainActivity's
            // up arrow starts Home.
            case android.R.id.home:finish();
            return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
