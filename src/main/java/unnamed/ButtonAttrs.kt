package unnamed

import com.ralletix.spareroomuk.R

/** The material button's styleable, which carries the app's text attribute. */
val StyleableAttrs.buttonAttrs: IntArray get() = R.styleable.MaterialButton
