/*
 * Click listener for an InformationZoneView: value 0 calls the view's a with fields v, d and e,
 * and any other value calls it with m0, w and k0.
 */
package unnamed

import android.view.View

import com.stripe.android.stripe3ds2.views.InformationZoneView

class InfoZoneClickListener(
    private val view: InformationZoneView,
    private val value: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (value) {
            0 -> view.let {
                it.a(it.v, it.d, it.e)
            }
            else -> view.let {
                it.a(
                    it.m0,
                    it.w,
                    it.k0
                )
            }
        }
    }
}
