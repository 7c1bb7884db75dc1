package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View helpers called as static functions.
 */
object ViewUtils {

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun makeInvisible(view: View) = view.hide()

    fun isVisible(view: View): Boolean = view.isDisplayed()

    fun showViews(vararg views: View) = ViewUtils3.showViews(*views)

    fun hideViews(vararg views: View) = ViewUtils3.hideViews(*views)

    fun setVisibleOrGone(visible: Boolean, vararg views: View) = ViewUtils3.setVisibleOrGone(visible, *views)

    fun createTintedDrawable(@DrawableRes drawableId: Int, context: Context, @ColorRes tint: Int?): Drawable =
        ViewUtils3.createTintedDrawable(drawableId, context, tint)

    fun getString(view: View, @StringRes id: Int): String = view.getString(id)

    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun isTiramisuOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Whether Bundle's typed getSerializable can be used, which needs Android 13.
     */
    fun supportsTypedBundleGetters(): Boolean = isTiramisuOrLater()

    /**
     * Runs [action] once, just before [view] is next drawn.
     */
    fun runOnPreDraw(view: View, action: Runnable) {
        OneShotPreDrawListener.add(view, action)
    }

    /**
     * Runs [block] in [owner]'s lifecycle scope, so it is cancelled when the owner is destroyed.
     */
    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)
}
