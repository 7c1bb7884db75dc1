/*
 * Watches one value held for a CardBrandView and reacts in setValue whenever the value changes.
 * The mode, fixed at construction, decides what a change does. The public constructor starts from
 * a brand and uses mode 1. The internal one starts from false and takes any mode. Whatever the
 * mode, equal old and new values do nothing, and a changed value always calls CardBrandView.a on
 * the view first.
 */
package unnamed

import com.stripe.android.view.CardBrandView

internal class CardBrandObserver : ModifierState<Any?> {
    private val brandView: CardBrandView

    // 1 watches the brand value, every other mode watches a boolean flag
    private val mode: Int

    constructor(initialBrand: BrandType, view: CardBrandView) : super(10, initialBrand) {
        this.mode = 1
        this.brandView = view
    }

    override fun setValue(property: ObservedProperty<*>, oldBrand: Any?, newBrand: Any?) {
        when (mode) {
            0 -> {
                // In modes other than 1 both values must be Boolean, and the internal
                // constructor's false start keeps the first old value Boolean.
                val newValue = newBrand as Boolean
                if (oldBrand as Boolean != newValue) {
                    val brandView = this.brandView
                    CardBrandView.a(brandView)
                    // Mode 0 then starts progressView.d when the flag turns true and
                    // progressView.e when it turns false.
                    if (newValue) {
                        val progressView = brandView.e
                        progressView.startAnimation(progressView.d)
                    } else {
                        val progressView = brandView.e
                        progressView.startAnimation(progressView.e)
                    }
                }
            }
            1 -> {
                val newValue = newBrand as BrandType?
                if (oldBrand as BrandType? !== newValue) {
                    CardBrandView.a(this.brandView)
                }
            }
            // Mode 2 and every mode outside 0 and 1 behave the same.
            2 -> {
                val newValue = newBrand as Boolean
                if (oldBrand as Boolean != newValue) {
                    CardBrandView.a(this.brandView)
                }
            }
            else -> {
                val newValue = newBrand as Boolean
                if (oldBrand as Boolean != newValue) {
                    CardBrandView.a(this.brandView)
                }
            }
        }
    }

    internal constructor(brandView: CardBrandView, initial: Int) : super(10, false) {
        this.mode = initial
        this.brandView = brandView
    }
}
