/*
 * Gathers Android view helpers in one object: color and dimension lookup, tinted drawables and
 * bitmaps, visibility changes, fragment readiness, HSV lightening, API level checks and Material
 * corner shapes. drawableToBitmap builds on createTintedDrawable, which resolves its tint through
 * resolveColor, so the pre-Q context choice in resolveColor reaches all three. isFragmentReady
 * also reports unready fragments to FragmentTracker as a side effect.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.google.android.material.shape.AbsoluteCornerSize as CornerValue
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ralletix.App
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityAppartagerFrance
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityUk
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityUs

object ViewUtils3 {
    /**
     * Fully qualified names of the three redirect activity classes, computed once when the object
     * is first accessed.
     */
    val ukRedirectActivityName = FacebookCustomTabRedirectActivityUk::class.java.name
    val usRedirectActivityName = FacebookCustomTabRedirectActivityUs::class.java.name
    val franceRedirectActivityName = FacebookCustomTabRedirectActivityAppartagerFrance::class.java.name

    /**
     * Black at increasing alpha levels.
     */
    val shadowColors = intArrayOf(
        0x00000000,
        0x01000000,
        0x02000000,
        0x05000000,
        0x08000000,
        0x0E000000,
        0x13000000,
        0x19000000,
        0x20000000,
        0x27000000,
        0x2E000000,
        0x36000000,
        0x3D000000,
        0x45000000,
        0x4C000000,
        0x54000000,
        0x5B000000,
        0x61000000,
        0x67000000,
        0x6D000000,
        0x71000000,
        0x75000000,
        0x78000000,
        0x7A000000,
        0x7A000000
    )

    /**
     * getDimensionPixelSize rounds to whole pixels, and to at least 1 for a nonzero size, so
     * 12.6px yields 13f.
     */
    fun getDimenSize(context: Context, resId: Int): Float {
        return context.resources.getDimensionPixelSize(resId).toFloat()
    }

    /**
     * The resource is a color resource id passed straight to ContextCompat.getColor;
     * createTintedDrawable passes its tintAttr here. A null current activity falls back to the
     * given context.
     */
    fun resolveColor(context: Context, resource: Int): Int {
        // Below Android Q the current activity is preferred over the given context
        val resolveContext = if (!isAndroidQOrLater()) {
            App.instance.config.currentActivity ?: context
        } else {
            context
        }
        return ContextCompat.getColor(resolveContext, resource)
    }

    fun createTintedDrawable(
        drawableId: Int,
        context: Context,
        tintAttr: Int?
    ): Drawable {
        // The !! throws if the id resolves to no drawable. mutate gives this drawable its own
        // state, so tinting it leaves other drawables loaded from the same resource unchanged.
        val drawable = AppCompatResources
            .getDrawable(context, drawableId)!!
            .mutate()
        // With a null tintAttr the drawable keeps its own colors.
        if (tintAttr != null) {
            val tint = resolveColor(context, tintAttr)
            DrawableCompat.setTint(drawable, tint)
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }

        return drawable
    }

    fun drawableToBitmap(
        drawableId: Int,
        context: Context,
        tintAttr: Int?
    ): Bitmap {
        val drawable = createTintedDrawable(drawableId, context, tintAttr)

        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, and
        // createBitmap throws for a non-positive width or height.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun hideViews(vararg views: View) {
        // GONE also removes the view from layout; passing no views changes nothing.
        views.forEach { view ->
            view.visibility = View.GONE
        }
    }

    fun showViews(vararg views: View) {
        views.forEach { view ->
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Set the visibility of suppied views to Visible or Gone. Convienience shortcut.
     */
    fun setVisibleOrGone(visible: Boolean, vararg views: View) {
        views.forEach { view ->
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns whether the fragment is added, not being removed and, when requested, has a safe
     * context. A fragment that is not ready is reported to the tracker.
     */
    fun isFragmentReady(fragment: Fragment, checkSafeContext: Boolean): Boolean {
        // With checkSafeContext false the context is not examined, so only isAdded and isRemoving
        // decide.
        val hasSafeContext = if (checkSafeContext) fragment.context != null else true
        val isFragmentReady =
            fragment.isAdded && !fragment.isRemoving && hasSafeContext
        // Only an unready fragment is tracked; a ready one returns true with no side effect.
        if (!isFragmentReady) {
            FragmentTracker.track(fragment)
        }
        return isFragmentReady
    }

    /**
     *  Lighten the given [colorHex] by 20%.
     */
    fun lightenColor(colorHex: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(colorHex, hsv)
        // The value channel rises by a fixed 0.2, not by 20 percent of itself: 0.5 -> 0.7, and 0.9
        // -> 1.0 after the cap.
        hsv[2] = (hsv[2] + 0.2f).coerceAtMost(1f) // value component
        // HSVToColor without an alpha argument returns an opaque color, so any alpha in colorHex
        // is dropped.
        return Color.HSVToColor(hsv)
    }

    /**
     * Returns true if the integer value for the android Q API is less than or equal to
     * the current value of android.os.Build.VERSION.SDK_INT.
     */
    fun isAndroidQOrLater(): Boolean {
        // Q is API level 29.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Returns true if the integer value for the android TIRAMISU API is less than or equal to
     * the current value of android.os.Build.VERSION.SDK_INT.
     */
    fun isAndroidTiramisuOrLater(): Boolean {
        // TIRAMISU is API level 33.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun createRoundedCornerShape(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f
    ): ShapeAppearanceModel {
        // Plain EdgeTreatment keeps all four edges straight, so only the corners are shaped.
        val topEdge = EdgeTreatment()
        val rightEdge = EdgeTreatment()
        val bottomEdge = EdgeTreatment()
        val leftEdge = EdgeTreatment()
        val topLeftCorner = RoundedCornerTreatment()
        // Sizes are absolute. A default of 0 leaves that corner square, so passing topLeft = 16f
        // alone rounds only the top-left corner.
        val topLeftSize = CornerValue(topLeft)
        val topRightCorner = RoundedCornerTreatment()
        val topRightSize = CornerValue(topRight)
        val bottomLeftCorner = RoundedCornerTreatment()
        val bottomLeftSize = CornerValue(bottomLeft)
        val bottomRightCorner = RoundedCornerTreatment()
        val bottomRightSize = CornerValue(bottomRight)
        val shape = ShapeAppearanceModel.builder()
        shape.setTopLeftCorner(topLeftCorner)
        shape.setTopRightCorner(topRightCorner)
        shape.setBottomLeftCorner(bottomLeftCorner)
        shape.setBottomRightCorner(bottomRightCorner)
        shape.setTopLeftCornerSize(topLeftSize)
        shape.setTopRightCornerSize(topRightSize)
        shape.setBottomLeftCornerSize(bottomLeftSize)
        shape.setBottomRightCornerSize(bottomRightSize)
        shape.setTopEdge(topEdge)
        shape.setRightEdge(rightEdge)
        shape.setBottomEdge(bottomEdge)
        shape.setLeftEdge(leftEdge)
        return shape.build()
    }

    fun Context.isTablet(): Boolean {
        // The result is whatever boolean the resource set chosen for the current configuration
        // defines.
        return resources.getBoolean(R.bool.isTablet)
    }

    fun Context.isDarkMode() = resources.getBoolean(R.bool.isDarkMode)
}
