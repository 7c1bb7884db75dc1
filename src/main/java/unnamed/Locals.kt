package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object Locals {
    /** The content colour of the screen, black unless a parent provides another. */
    @JvmField val COLOR: ProvidableCompositionLocal<ColorValue> = compositionLocalOf { ColorValue(ColorValue.DEFAULT) }
}
