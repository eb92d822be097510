/*
 * Stand-in for the JcPlayer library's player view, which no registry here serves: it plays the
 * playlist's assets with android.media.MediaPlayer, tells its listener how the song goes, and puts
 * up a notification that names the song.
 */
package com.example.jean.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import b.b.a.a.h.d.g;
import b.b.a.a.i.a_2;

import java.io.IOException;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL = "player";
    private static final int NOTIFICATION_ID = 1;
    private static final long TICK_MS = 1000;

    private List<a_2> playlist;
    private g listener;
    private MediaPlayer player;
    private a_2 current;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.k(status());
            postDelayed(this, TICK_MS);
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the playlist and the listener. */
    public void n(List<a_2> playlist, g listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<a_2> getMyPlaylist() {
        return playlist;
    }

    /** Plays that audio's asset; a song already playing stops. */
    public void u(a_2 audio) {
        stop();
        current = audio;
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                removeCallbacks(tick);
                listener.b(status());
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                listener.c(new IOException("Can't play " + current.getTitle() + " (" + what + ", " + extra + ")"));
                return true;
            }
        });
        try (AssetFileDescriptor file = getContext().getAssets().openFd(audio.getPath())) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepare();
        } catch (IOException | RuntimeException e) {
            stop();
            listener.c(e);
            return;
        }
        player.start();
        post(tick);
    }

    /** Puts up a notification that names the song; none when no song has been played. */
    public void h() {
        if (current == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.getTitle())
                .build());
    }

    /** Stops and releases the player and takes the notification down. */
    public void q() {
        stop();
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void stop() {
        removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private b.b.a.a.h.a_2 status() {
        return new b.b.a.a.h.a_2(current, player.getCurrentPosition(), player.getDuration());
    }
}
