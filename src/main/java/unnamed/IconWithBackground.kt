package unnamed

import java.io.Serializable

/** An icon drawn over a background shape (a filled circle, for example). */
data class IconWithBackground(val icon: IconItem, val background: BackgroundDrawableFactory) : Serializable
