package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.InfoCardView

/** The listing quotas row of the my-adverts list: one info card whose button takes the row's listener. */
class QuotasViewHolder(val root: ConstraintLayout, onClickListener: View.OnClickListener) : ViewHolderBase(root) {
    val infoCardView: InfoCardView = root.findViewById(R.id.infoCardView)

    init {
        root.setOnClickListener(onClickListener)
    }
}
