package unnamed

import androidx.annotation.ColorRes
import java.io.Serializable

/** A card of a screen list holding rows on a background colour. */
data class CardItem2(
    val items: List<*>,
    @ColorRes val background: Int,
) : Serializable
