/*
 * Builds each secondary screen under Robolectric and checks where its controls lead: the splash
 * bar and its handoff to Home, Home's button, the more-apps cards and store link, and the about
 * text. Outgoing intents are read one at a time from the activity shadow's queue, so each check
 * consumes the intent its click just started. The splash check uses Start.waitForNextActivity,
 * which runs the main looper in real time for up to ten seconds until another activity starts.
 */
package com.zenneNor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void splashFillsItsBarThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The helper polls every 100 ms, and if nothing starts in time it returns null, which then
        // fails at next.getComponent().
        Intent next = Start.waitForNextActivity(splash);
        // Read after the wait, so the bar must be full by the time Home is started.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.prgLoading)).getProgress());
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homesButtonOpensTheSongList() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.openSongs).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensEachAppOrItsStorePageAndTheStore() {
        MoreAds moreAds = Robolectric.buildActivity(MoreAds.class).setup().get();
        // The title is the action bar's custom view, so it must be a TextView or the cast throws.
        TextView title = (TextView) moreAds.getSupportActionBar().getCustomView();
        assertEquals(moreAds.getString(R.string.more_ads), title.getText().toString());

        // cards[i] and apps[i] are paired by index.
        int[] cards = {R.id.OtherApp1, R.id.OtherApp2, R.id.OtherApp3, R.id.OtherApp4};
        String[] apps = {"com.example.appone", "com.example.apptwo", "com.example.appthree", "com.example.appfour"};
        ShadowPackageManager packages = shadowOf(moreAds.getPackageManager());
        for (int i = 0; i < cards.length; i++) {
            // With no such package installed, a click opens the market page for that id.
            moreAds.findViewById(cards[i]).performClick();
            assertEquals("market://details?id=" + apps[i], shadowOf(moreAds).getNextStartedActivity().getDataString());

            ComponentName app = new ComponentName(apps[i], apps[i] + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            // Adds a launcher activity for the package, so the same click should now launch the
            // app itself in a new task.
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, launcher);
            moreAds.findViewById(cards[i]).performClick();
            Intent started = shadowOf(moreAds).getNextStartedActivity();
            assertEquals(app, started.getComponent());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        moreAds.findViewById(R.id.myStore).performClick();
        assertEquals("market://search?q=pub:ExamplePublisher", shadowOf(moreAds).getNextStartedActivity().getDataString());
        // The up arrow finishes this screen instead of starting another.
        shadowOf(moreAds).clickMenuItem(android.R.id.home);
        assertTrue(moreAds.isFinishing());
    }

    @Test
    public void aboutShowsItsText() {
        AboutApp about = Robolectric.buildActivity(AboutApp.class).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The text is read as the content frame's first child, so the layout's root must be the
        // TextView itself.
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
