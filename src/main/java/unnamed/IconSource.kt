package unnamed

import androidx.annotation.DrawableRes

/** An icon drawn from a drawable resource, with the text read out for it. */
data class IconSource(@DrawableRes val icon: Int, val description: String?)
