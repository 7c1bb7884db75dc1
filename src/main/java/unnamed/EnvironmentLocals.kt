@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** Values the composition provides to the screen handlers. */
object EnvironmentLocals {
    fun current(composer: Composer): Context = composer.consume(LocalContext)
}
