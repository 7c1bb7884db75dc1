package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.ralletix.ui.screen.legacy.VideoPlayerActivity;

/**
 * At the end of the video the play icon shows again and the next tap plays it.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerActivity.PlayerSurfaceListener listener;

    public CompletionListener(VideoPlayerActivity.PlayerSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        listener.playIcon.setVisibility(View.VISIBLE);
        if (listener.playIcon.getContext() instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) listener.playIcon.getContext()).playing = false;
        }
    }
}
