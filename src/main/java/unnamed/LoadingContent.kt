/*
 * Draws a centred indicator in a box that fills its space: a circular progress spinner while
 * loading is true, otherwise Indicator driven by state, both in the given color.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.Unit

class LoadingContent(private val color: Color, private val state: IndicatorState) :
    Function3<Boolean, Composer, Int, Unit> {

    @Composable
    override fun invoke(loading: Boolean, composer: Composer, changed: Int) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Both branches share this size, twice smallPadding plus tinyPadding, so switching
            // between them keeps the same footprint; tinyPadding is also the spinner's stroke
            // width.
            val size = (smallPadding + tinyPadding) * 2
            if (loading)
                CircularProgressIndicator(
                    Modifier.size(size),
                    color,
                    tinyPadding
                )
            else
                Indicator(state, color, Modifier.size(size))
        }
    }
}
