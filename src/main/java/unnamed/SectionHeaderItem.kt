/*
 * Holds the texts and styling for a section header: three optional texts plus margins, a maximum
 * width, colours, a text size, paddings and line spacings. Every styling field is an Android
 * resource id, not a raw pixel or colour value. Each one defaults to an entry in the app's R
 * class.
 */
package unnamed

import com.ralletix.spareroomuk.R

/**
 * subHeader is the only parameter without a default, so every caller must pass it, though it may
 * be null. As a data class, equality and copy cover all fifteen fields.
 */
data class SectionHeaderItem(val subHeader: String?,
                             val superHeader: String? = null,
                             val paragraph: String? = null,
                             val start: Int = R.dimen.margin,
                             val end: Int = R.dimen.margin,
                             val top: Int = R.dimen.margin,
                             val constraintWidthMax: Int = R.dimen.zero,
                             val subHeaderColor: Int = R.color.dust_grey_to_tower_grey,
                             val superHeaderColor: Int = R.color.mineshaft_to_alice_blue,
                             val superHeaderTextSize: Int = R.dimen.text_size_bigger,
                             val superHeaderTopPadding: Int = R.dimen.margin_medium,
                             val superHeaderLineSpacing: Int = R.dimen.line_spacing_extra_5sp,
                             val paragraphTopPadding: Int = R.dimen.margin_small,
                             val paragraphLineSpacing: Int = R.dimen.line_spacing_extra_7sp,
                             val paragraphTextColor: Int = R.color.dust_grey_to_tower_grey)
