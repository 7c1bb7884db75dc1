package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.RegisterMethodFragment

/** Goes on from the register method screen to the email registration's first step. */
class EmailButtonClickListener(private val fragment: RegisterMethodFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.navigate(R.id.registerNameFragment, null)
}
