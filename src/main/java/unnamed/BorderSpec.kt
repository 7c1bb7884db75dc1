package unnamed

import androidx.annotation.ColorRes
import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A composed modifier adding a border of the given colour resource and width in dp. */
class BorderSpec(@ColorRes val colorRes: Int, val width: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.border(width.dp, ResourceColors.color(colorRes, null, composer, 0))
}
