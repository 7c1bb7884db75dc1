/*
 * Builds a modifier during composition. It first resolves a value from index through
 * Coroutines.resolveColor. From that value it builds a DrawContentFunction and keeps it across
 * recompositions. It then passes that function with the receiver to androidx.compose.ui.draw.a.c
 * and returns the result. The zIndex picks one of three branches that differ only in their group
 * keys and in the variant 0, 1 or 2 given to DrawContentFunction. Any zIndex other than 0 or 1
 * takes the last branch.
 */
package unnamed

internal class ComposedDrawModifier(private val index: Int, private val zIndex: Int) : TriFunction<UiModifier, GroupComposer, Int, UiModifier> {

    override fun invoke(receiver: UiModifier, composer: GroupComposer, changed: Int): UiModifier {
        return when (zIndex) {
            0 -> {
                composer.startGroup(1122381545)
                val presetProvider = Coroutines.resolveColor(index, null, composer, 2)
                composer.startGroup(976213257)
                val f = composer.changed(presetProvider)
                var zIndexProvider = composer.rememberedValue()
                // The function is rebuilt only when the resolved value changed or nothing was
                // remembered yet, so an unchanged value reuses the same instance.
                if (f || zIndexProvider === ComposerKeys.EMPTY) {
                    zIndexProvider = DrawContentFunction(presetProvider, 0)
                    composer.updateRememberedValue(zIndexProvider)
                }
                composer.endGroup(false)
                // The outer group closes only after the modifier is built, and every branch must
                // close both groups it opened, inner first.
                androidx.compose.ui.draw.a.c(receiver, zIndexProvider as Function1<Any?, Unit>)
                    .also { composer.endGroup(false) }
            }
            1 -> {
                composer.startGroup(1009615352)
                val presetProvider = Coroutines.resolveColor(index, null, composer, 2)
                composer.startGroup(-568761855)
                val f = composer.changed(presetProvider)
                var zIndexProvider = composer.rememberedValue()
                if (f || zIndexProvider === ComposerKeys.EMPTY) {
                    zIndexProvider = DrawContentFunction(presetProvider, 1)
                    composer.updateRememberedValue(zIndexProvider)
                }
                composer.endGroup(false)
                androidx.compose.ui.draw.a.c(receiver, zIndexProvider as Function1<Any?, Unit>)
                    .also { composer.endGroup(false) }
            }
            else -> {
                composer.startGroup(1451521257)
                val presetProvider = Coroutines.resolveColor(index, null, composer, 2)
                composer.startGroup(-65531317)
                val f = composer.changed(presetProvider)
                var zIndexProvider = composer.rememberedValue()
                if (f || zIndexProvider === ComposerKeys.EMPTY) {
                    zIndexProvider = DrawContentFunction(presetProvider, 2)
                    composer.updateRememberedValue(zIndexProvider)
                }
                composer.endGroup(false)
                androidx.compose.ui.draw.a.c(receiver, zIndexProvider as Function1<Any?, Unit>)
                    .also { composer.endGroup(false) }
            }
        }
    }
}
