package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Drawables read with a fragment's context; the fragment must be attached.
 */
object FragmentDrawables {
    fun drawable(fragment: Fragment, @DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), id)
}

/** A colour read with the fragment's context; the fragment must be attached. */
fun Fragment.resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
