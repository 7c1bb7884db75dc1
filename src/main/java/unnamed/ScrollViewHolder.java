/*
 * A view binding that exposes a ScrollView as its root view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollViewHolder implements ViewBinding {
   public final int kind;
   public final ScrollView scrollView;

   /**
    * kind chooses the getRoot branch, but for any value of kind the scrollView passed here is the
    * root.
    */
   public ScrollViewHolder(ScrollView scrollView, LinearLayout layout, int kind) {
      this.kind = kind;
      this.scrollView = scrollView;
   }

   @Override
   public final View getRoot() {
      switch(this.kind) {
         case 0:
            return this.scrollView;
         default:
            return this.scrollView;
      }
   }
}
