/*
 * Composes the layout and handles for a text field. It builds a measure policy from the field's
 * state, callbacks and styling, emits an empty layout node that uses it, then adds selection
 * handles and, in one case, a cursor handle.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

class ContentLambda4(
    private val scrollState: PagerState,
    private val dataSource: ScreenState,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val pageState: TextFieldValue,
    private val itemStyle: ThemeColors,
    private val contentPadding: Density,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param: Int) {
        // Skips when the composer allows it and the masked flags equal 2. For example, param 2 or
        // 6 gives 2 and can skip, while param 3 gives 3 and always recomposes.
        if ((param and 11) == 2 && composer.skipping){
            composer.skipToGroupEnd()
        }
        else {
            val measurePolicy = LaunchedEffectResultImpl(
                state = dataSource,
                onItemClick = onItemClick,
                pageState = pageState,
                itemStyle = itemStyle,
                contentPadding = contentPadding,
                flags = flags
            )

            // Layout node with an empty content block
            composer.startReplaceableGroup(-1323940314)
            val modifier = EmptyModifier
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val factory = LayoutNodeOps.Constructor
            val materializer = Materializers.materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                BitUtils.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the node; later ones reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ContinuationState.update(composer, measurePolicy, LayoutNodeOps.SetMeasurePolicy)
            ContinuationState.update(composer, localMap, LayoutNodeOps.SetCompositionLocals)
            val setKeyHash = LayoutNodeOps.SetKeyHash
            // The key hash is written only on insertion or when the remembered one differs.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerHelpers.invokeMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            // These ends close the groups and node opened above; every start needs its matching
            // end or the composer's groups fall out of step.
            composer.end(false)
            composer.end(true)
            composer.end(false)

            // Selection handles are enabled only when the cursor state is not None, the layout
            // coordinates exist and are attached, and enabled is set.
            ContinuationState.selectionHandles(
                pagerState = scrollState,
                isEnabled = dataSource.cursorState() != CursorState.None &&
                    dataSource.coordinates() != null &&
                    dataSource.coordinates()!!.isAttached() &&
                    enabled,
                composer = composer,
                flags = 8
            )

            // For example, state Cursor with visible false and enabled true draws the cursor
            // handle, while any other state, or visible true, draws none.
            if (dataSource.cursorState() == CursorState.Cursor && !visible && enabled) {
                ContinuationState.cursorHandle(
                    pagerState = scrollState,
                    composer = composer,
                    flags = 8
                )
            }
        }
    }
}
