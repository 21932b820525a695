/*
 * Reads the title and stream address from the launching intent once in onCreate, then ties an
 * ExoPlayer to the time the screen is visible. onStart builds a player, attaches it to the
 * PlayerView and prepares it when none exists; onStop releases it and clears the field. Because
 * every return to the screen builds a fresh player with a fresh source, playback then starts again
 * from the beginning.
 */
package com.pririnia.tamilvideostatus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;

/**
 * Plays one video found by the search: extra "video_url" is the stream, "title_name" its title.
 */
public class VideoActivity extends AppCompatActivity {
    private SimpleExoPlayer simpleExoPlayer;
    private PlayerView playerView;
    /**
     * Parsed once in onCreate and reused by each player that onStart builds.
     */
    Uri videoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        FBAdsIntegration.loadFacebookNativeBannerads(this, findViewById(R.id.banner_container));
        ((TextView) findViewById(R.id.tv_video_title)).setText(getIntent().getStringExtra("title_name"));
        playerView = findViewById(R.id.playerview_video);
        // The intent must carry "video_url": Uri.parse on a null string throws.
        videoUri = Uri.parse(getIntent().getStringExtra("video_url"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check keeps at most one player; onStop sets the field back to null so the next
        // onStart builds again.
        if (simpleExoPlayer == null) {
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(simpleExoPlayer);
            // ProgressiveMediaSource reads a single media file; the app name is passed as the user
            // agent of the HTTP requests.
            simpleExoPlayer.prepare(new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(this, getString(R.string.app_name))).createMediaSource(videoUri));
            // Playback starts by itself as soon as enough has been buffered.
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (simpleExoPlayer != null) {
            // A released player cannot be used again, so the field is cleared right after.
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
