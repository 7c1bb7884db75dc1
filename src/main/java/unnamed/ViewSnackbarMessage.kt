package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ralletix.spareroomuk.R

/**
 * Shows [message] in a snackbar on this view, with the action [cta] running [ctaClickListener] when
 * both are given; an error snackbar is tinted red, and [indefinite] keeps it until dismissed.
 */
fun View.showSnackbarMessage(
    message: String,
    cta: CharSequence? = null,
    ctaClickListener: View.OnClickListener? = null,
    showAsError: Boolean = false,
    indefinite: Boolean = false,
) {
    val snackbar = Snackbar.make(this, message, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
    if (cta != null && ctaClickListener != null) snackbar.setAction(cta, ctaClickListener)
    if (showAsError) snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.torch_red))
    snackbar.show()
}
