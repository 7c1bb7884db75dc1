package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Unlike [gone], the view keeps its place in the layout.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun View.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.getString(@StringRes id: Int): String = context.getString(id)

/**
 * Hands this view's window insets to [listener] and asks for them to be dispatched again.
 */
fun View.applyInsets(listener: OnApplyWindowInsetsListener) {
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
    ViewCompat.requestApplyInsets(this)
}

/**
 * Pads this view by the system bars' insets on top of the padding it has now, so repeated
 * dispatches do not add up.
 */
fun View.applyWindowInsets() {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    applyInsets { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        insets
    }
}

@JvmName("applyWindowInsetsTo")
fun applyWindowInsets(view: View) = view.applyWindowInsets()

/**
 * Pads [view] by the system bars' insets, as [applyWindowInsets] does.
 */
fun applyInsets(view: View) = view.applyWindowInsets()

/**
 * Runs [onBackPressed] instead of the default back handling while this activity is started.
 */
fun ComponentActivity.handleBackPress(onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) { onBackPressed() }
}

/**
 * Runs [onBackPressed], which answers whether it handled the back press; when it answers false,
 * the default back handling (closing the screen) follows.
 */
@JvmName("handleBackPressOrDefault")
fun ComponentActivity.handleBackPress(onBackPressed: Function0<Any?>) {
    onBackPressedDispatcher.addCallback(this) {
        if (onBackPressed() == false) {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
