/*
 * On a click, closes the dialog, then walks from the clicked view's context to the activity
 * hosting it and finishes that activity with RESULT_OK, so its caller receives an accepted result.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.ralletix.ui.screen.legacy.VideoPlayerActivity;

/**
 * The mobile network dialog's confirm button: the video is accepted after all.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final VideoPlayerActivity.NetworkCheckClickListener listener;
    public final Dialog dialog;

    public DialogConfirmListener(VideoPlayerActivity.NetworkCheckClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = view.getContext();
        // Views can carry wrapped contexts, so wrappers are peeled until an Activity or a
        // non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no activity is found, only the dialog closes.
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK);
            ((Activity) context).finish();
        }
    }
}
