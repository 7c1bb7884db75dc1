/*
 * Holds the challenge activity as a plain Context together with the UI customization passed in,
 * both fixed at construction.
 */
package unnamed

import android.content.Context
import com.stripe.android.stripe3ds2.views.ChallengeActivity

internal class ChallengeUi(context: ChallengeActivity, uiCustomization: ChallengeUiCustomization) {
    val context: Context
    val uiCustomization: ChallengeUiCustomization

    init {
        this.context = context
        this.uiCustomization = uiCustomization
    }
}
