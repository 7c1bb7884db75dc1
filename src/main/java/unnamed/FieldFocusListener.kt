package unnamed

import android.view.View

/** Reports focus changes of a two-field row's field, marked by [index]. */
internal class FieldFocusListener(
    private val onFocusChanged: Function2<Any?, Any?, Unit>,
    private val index: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocusChanged(index, hasFocus)
    }
}
