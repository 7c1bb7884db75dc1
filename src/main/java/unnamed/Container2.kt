package unnamed

import android.view.View

/** What a bounds check asks of the list it checks: the parent's edges and each child's. */
interface Container2 {
    fun childAt(index: Int): View?
    fun parentStart(): Int
    fun parentEnd(): Int
    fun childStart(view: View?): Int
    fun childEnd(view: View?): Int
}
