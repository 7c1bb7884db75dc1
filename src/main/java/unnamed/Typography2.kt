package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The app's text styles by their older names; caption is Material 3's small body text. */
object Typography2 {
    val caption: TextStyle = Typography().bodySmall
}
