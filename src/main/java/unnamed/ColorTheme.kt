package unnamed

import com.ralletix.spareroomuk.R

/**
 * Tint of a filter's check box or radio button: orange for options, grey for "no preference".
 */
enum class ColorTheme(val tint: Int) {
    ORANGE(R.color.pizzaz_to_carrot_orange),
    GRAY(R.color.dust_grey_to_tower_grey)
}
