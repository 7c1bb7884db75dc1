package unnamed

import com.ralletix.spareroomuk.R

/** The kind of compound button a CompoundButtonView shows, by the layout it inflates. */
enum class CompoundButtonType(val layoutRes: Int) {
    CHECK_BOX(R.layout.compound_button_check_box),
}
