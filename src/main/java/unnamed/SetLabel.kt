package unnamed

import com.google.android.material.button.MaterialButton

/** Sets the button's text from a string resource. */
fun MaterialButton.setLabel(resId: Int) = setText(resId)
