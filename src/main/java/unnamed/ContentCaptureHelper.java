/*
 * Static pass-throughs to ContentCaptureSession that create autofill ids and view structures, and
 * report views appearing, text changing and views disappearing. Each method forwards its arguments
 * unchanged and returns whatever the session returns, and none of them checks its arguments, so a
 * null session fails with NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureHelper {
   public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId id, long virtualId) {
      return session.newAutofillId(id, virtualId);
   }

   public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
      return session.newViewStructure(view);
   }

   public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId id, long virtualId) {
      return session.newVirtualViewStructure(id, virtualId);
   }

   public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
      session.notifyViewAppeared(structure);
   }

   public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
      session.notifyViewTextChanged(id, text);
   }

   /**
    * Every virtual id in the array is reported gone in one call, relative to the same parent id.
    */
   public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId id, long[] virtualIds) {
      session.notifyViewsDisappeared(id, virtualIds);
   }
}
