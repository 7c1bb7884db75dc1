/*
 * Wraps an info card row, giving its primary button a ripple color and sending clicks from both
 * buttons to one shared listener.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.InfoCardView

class InfoCardViewHolder(
    val binding: FeatureManager,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.root as ConstraintLayout) {

    init {
        with(binding.infoCard as InfoCardView) {
            btnPrimary.setRippleColorResource(R.color.gallery_to_mirage)

            // Both buttons share this listener, so it must tell them apart by the clicked view.
            btnPrimary.setOnClickListener(onClickListener)
            btnSecondary.setOnClickListener(onClickListener)
        }
    }
}
