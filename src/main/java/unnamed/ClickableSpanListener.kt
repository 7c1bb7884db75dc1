package unnamed

import android.view.View
import android.text.style.ClickableSpan
import androidx.fragment.app.Fragment

/** The terms (kind 1) or privacy policy (kind 0) link of a screen's terms text. */
class ClickableSpanListener(private val kind: Int, private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (kind == 1) fragment.openTermsAndConditions() else fragment.openPrivacyPolicy()
    }
}
