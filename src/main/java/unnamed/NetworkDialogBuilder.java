package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog that asks before a video is sent over a mobile network; its buttons are in [view].
 */
public final class NetworkDialogBuilder extends AlertDialog.Builder {

    public NetworkDialogBuilder(Context context, View view) {
        super(context);
        setView(view);
    }
}
