/*
 * Bundles thirty one-argument callbacks into one class. Each shared instance in the companion
 * keeps a fixed index, and invoke switches on that index to pick its behavior. Most branches only
 * cast the argument and return Unit, a Long, a Boolean or a wrapped value. A few act on the
 * argument: they unwrap a context, post an action, release, stop, set semantics properties or
 * convert a color.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import com.google.android.gms.maps.model.CameraPosition
import com.ralletix.ui.widget.AdvertCardView

private class CallbackLambda(arity: Int, private val index: Int) : LambdaBase(arity), (Any?) -> Any? {

    /**
     * Branches that only cast still throw ClassCastException for a wrong type; nullable casts let
     * null pass, non-null casts fail on it. The unmatched index, which among the companion
     * instances is only 29, returns true unless the element is a SkipElement, so null also gives
     * true.
     */
    override fun invoke(p: Any?): Any? = when (index) {
        0 -> {
            val context = p as Context
            // Unwraps one level only; a context that is not a wrapper yields null.
            if (context is ContextWrapper) context.baseContext else null
        }
        // A type test, so null or any other type gives false instead of throwing.
        1 -> p is AdvertCardView
        2 -> { p as Configuration?; Unit }
        3 -> { p as FilterCandidate?; false }
        4 -> { (p as Number).toLong(); Unit }
        5 -> { p as ActionScope?; Unit }
        6 -> {
            (p as PropertyReceiver).set(PropertyKeys.flagKey, Unit)
            Unit
        }
        7 -> { p as ActionScope?; Unit }
        8 -> {
            val view = p as PostingView
            // The pending action is not run here but handed to the view's handler with post.
            view.handler.post(ActionRunnable(view.pendingAction, 2))
            Unit
        }
        9 -> { p as ActionScope?; Unit }
        10 -> { p as PropertyReceiver?; Unit }
        11 -> { p as View?; Unit }
        12 -> { p as PropertyReceiver?; Unit }
        13 -> { p as ActionScope?; Unit }
        14 -> p as ValueHolder?
        15 -> { (p as Releasable).release(); Unit }
        16 -> { p as ChangeEvent?; Unit }
        17 -> (p as Number).toLong()
        18 -> { p as Signal?; Unit }
        19 -> { (p as Stoppable).stop(); Unit }
        20 -> { p as ActionScope?; Unit }
        21 -> { p as ActionScope?; Unit }
        22 -> { (p as PropertyReceiver).role = Role.Button; Unit }
        23 -> CameraState(p as CameraPosition)
        24 -> { p as Token; Unit }
        25 -> { (p as Boolean); Unit }
        26 -> (p as Wrapper2).content
        27 -> { p as ChangeEvent?; Unit }
        28 -> {
            // Alpha comes first in the result, then the three components read as red, green and
            // blue from the color after conversion to Oklab.
            val converted = ColorValue.convert((p as ColorValue).value, ColorSpaces.Oklab)
            val red = ColorValue.red(converted)
            val green = ColorValue.green(converted)
            val blue = ColorValue.blue(converted)
            val alpha = ColorValue.alpha(converted)
            Vector4(alpha, red, green, blue)
        }
        else -> (p as NodeElement?) !is SkipElement
    }

    /**
     * One shared instance per index 0 to 29, each with arity 1; callers choose a behavior by
     * choosing the instance.
     */
    companion object {
        val CONTEXT_BASE = CallbackLambda(1, 0)
        val ADVERT_CARD_CHECK = CallbackLambda(1, 1)
        val CONFIGURATION_IGNORE = CallbackLambda(1, 2)
        val FILTER_FALSE = CallbackLambda(1, 3)
        val NUMBER_LONG_IGNORE = CallbackLambda(1, 4)
        val SCOPE_IGNORE_1 = CallbackLambda(1, 5)
        /**
         * Sets the receiver's flag key property to Unit.
         */
        val DATASOURCE_SYNC = CallbackLambda(1, 6)
        val SCOPE_IGNORE_2 = CallbackLambda(1, 7)
        val HANDLER_POST = CallbackLambda(1, 8)
        val SCOPE_IGNORE_3 = CallbackLambda(1, 9)
        val RECEIVER_IGNORE_1 = CallbackLambda(1, 10)
        val VIEW_IGNORE = CallbackLambda(1, 11)
        val RECEIVER_IGNORE_2 = CallbackLambda(1, 12)
        val SCOPE_IGNORE_4 = CallbackLambda(1, 13)
        val CAST_VALUE_HOLDER = CallbackLambda(1, 14)
        val RELEASE = CallbackLambda(1, 15)
        val CHANGE_IGNORE_1 = CallbackLambda(1, 16)
        val NUMBER_LONG_VALUE = CallbackLambda(1, 17)
        val SIGNAL_IGNORE = CallbackLambda(1, 18)
        val STOP = CallbackLambda(1, 19)
        val SCOPE_IGNORE_5 = CallbackLambda(1, 20)
        val SCOPE_IGNORE_6 = CallbackLambda(1, 21)
        /**
         * Sets the receiver's semantics role to Button.
         */
        val SET_ZERO_PROPERTY = CallbackLambda(1, 22)
        val CAMERA_POSITION_WRAP = CallbackLambda(1, 23)
        val TOKEN_CHECK = CallbackLambda(1, 24)
        val BOOLEAN_IGNORE = CallbackLambda(1, 25)
        val WRAPPER_CONTENT = CallbackLambda(1, 26)
        val CHANGE_IGNORE_2 = CallbackLambda(1, 27)
        val COLOR_TO_VECTOR = CallbackLambda(1, 28)
        val NOT_SKIPPED = CallbackLambda(1, 29)
    }
}
