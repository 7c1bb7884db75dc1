/*
 * Packs three Compose bodies into one Function3 chosen by kind, each taking untyped arguments and
 * casting them. Kind 0 is a modifier factory: it makes the given Modifier clickable with a
 * remembered interaction source, owner as indication or a ripple fallback, and a remembered
 * ClickLambda around extra. Kind 1 lays out a horizontally scrolling row of GroupItem2 cells from
 * a RowItem, each cell as wide as a fixed share of the available width. Any other kind draws one
 * clipped, clickable icon per TopBarAction of a TopBarState. Every remembered value sits inside
 * its own replace group, so start and end calls must stay paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.ralletix.spareroomuk.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

class ComposableBlock(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1, p2 and p3 are cast differently per kind, so passing arguments meant for another kind
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer group wraps the whole modifier chain and is closed only after
                // clickable is built, right before returning.
                composer.startReplaceGroup(857232447)
                val source = ComposeBridges.rememberInteractionSource(composer)
                composer.startReplaceGroup(-1466986558)
                // A null owner means no indication was supplied, so a ripple tinted with the
                // tower_grey colour resource is built in its own nested group.
                var indication = owner as Indication?
                if (indication == null) {
                    composer.startReplaceGroup(-1217824984)
                    val fallback = ComposeBridges.ripple(R.color.tower_grey, composer, 6)
                    composer.endReplaceGroup()
                    indication = fallback
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1466985068)
                val onClick = extra as Function0<*>
                val changed = composer.changed(onClick)
                var remembered = composer.rememberedValue()
                // The ClickLambda is rebuilt only on first composition or when composer reports
                // onClick as changed; otherwise the remembered instance is reused, so clickable
                // gets the same lambda across recompositions.
                if (changed || remembered === empty) {
                    remembered = ClickLambda(onClick, 0)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function0<*>
                composer.endReplaceGroup()
                val result = modifier.clickable(source, indication, onClick = clickAction as () -> Unit)
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Worked example: with changed = 16 the bits under 0xe are zero, so 2 is ORed in
                // when the scope is unchanged, giving 18; 18 and 0x5b is 18, so a skipping
                // composer skips the row. With changed = 0 the value becomes 2 or 4, never 18, so
                // the row is always built.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-488771750)
                    var remembered = composer.rememberedValue()
                    val rowItem = owner as RowItem
                    // The width is computed only on the empty sentinel, so it keeps the first
                    // maxWidth seen and later constraint changes do not update it. Example:
                    // maxWidth 400 dp and rowItem.maxWidth 0.45 give 180 dp per cell.
                    if (remembered === empty) {
                        val width = scope.maxWidth.value * rowItem.maxWidth
                        remembered = mutableStateOf(Dp(width))
                        composer.updateRememberedValue(remembered)
                    }
                    val itemWidth: State<*> = remembered as MutableState<*>
                    composer.endReplaceGroup()
                    val arrangements = Arrangement
                    val spacing = Padding.small.dp
                    val spacedArrangement = Arrangement.spacedBy(spacing)
                    composer.startReplaceGroup(-1464256199)
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = ScrollState.Saver
                    composer.startReplaceGroup(-699453458)
                    val changedInitial = composer.changed(0)
                    var initial = composer.rememberedValue()
                    // The key passed to changed is the constant 0, so the factory lambda is
                    // normally created once and then reused from the slot.
                    if (changedInitial || initial === empty) {
                        initial = { ScrollState(0) }
                        composer.updateRememberedValue(initial)
                    }
                    val init = initial as Function0<*>
                    composer.endReplaceGroup()
                    // rememberSaveable with ScrollState.Saver keeps the scroll offset across
                    // saved-state restoration; a fresh state starts at offset 0.
                    val scrollState = ComposeCalls.rememberSaveable(inputs, saver, null, init, composer, 4) as ScrollState
                    composer.endReplaceGroup()
                    // Intrinsic max height lets each cell, which fills max height, stretch to the
                    // tallest cell in the row.
                    val rowModifier = modifierCompanion.horizontalScroll(scrollState).height(IntrinsicSize.Max)
                        .padding(horizontal = Padding.horizontal.dp)
                    composer.startReplaceGroup(693286680)
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(spacedArrangement, Alignment.Top, composer)
                    composer.startReplaceGroup(-1323940314)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val rowContent = ModifierSupport.materializerOf(rowModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered hash differs,
                    // avoiding redundant writes on recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        ComposeLayoutSupport.updateKeyHash(rowKey, composer, rowKey, setKey)
                    }
                    ComposeLayoutSupport.startContent(0, rowContent, UpdaterScope(composer), composer, 2058660585)
                    composer.startReplaceGroup(1774321617)
                    // Each cell gets full row height, at least the back-button padding tall, and
                    // the shared remembered width; entries must be GroupItem2 and extra a UiConfig
                    // or the casts throw.
                    for (item in rowItem.item as List<*>) {
                        val itemModifier = Modifier.fillMaxHeight().defaultMinSize(minHeight = Padding.backButton.dp)
                            .width(itemWidth.value as Dp)
                        ComposeBridges.item(item as GroupItem2, extra as UiConfig, itemModifier, composer, 64, 0)
                    }
                    ComposeLayoutSupport.endLayout(composer, false, false, true, false)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This body uses mask 0x51: with changed = 16 and a skipping composer the actions
                // are skipped, while changed = 0 always draws them.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (entry in (owner as TopBarState).actions as List<*>) {
                        val action = entry as TopBarAction
                        val actionModifier = ComposeBridges.roundClip(modifierCompanion)
                        composer.startReplaceGroup(-539222343)
                        val onAction = extra as Function1<*, *>
                        // The click lambda depends on both the callback and the action, so a
                        // change in either rebuilds it; the group opens per action so each loop
                        // pass keeps its own remembered slot.
                        val changedAction = composer.changed(onAction) or composer.changed(action)
                        var remembered = composer.rememberedValue()
                        if (changedAction || remembered === empty) {
                            remembered = ActionClickLambda(onAction, action, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickAction = remembered as Function0<*>
                        composer.endReplaceGroup()
                        // The clip is applied first, then the ripple click, then the small
                        // padding, so the padding sits inside the clickable and rippled area.
                        ComposeBridges.icon(action, ComposeBridges.rippleClickable(actionModifier, clickAction).padding(Padding.small.dp), null,
                            composer, 0, 4)
                    }
                }
                return Unit
            }
        }
    }
}
