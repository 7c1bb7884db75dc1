package unnamed

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hidden but keeping its space; gone() frees the space too.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
