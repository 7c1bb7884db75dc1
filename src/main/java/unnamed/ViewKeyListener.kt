package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.ralletix.ui.screen.SearchListFragment

/** Key handling of a screen's text field; [type] 1 runs the search list's query on Enter. */
class ViewKeyListener(val type: Int, val target: Any) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (type == 1 && keyCode == KeyEvent.KEYCODE_ENTER) {
            // The search runs once, when the key is released; the press itself is consumed too.
            if (event.action == KeyEvent.ACTION_UP) {
                (target as SearchListFragment).runSearch((view as EditText).text.toString().trim())
            }
            return true
        }
        return false
    }
}
