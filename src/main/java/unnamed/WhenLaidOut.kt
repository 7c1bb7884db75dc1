package unnamed

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once the view has been laid out, at once if it already is. */
fun View.whenLaidOut(action: Runnable) {
    doOnLayout { action.run() }
}
