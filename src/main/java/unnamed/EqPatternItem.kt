package unnamed

import com.google.android.material.textfield.TextInputLayout

/** Binds an input layout row item into its TextInputLayout, as the single input rows do. */
object EqPatternItem {
    fun bindInputLayout(layout: TextInputLayout, item: InputLayoutItem, firstBind: Boolean) {
        InputLayoutBinder.bindLayout(layout, item.inputLayout, firstBind)
    }
}
