package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.ui.widget.InfoCardView

/** The views of an info card row: its root, the optional gradient view, the tiled background and the card. */
class InfoCardHolder(val binding: InfoCardViews)

data class InfoCardViews(
    val first: ConstraintLayout,
    val second: ImageView?,
    val third: ImageView,
    val fourth: InfoCardView,
)
