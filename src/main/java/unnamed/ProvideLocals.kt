package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue

/** Runs [content] with [values] provided to it, as CompositionLocalProvider does, on an explicit composer. */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
fun provideLocals(values: Array<ProvidedValue<*>?>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    composer.startProviders(values.requireNoNulls())
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
    composer.endProviders()
}
