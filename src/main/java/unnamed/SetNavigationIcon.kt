package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.button.MaterialButton

/** Puts the icon at the start of the button. */
fun MaterialButton.setNavigationIcon(@DrawableRes iconRes: Int) = setIconResource(iconRes)

/** Shows [iconRes] as the navigation icon, tinted with [tintRes]. */
fun Toolbar.setNavigationIcon(@DrawableRes iconRes: Int, @ColorRes tintRes: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return
    DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintRes))
    navigationIcon = icon
}
