/*
 * Drives the song-list activity under Robolectric, with a media player that reports each song as
 * SONG_MS long and a main looper that the tests advance by hand. Each test gets a fresh activity
 * from setUp. It taps rows through their view holders, lets time pass with idle, and then reads
 * row progress bars, the interstitial's show count, toasts, notifications or the intents that menu
 * items start. Tests that swap the media info provider or the interstitial field leave no trace on
 * the next test, because setUp sets the provider again and builds a new activity.
 */
package com.zenneNor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tests that wait for a song to end idle SONG_MS + 1000, so completion has already fired when
     * they check.
     */
    private static final int SONG_MS = 10000;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    /**
     * Position i in this list and adapter row i are treated as the same song, and the first test
     * checks that pairing for every row.
     */
    private List<b.b.a.a.i.a_2> songs;

    @Before
    public void setUp() {
        // The host's side: every song lasts SONG_MS.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(SONG_MS, 0));
        // The provider is set before the activity is built, so any player prepared during setup
        // already reports SONG_MS; setup() runs create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        // getMyPlaylist returns the list last passed to the player view's n, so this is null if n
        // was never called.
        songs = ((JcPlayerView) activity.findViewById(R.id.jcplayer)).getMyPlaylist();
    }

    /**
     * Moves the main looper's clock on by ms and runs each task due by then, including the player
     * view's one-second ticks.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The row must already have a view holder, or findViewHolderForAdapterPosition returns null
     * and the click throws.
     */
    private void play(int position, long ms) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(ms);
    }

    /**
     * Reads the bar of the row's current view holder, so it shows the value from the last bind,
     * and the row must be laid out.
     */
    private int progressOf(int position) {
        return ((ProgressBar) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.progress)).getProgress();
    }

    /**
     * Returns the class the next started intent names, or its data URI when it names none, so one
     * helper covers both in-app screens and outside links; it consumes that intent.
     */
    private String opened(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void listsTheSongsInOrderEachWithItsAsset() throws Exception {
        PlaylistAdapter adapter = (PlaylistAdapter) list.getAdapter();
        // The titles at 3 and 28 are different strings, so each one maps to its own asset.
        assertEquals(35, adapter.getItemCount());
        assertEquals("مهرجان زومبي", songs.get(0).getTitle());
        assertEquals("مهرجان مفيش اصول", songs.get(3).getTitle());
        assertEquals("مهرجان مفيش اصـول", songs.get(28).getTitle());
        assertEquals("مهرجان الفرنجه", songs.get(34).getTitle());
        for (int i = 0; i < songs.size(); i++) {
            // Rows are created and bound directly, so rows the list has not laid out are checked
            // too.
            PlaylistAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(songs.get(i).getTitle(), ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
            // The asset name is title + ".mp3", so openFd throws for any song whose file name does
            // not match its title.
            activity.getAssets().openFd(songs.get(i).getTitle() + ".mp3").close();
        }
    }

    @Test
    public void tappingARowPlaysThatSongAndItsRowShowsTheProgress() {
        play(2, 2000);
        // Read before the next idle, because the bar is live and idle moves it on; 2000 ms is a
        // fifth of SONG_MS.
        int early = progressOf(2);
        idle(3000);
        assertTrue(early > 0);
        assertTrue(progressOf(2) > early);
        assertEquals(0, progressOf(0));
    }

    @Test
    public void progressOfAZeroLengthSongDoesNotCrash() {
        // A duration of 0 gives NaN, or an infinity once the position has moved.
        activity.k(new b.b.a.a.h.a_2(songs.get(0), 0, 0));
        activity.k(new b.b.a.a.h.a_2(songs.get(0), 50, 0));
        // Runs the work already queued on the main looper without moving its clock, so the row can
        // be rebound before it is read.
        idle(0);
        // An infinite fraction rounds to Integer.MAX_VALUE, and the bar clamps that to its maximum
        // of 100.
        assertEquals(100, progressOf(0));
    }

    @Test
    public void loadsTheBannerAndShowsTheInterstitialOnceLoaded() {
        // The field is read by name, so renaming it in the activity breaks these tests at run
        // time, not at compile time; show() only counts, so the count is the only trace of a show.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());
        assertEquals(1, interstitial.getShowCount());
    }

    @Test
    public void aSongsEndShowsTheInterstitialOnlyWhenLoaded() {
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        play(0, SONG_MS + 1000);
        // The one show from setup plus one at the end of the song gives 2.
        assertEquals(2, interstitial.getShowCount());

        // loadAd is never called on this ad, so its loaded flag stays false.
        InterstitialAd notLoaded = new InterstitialAd(activity);
        ReflectionHelpers.setField(activity, "interstitialAd", notLoaded);
        play(1, SONG_MS + 1000);
        assertEquals(0, notLoaded.getShowCount());
    }

    @Test
    public void aSongThatCannotPlayShowsItsErrorAndTheListGoesOn() {
        MediaInfo failing = new MediaInfo(SONG_MS, 0);
        // The player raises error 1, 0 at 500 ms into the song, so idling 1000 ms reaches it.
        failing.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> failing);
        play(1, 1000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(songs.get(1).getTitle()));

        // With the provider put back, row 3 prepares normally, so a bar above 0 shows playback
        // goes on after the error.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(SONG_MS, 0));
        play(3, 2000);
        assertTrue(progressOf(3) > 0);
    }

    @Test
    public void leavingPutsUpTheSongsNotificationAndDestroyTakesItDown() {
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        play(4, 1000);
        controller.pause().stop();
        // The player view posts under one fixed id, so there is at most one notification to read,
        // and cancelling that id empties the manager.
        assertEquals(songs.get(4).getTitle(), shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
        controller.destroy();
        assertEquals(0, notifications.size());
    }

    @Test
    public void menuItemsUpAndBackOpenTheirScreens() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The up arrow clicked further down is android.R.id.home, which is not one of these 5.
        assertEquals(5, menu.size());

        shadowOf(activity).clickMenuItem(R.id.mShare);
        // Share starts a chooser, so the text intent is the one wrapped in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.text_share_button), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.zenneNor.com", opened(R.id.rateMe));
        // Only the scheme of the privacy link is checked.
        assertTrue(opened(R.id.privacyPolicy).startsWith("https://"));
        assertEquals(MoreAds.class.getName(), opened(R.id.moreAds));
        assertEquals(AboutApp.class.getName(), opened(R.id.about));
        assertEquals(Home.class.getName(), opened(android.R.id.home));
        activity.onBackPressed();
        // Back is expected to start Home, not only finish, so it is read as a started intent.
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
