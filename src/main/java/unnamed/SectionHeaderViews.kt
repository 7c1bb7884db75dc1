package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

// The views of section_header_view, as AdvertCardSkeleton type 3 holds them (PriceCalculator kind 26:
// root, container, txtParagraph, txtSubHeader, txtSuperHeader).
val BindingHolder.headerContainer: ConstraintLayout
    get() = (this as PriceCalculator).secondary as ConstraintLayout

val BindingHolder.txtParagraph: TextView
    get() = (this as PriceCalculator).tertiary as TextView

val BindingHolder.txtHeader: TextView
    get() = (this as PriceCalculator).quaternary as TextView

val BindingHolder.txtSuperHeader: TextView
    get() = (this as PriceCalculator).instance as TextView
