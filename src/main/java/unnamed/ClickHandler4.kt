/*
 * Click listener chosen by index: index 0 calls the fragment's e0, and any other index
 * authenticates with the input text, which needs a non-null binding.
 */
package unnamed

import android.view.View

class ClickHandler4(private val fragment: AuthenticationFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.e0()
            else -> fragment.authenticate(fragment.binding!!.input.text?.toString())
        }
    }
}
