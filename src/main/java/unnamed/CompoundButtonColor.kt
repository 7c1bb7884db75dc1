package unnamed

import com.ralletix.spareroomuk.R

/** The tint of a CompoundButtonView's button. */
enum class CompoundButtonColor(val colorRes: Int) {
    GRAY(R.color.grey_2),
}
