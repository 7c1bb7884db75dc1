/*
 * Supplies the compose content of the dialog fragment, with kind choosing between two bodies. Any
 * kind other than 0 registers an observer on the view model's uiState against the view lifecycle
 * owner. It then calls ComposeViewHelper.MaterialTheme with a composableLambda wrapping a kind-0
 * instance of this class. Kind 0 reads uiState through the composer. When that value is a
 * UiHolder11 with non-null ui, it emits a column with animated content size holding the primary
 * items, the weighted list section and the secondary items, in that order.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.LayoutWeightElement

class ComposeContentLambda2(
    val fragment: ComposeDialogFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as dU
                // The body is skipped, with only composer.P() called, when the second argument
                // masked with 0xB is exactly 2 and composer.B() returns true; any other mask value
                // renders the body.
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val viewModel = fragment.getViewModel()
                    composer.U(-1532706430)
                    val uiState = viewModel.uiState.observeState(composer)
                    composer.t(false)
                    // A state of any other type, or a holder whose ui is null, emits nothing.
                    val ui = (uiState.value as? UiHolder11)?.ui
                    if (ui != null) {
                        // Column(modifier) { ... } expanded inline
                        val modifier = androidx.compose.ui.Modifier.animateContentSize()
                        composer.U(-483455358)
                        val measurePolicy = dS.a(Mp.c, rf0.q0, composer)
                        composer.U(-1323940314)
                        val keyHash = composer.P
                        val localMap = composer.p()
                        val constructor = UT.b
                        val materializer = xC2.K(modifier)
                        if (composer.a !is Ap) {
                            nC2.P()
                        }
                        composer.X()
                        if (composer.O) {
                            composer.o(constructor)
                        } else {
                            composer.j0()
                        }
                        YS0.O(composer, measurePolicy, UT.e)
                        YS0.O(composer, localMap, UT.d)
                        val setKeyHash = UT.f
                        if (composer.O || composer.K() != keyHash) {
                            SharedOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        SharedOutlines.materializeNode(0, materializer, g42(composer), composer, 2058660585)
                        // The call order sets the vertical order, so the list section always sits
                        // between the primary and secondary items.
                        fragment.renderPrimaryItems(ui, composer, 0x40)
                        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                        // Weight 1 with fill false gives the list section the height left after
                        // its unweighted siblings are measured, without forcing it to occupy all
                        // of that height.
                        fragment.renderListSection(
                            ui,
                            LayoutWeightElement(kotlin.ranges.b.c(1.0f, Float.MAX_VALUE), false),
                            composer,
                            0x200,
                            0
                        )
                        fragment.renderSecondaryItems(ui, composer, 0x40)
                        SharedOutlines.endNodeGroups(composer, false, true, false, false)
                    }
                }
                return
            }
            else -> {
                val composer = p1 as dU
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val viewModel = fragment.getViewModel()
                    val owner = fragment.viewLifecycleOwner
                    val observer = FragmentObserver(16, fragment)
                    viewModel.uiState.observe(owner, observer)
                    // Its content is a kind-0 instance, so the column above renders inside this
                    // theme.
                    ComposeViewHelper.MaterialTheme(
                        null,
                        null,
                        null,
                        ComposeViewHelper.composableLambda(composer, 1919566403, ComposeContentLambda2(fragment, 0)),
                        composer,
                        0xC00,
                        0x7
                    )
                }
                return
            }
        }
    }
}
