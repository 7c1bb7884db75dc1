/*
 * Forwards a dialog dismissal to its owner. It passes the owner's own dialog field rather than the
 * DialogInterface it receives, and does nothing when that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final DialogOwner owner;

   public DialogDismissListener(DialogOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      DialogOwner owner = this.owner;
      Dialog dialog = owner.dialog;
      if (dialog != null) {
         owner.onDismiss(dialog);
      }
   }
}
