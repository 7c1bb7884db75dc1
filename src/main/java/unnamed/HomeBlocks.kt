package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

/** A section heading: a small overline, the title, and a plain or styled description. */
data class HomeHeaderItem(
    val overline: String,
    val title: String,
    val description: String?,
    val richDescription: AnnotatedString?,
) : GroupItem2

/** A picture drawn from a drawable resource. */
data class HomeImageItem(@DrawableRes val image: Int) : GroupItem2

/** A tappable row: its title and the value shown at its end. */
data class HomeRowItem(val title: String, val value: Any?, private val key: ItemKey?) : GroupItem2 {
    override fun getKey(): Any? = key
}

fun IconFactory.Companion.header(
    overline: String,
    title: String,
    description: String? = null,
    richDescription: AnnotatedString? = null,
): HomeHeaderItem = HomeHeaderItem(overline, title, description, richDescription)

fun RequestFactory.Companion.image(@DrawableRes image: Int): HomeImageItem = HomeImageItem(image)

fun RequestFactory.Companion.row(title: String, value: String? = null, formattedValue: Any? = null, key: ItemKey? = null): HomeRowItem =
    HomeRowItem(title, value ?: formattedValue, key)
