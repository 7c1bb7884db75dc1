package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that only closes the dialog.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
