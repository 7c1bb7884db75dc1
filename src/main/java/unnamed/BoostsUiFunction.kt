/*
 * Captures a fragment and its render arguments so a composer can later call back into the
 * fragment's content rendering with those stored values.
 */
package unnamed

import com.ralletix.ui.boosts.BoostsFragment

class BoostsUiFunction(
    val fragment: BoostsFragment,
    val padding: ContentPadding,
    val ui: EventCallback,
    val uiConfig: UiConfig,
    val changedFlags: Int
) : (UiComposer, Int) -> Unit {

    override fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        // The lowest bit is forced on in the stored flags before they are updated, and the changed
        // argument passed to invoke is not used.
        fragment.renderContent(
            padding,
            ui,
            uiConfig,
            composer,
            ComposeFlags.updateChangedFlags(changedFlags or 1)
        )
    }
}
