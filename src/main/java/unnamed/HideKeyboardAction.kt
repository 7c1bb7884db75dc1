/*
 * Action that clears a stored scroll position and resets scrolling to it, then, if clearFocus is
 * set, hides the soft keyboard and clears focus.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardAction(
    val ui: UiNode,
    val clearFocus: Boolean,
    val uiConfig: ClickAction,
) : () -> Unit {
    override fun invoke() {
        val scrollState = ui.scrollIndex
        if (scrollState != null) {
            val position = scrollState.currentPosition
            // Cleared before the coroutine starts, so invoking again finds null and does not reset
            // a second time.
            scrollState.currentPosition = null
            position?.let {
                val index = it.toInt()
                launchCoroutine(uiConfig.scope) { uiConfig.resetScroll(index) }
            }
        }
        if (clearFocus) {
            val ctx = AppContextProvider.get()
            val activity = ctx.current().activity
            // Falls back to the root of the content view when nothing has focus; either view
            // supplies the window token that hideSoftInputFromWindow needs.
            val view: View? = activity?.let { current -> current.currentFocus ?: current.findViewById<View>(android.R.id.content)?.rootView }
            view?.windowToken?.let { token ->
                (activity?.getSystemService("input_method") as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
            }
            view?.clearFocus()
        }
    }
}
