package unnamed

import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/** Puts the icon at the start of the button. */
fun MaterialButton.setNavigationIcon(@DrawableRes iconRes: Int) = setIconResource(iconRes)
