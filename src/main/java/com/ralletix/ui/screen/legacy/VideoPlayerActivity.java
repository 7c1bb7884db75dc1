/*
 * Plays the video at the launching intent's data URI on a TextureView and lets the user accept or
 * cancel it. onResume gives a MediaPlayer to a surface listener, which sets the source and surface
 * and prepares the player asynchronously once the texture exists. Taps on the surface toggle pause
 * and play. onPause and the surface-destroyed callback both stop, release and null the shared
 * player field, so the next onResume builds a fresh player. Off Wi‑Fi, OK first shows a
 * confirmation dialog; on Wi‑Fi it sets RESULT_OK and finishes.
 */
package com.ralletix.ui.screen.legacy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ralletix.spareroomuk.R;

import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.CompletionListener;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener2;
import unnamed.NetworkDialogBuilder;
import unnamed.PreparedListener;
import unnamed.ConnectivityChecker;

public class VideoPlayerActivity extends BaseActivity {

    public ConnectivityChecker connectivityChecker;
    /**
     * Starts true, so the first tap on the surface pauses; every tap flips it.
     */
    public boolean playing = true;
    public MediaPlayer player;
    public Uri videoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Button ok = findViewById(R.id.activity_video_bOk);
        Button cancel = findViewById(R.id.activity_video_bCancel);

        // Null when the intent carries no data; the surface listener passes it straight to
        // setDataSource.
        videoUri = getIntent().getData();

        if (ok != null) {
            ok.setOnClickListener(new NetworkCheckClickListener());
        }
        if (cancel != null) {
            cancel.setOnClickListener(new CancelClickListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A released MediaPlayer can't be reused, so the field is nulled and onResume builds a new
        // one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TextureView videoSurface = findViewById(R.id.activity_video_svVideo);
        ImageView playButton = findViewById(R.id.activity_video_ivPlay);
        // Null on the first resume and after every onPause or surface destruction.
        if (player == null) {
            player = new MediaPlayer();
        }
        if (videoSurface != null) {
            PlayerSurfaceListener surfaceListener = new PlayerSurfaceListener(playButton, player);
            videoSurface.setSurfaceTextureListener(surfaceListener);
            videoSurface.setOnClickListener(new PlayPauseClickListener(playButton, player));
            // TextureView fires onSurfaceTextureAvailable only when the texture is created, so an
            // already existing surface would never reach the new player; the callback is invoked
            // by hand instead.
            if (videoSurface.isAvailable()) {
                surfaceListener.onSurfaceTextureAvailable(videoSurface.getSurfaceTexture(),
                        videoSurface.getWidth(), videoSurface.getHeight());
            }
        }
    }

    public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
        public final MediaPlayer player;
        public final ImageView playIcon;

        public PlayerSurfaceListener(ImageView playIcon, MediaPlayer player) {
            this.player = player;
            this.playIcon = playIcon;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            try {
                player.setDataSource(getApplicationContext(), videoUri);
            } catch (IOException e) {
            }
            player.setSurface(new Surface(surface));
            player.setLooping(false);
            // The prepared and completion listeners receive this surface listener, not the player
            // itself.
            player.setOnPreparedListener(new PreparedListener(this));
            player.setOnCompletionListener(new CompletionListener(this));
            try {
                // prepareAsync returns at once; the player is not ready until the prepared
                // callback fires.
                player.prepareAsync();
            } catch (Exception e) {
                // Not doing anything
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Override-only method
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Uses the activity field, not this listener's own reference, so a player that onPause
            // already released and nulled is not stopped again.
            if (VideoPlayerActivity.this.player != null) {
                VideoPlayerActivity.this.player.stop();
                VideoPlayerActivity.this.player.release();
                VideoPlayerActivity.this.player = null;
            }
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Override-only method
        }
    }

    public class PlayPauseClickListener implements View.OnClickListener {
        public final ImageView playIcon;
        public final MediaPlayer player;

        public PlayPauseClickListener(ImageView playIcon, MediaPlayer player) {
            this.playIcon = playIcon;
            this.player = player;
        }

        @Override
        public void onClick(View view) {
            if (playing) {
                player.pause();
                playIcon.setVisibility(View.VISIBLE);
            } else {
                player.start();
                playIcon.setVisibility(View.GONE);
            }
            playing = !playing;
        }
    }

    public class NetworkCheckClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // connectivityChecker must be assigned before OK is tapped; it is read here with no
            // null check.
            if (!connectivityChecker.isOnWifi()) {

                LayoutInflater inflater = LayoutInflater.from(view.getContext());
                View dialogView = inflater.inflate(R.layout.dialog_mobile_network, null);

                Button okButton = dialogView.findViewById(R.id.dialog_bPositive);
                Button cancelButton = dialogView.findViewById(R.id.dialog_bNegative);

                Dialog dialog = new NetworkDialogBuilder(dialogView.getContext(), dialogView).create();
                // Both dialog buttons get the dialog instance; the confirm listener also gets this
                // click listener.
                okButton.setOnClickListener(new DialogConfirmListener(this, dialog));
                cancelButton.setOnClickListener(new DialogDismissListener2(dialog));

                dialog.show();
            } else {
                // No prompt on Wi‑Fi: the result is set and the activity closes at once.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
