package unnamed

import android.view.KeyEvent
import android.view.View
import com.ralletix.ui.screen.InterestsFragment

/**
 * Key listener of the interests search field; kind 0 closes the keyboard when Enter is released.
 */
class InterestsKeyListener(private val kind: Int, private val fragment: InterestsFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (kind == 0 && keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            fragment.hideKeyboard(null)
            return true
        }
        return false
    }
}
