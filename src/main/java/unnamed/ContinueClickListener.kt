package unnamed

import android.view.View
import com.ralletix.ui.screen.RegisterPasswordFragment

/** The password step's continue button: checks the password and moves on when it passes. */
class ContinueClickListener(private val fragment: RegisterPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        RegisterPasswordFragment.validateAndContinue(fragment)
    }
}
