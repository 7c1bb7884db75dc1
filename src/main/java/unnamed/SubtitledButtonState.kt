package unnamed

import androidx.annotation.DrawableRes
import java.io.Serializable

/** The state badge beside a subtitled button: its icon over a background drawable. */
data class SubtitledButtonState(val icon: IconItem, @DrawableRes val background: Int) : Serializable
