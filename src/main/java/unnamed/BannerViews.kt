package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Draws a banner: its text with the link under it, in the banner's colours. */
object BannerViews {
    /** A tap on the banner hands its action to [onClick], when one is given. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun banner(banner: BannerModel, style: BannerStyle, modifier: Modifier?, onClick: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        val click = onClick as Function1<Any?, Any?>?
        val content: @Composable () -> Unit = {
            val base = (modifier ?: Modifier).fillMaxWidth().background(style.background)
            Column((if (click != null) base.clickable { click(banner.action) } else base).padding(16.dp)) {
                Text(banner.text.text.orEmpty(), color = style.text)
                Text(banner.link.text.orEmpty(), color = style.text, fontWeight = FontWeight.Bold)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
