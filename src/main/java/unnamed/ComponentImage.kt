package unnamed

import androidx.annotation.DrawableRes

/** A full-width picture of a screen, drawn from [image]. */
fun ComponentFactory.Companion.image(@DrawableRes image: Int): HomeImageItem = HomeImageItem(image)
