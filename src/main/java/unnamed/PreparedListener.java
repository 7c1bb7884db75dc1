package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.ralletix.ui.screen.legacy.VideoPlayerActivity;

/**
 * Starts the video once the player is prepared, hiding the play icon.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity.PlayerSurfaceListener listener;

    public PreparedListener(VideoPlayerActivity.PlayerSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        listener.playIcon.setVisibility(View.GONE);
    }
}
