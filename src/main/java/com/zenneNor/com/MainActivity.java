/*
 * Builds a fixed playlist of audio entries and hands it to the JcPlayerView. It shows the same
 * list in a RecyclerView, and tapping a row starts that entry. The activity registers itself with
 * the player through both implemented interfaces, so player events arrive in the overridden
 * one-letter callbacks, and one of them pushes a progress fraction to the adapter on the UI
 * thread. onCreate sets up the views, then the playlist, the adapter and the ads, in that order.
 * Pause, stop and destroy are forwarded to the player, back and up navigation open Home, and a
 * menu offers sharing, rating, a policy page, MoreAds and AboutApp.
 */
package com.zenneNor.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import b.b.a.a.h.d.g;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements g, b.b.a.a.b_2{

    private static final String TAG = MainActivity.class.getSimpleName();

    private RecyclerView playlistView;

    private JcPlayerView playerView;
    // adView
    private AdView adView;
    /**
     * Null until onCreate assigns it, so showInterstitialIfLoaded depends on onCreate having run.
     */
    private InterstitialAd interstitialAd;

    /**
     * Null until setupPlaylist builds it; updateProgress dereferences it.
     */
    private PlaylistAdapter playlistAdapter;

    /**
     * Reduces the two values read from jcAudio to a fraction and passes it to the adapter together
     * with jcAudio.c().
     */
    private void updateProgress(final b.b.a.a.h.a_2 jcAudio) {
        Log.d(TAG, "Song duration = " + jcAudio.b() + "\n song position = " + jcAudio.a());

        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there, so the adapter is always updated from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1 - (b - a) / b simplifies to a / b; for example b() = 200 and a() = 50 give 1 -
                // 150/200 = 0.25. The float cast comes before the division so the quotient is not
                // cut to a whole number.
                float fraction = 1 - ((float)(jcAudio.b() - jcAudio.a()) / jcAudio.b());
                playlistAdapter.updateProgress(jcAudio.c(), fraction);
            }
        });
    }

    protected void setupPlaylist() {
        // The adapter is built on the list returned by getMyPlaylist, so row positions line up
        // with that list's indexes, which the click handler depends on.
        playlistAdapter = new PlaylistAdapter(playerView.getMyPlaylist());
        playlistAdapter.setOnItemClickListener(new PlaylistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked row position indexes the same list the adapter holds, and the entry
                // found there is passed to playerView.u.
                playerView.u(playerView.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setAdapter(playlistAdapter);
        // The cast holds for the default item animator. Turning off change animations stops the
        // cross-fade RecyclerView plays when a row is reported as changed, so rows redraw in
        // place.
        SimpleItemAnimator playlistItemAnimator = (SimpleItemAnimator) playlistView.getItemAnimator();
        playlistItemAnimator.setSupportsChangeAnimations(false);

    }
    public void showInterstitialIfLoaded() {
        // The ad is shown only when interstitialAd.b() returns true; otherwise nothing happens and
        // no retry is scheduled.
        if (interstitialAd.b()) {
            interstitialAd.show();
        }
    }
    @Override
    public void b(b.b.a.a.h.a_2 jcAudio) {
        // Each time the player calls b, this activity is passed to Home.onSongCompleted.
        Home.onSongCompleted(this);
    }

    @Override
    public void c(Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }
    @Override
    public void i() {

    }

    @Override
    public void k(final b.b.a.a.h.a_2 jcAudio) {
        // Routes every k callback into the progress calculation.
        updateProgress(jcAudio);
    }
    @Override
    public void f(b.b.a.a.h.a_2 jcAudio) {

    }

    @Override
    public void g(b.b.a.a.h.a_2 jcAudio) {

    }

    @Override
    public void m(b.b.a.a.h.a_2 jcAudio) {
    }

    @Override
    public void o(b.b.a.a.h.a_2 jcAudio) {

    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back does not finish this activity; Home is started on top of
        // it instead.
        Intent intent = new Intent(this, Home.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // to put arrow on menu and handling back on action bar in easy way
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        playlistView = findViewById(R.id.recyclerView);
        playerView = findViewById(R.id.jcplayer);

        // Each entry is built from two strings, the second being the first with .mp3 appended; the
        // ArrayList keeps them in the order they are added.
        ArrayList<b.b.a.a.i.a_2> jcAudios = new ArrayList<>();
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان زومبي","مهرجان زومبي.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان الباشا","مهرجان الباشا.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان وش العو","مهرجان وش العو.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان مفيش اصول","مهرجان مفيش اصول.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان شريمبو","مهرجان شريمبو.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان صياد مع مولوتوف","مهرجان صياد مع مولوتوف.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان بطل", "مهرجان بطل.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("المولد", "المولد.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان الملوك", "مهرجان الملوك.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان العو جه العو حضر", "مهرجان العو جه العو حضر.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان انا دولة", "مهرجان انا دولة.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مدينة المستقبل", "مدينة المستقبل.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان ابلبط ابلبط", "مهرجان ابلبط ابلبط.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان صاحبي يواطي", "مهرجان صاحبي يواطي.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان الحقودي", "مهرجان الحقودي.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان فكك", "مهرجان فكك.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان غصب عنك", "مهرجان غصب عنك.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان غشيم", "مهرجان غشيم.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان طيارات", "مهرجان طيارات.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان هنا القاهرة", "مهرجان هنا القاهرة.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان ابن النيل", "مهرجان ابن النيل.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان كينج اللعبه", "مهرجان كينج اللعبه.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان حرب القرود", "مهرجان حرب القرود.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان ابن البلد", "مهرجان ابن البلد.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان العين علينا", "مهرجان العين علينا.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان دنيا الموالد", "مهرجان دنيا الموالد.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان المتمرد", "مهرجان المتمرد.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان عالم الجريمه", "مهرجان عالم الجريمه.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان مفيش اصـول", "مهرجان مفيش اصـول.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان كبرو وخرفو", "مهرجان كبرو وخرفو.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان نازل بالبوم", "مهرجان نازل بالبوم.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان العقرب", "مهرجان العقرب.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان جينا ترجعو", "مهرجان جينا ترجعو.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان شنكله", "مهرجان شنكله.mp3"));
        jcAudios.add(b.b.a.a.i.a_2.a("مهرجان الفرنجه", "مهرجان الفرنجه.mp3"));
        // The list and this activity, which implements both listener interfaces, go to
        // playerView.n. setupPlaylist runs afterwards and reads the list back through
        // getMyPlaylist rather than using jcAudios.
        playerView.n(jcAudios, this);

        // setup playlist
        setupPlaylist();
        // adView Setup
        adView =  findViewById(R.id.adView);
        // The banner and the interstitial each get their own freshly built request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // interstitial Ad
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so changing it needs no code edit.
        interstitialAd.setAdUnitId(getString(R.string.team_dz_interstitial));
        interstitialAd.loadAd(adRequest1);
        // The listener is attached after loadAd. Its j override calls showInterstitialIfLoaded,
        // which shows the ad only when b() reports true.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void j(){
                showInterstitialIfLoaded();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option_menu , menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls playerView.q after the activity's own teardown.
        playerView.q();
    }

    // when item in menu clicked
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share case leaves the switch by break and returns through the trailing super call;
        // every other case returns inside the switch.
        switch (item.getItemId()){
            // The chooser lists apps that accept text/plain; both the shared text and the chooser
            // title come from string resources.
            case R.id.mShare: Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_button));
                startActivity(Intent.createChooser(intent , getString(R.string.title_share_button)));
                break;
            case R.id.rateMe:Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Builds a market: URI from this app's own package name so it opens the store
                // listing for this app.
                intent1.setData(Uri.parse("market://details?id="+getPackageName()));
                startActivity(intent1);
                return true;
            case R.id.privacyPolicy:
                Uri webpage=Uri.parse("https://privacy-policy.example/apps");
                Intent web=new Intent(Intent.ACTION_VIEW,webpage);
                startActivity(web);
                return true;
            case R.id.moreAds:Intent intent2 =new Intent(this , MoreAds.class);
                startActivity(intent2);
                return true;
            case R.id.about:Intent intent3 =new Intent(this , AboutApp.class);
                startActivity(intent3);
                return true;
            // The up arrow enabled in onCreate opens Home instead of finishing, just as back does.
            case android.R.id.home :Intent intent4 = new Intent(this , Home.class);
                startActivity(intent4);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        super.onPause();
        // h is called from both onPause and onStop, so a pause followed by a stop calls it twice.
        playerView.h();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerView.h();
    }

}
