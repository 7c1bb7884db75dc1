/*
 * Reacts to values pushed into a DialogHostFragment, and the kind chosen at construction picks one
 * of three reactions. Kinds 0 and 1 treat the host as a FingerprintDialog: 0 updates the icon and
 * the help-text colour from an integer state, and 1 replaces the help text. Both cancel and
 * re-post the dialog's reset runnable, so it runs 2000 ms after the latest update. Any other kind,
 * given a non-null LifecycleOwner, installs the fragment's view as the content of its shown
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralletix.spareroomuk.R;

import java.util.Objects;

public final class DialogUpdateObserver implements EventConsumer2 {
    public final int kind;
    public final DialogHostFragment dialog;

    public DialogUpdateObserver(DialogHostFragment host, int kind) {
        this.kind = kind;
        this.dialog = host;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        DialogHostFragment host = this.dialog;
        switch (i) {
            // Only four moves from the stored iconState to the new value change the icon. 0 to 1
            // and 1 to 3 show the fingerprint icon, 2 to 1 shows it animated, and 1 to 2 shows the
            // error icon animated. Any other pair, or a missing context, leaves the drawable null,
            // so neither the icon nor iconState changes.
            case 0:
                Integer num = (Integer) obj;
                FingerprintDialog fingerprintDialog = (FingerprintDialog) host;
                fingerprintDialog.handler.removeCallbacks(fingerprintDialog.resetRunnable);
                if (fingerprintDialog.iconView != null) {
                    int intValue = num.intValue();
                    int state = fingerprintDialog.viewModel.iconState;
                    Context context = fingerprintDialog.getContextOrNull();
                    Drawable drawable = null;
                    if (context != null) {
                        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                        if (state != 0 || intValue != 1) {
                            if (state == 1 && intValue == 2) {
                                iconRes = R.drawable.fingerprint_dialog_error;
                                drawable = ContextCompat.getDrawable(context, iconRes);
                            } else if ((state == 2 && intValue == 1) || (state == 1 && intValue == 3)) {
                                drawable = ContextCompat.getDrawable(context, iconRes);
                            }
                        } else {
                            drawable = ContextCompat.getDrawable(context, iconRes);
                        }
                    }
                    if (drawable != null) {
                        fingerprintDialog.iconView.setImageDrawable(drawable);
                        if ((state != 0 || intValue != 1) && ((state == 1 && intValue == 2) || (state == 2 && intValue == 1))) {
                            IconAnimator.animate(drawable);
                        }
                        // iconState advances only when an icon was applied, so an ignored
                        // transition is judged again from the old state next time.
                        fingerprintDialog.viewModel.iconState = intValue;
                    }
                }
                TextView helpView = fingerprintDialog.helpView;
                if (helpView != null) {
                    // State 2 colours the help text with errorColor, and every other state uses
                    // normalColor, even when the icon did not change.
                    helpView.setTextColor(num.intValue() == 2 ? fingerprintDialog.errorColor : fingerprintDialog.normalColor);
                }
                fingerprintDialog.handler.postDelayed(fingerprintDialog.resetRunnable, 2000L);
                return;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                FingerprintDialog messageDialog = (FingerprintDialog) host;
                messageDialog.handler.removeCallbacks(messageDialog.resetRunnable);
                TextView textView = messageDialog.helpView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                messageDialog.handler.postDelayed(messageDialog.resetRunnable, 2000L);
                return;
            default:
                // The view may be moved into the dialog only if it has no parent yet. A fragment
                // already placed in a container view throws, and when no dialog exists nothing
                // happens.
                if (((LifecycleOwner) obj) != null) {
                    DialogHostFragment dialogFragment = this.dialog;
                    if (dialogFragment.showsDialog) {
                        View view = dialogFragment.requireView();
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.shownDialog != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Objects.toString(dialogFragment.shownDialog);
                            }
                            dialogFragment.shownDialog.setContentView(view);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
