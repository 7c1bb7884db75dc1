/*
 * Supplies the bodies of many composable lambdas through one Function2 class: each instance holds
 * an owner, a case number and one extra value, and invoke(composer, change flags) picks the body
 * by that number. Every body first checks the change flags and the composer's skipping state, and
 * then either skips its group or emits UI. Many bodies read the owner fragment's view model state
 * and go on only when it is the expected loaded type. They then emit a top-aligned column whose
 * children are the fragment's header, a weighted body and a footer. Other bodies pass owner and
 * first straight to shared renderers for item lists, banners, drawer content, rows or map markers,
 * and one case builds a scaffold whose top bar is another instance of this class. Each column runs
 * its steps in the same order: open the groups, create or reuse the node, set the measure policy,
 * locals and key hash, emit the children, then close the layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.google.maps.android.compose.MarkerState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.ralletix.ui.boosts.BoostsFragment

/** Composable content bodies, selected by [ownerType]. */
class ComposeSwitchLambda(val owner: Any?, val ownerType: Int, val first: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Case 17 body. It reads the panel fragment's view model state and emits an animated column of
     * header, weighted body and footer for the node. This happens only when the state is a
     * PanelLoaded with a non-null node; in every other state nothing is emitted, and the method
     * still returns Unit.
     */
    private fun renderPanel(composerArg: Any?, changedArg: Any?): Any? {
        // composerArg must be the UiComposer running this composition. Any other type makes the
        // cast throw.
        val composer = composerArg as UiComposer
        // Every body uses this skip test. The change flags are masked with 0xb and compared to 2,
        // and the group is skipped only if the composer also reports that it may skip. For
        // example, 6 and 0xb is 2, so a skipping composer keeps the old output. 3 and 0xb is 3, so
        // the content is emitted again. A null changedArg fails the Number cast and throws.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // owner must be a PanelFragment here. Any other type makes the cast throw
            // ClassCastException.
            val fragment = owner as PanelFragment
            val viewModel = fragment.viewModel
            // asState is called inside its own replace group, opened and closed around that one
            // read. This keeps the state's slot in a separate group from the column emitted below.
            composer.startReplaceGroup(-578071388)
            val state = viewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            // The state value is read once during composition. A later change to the state causes
            // this lambda to compose again, rather than updating the local.
            val value = state.value
            // A state of any other type maps to null. The block below is then skipped and nothing
            // is emitted.
            val loaded: PanelLoaded?
            if (value is PanelLoaded) {
                loaded = value
            } else {
                loaded = null
            }
            if (loaded != null) {
                val node = loaded.node
                // A loaded state without a node also emits nothing, because header, body and
                // footer are all given the node.
                if (node != null) {
                    // animateContentSize makes the column animate its own size when the height of
                    // the header, body or footer changes.
                    val modifier = Modifier.animateContentSize()
                    // Opens the column's outer replace group. Every column in this class uses the
                    // same key here, so each one has the same slot shape.
                    composer.startReplaceGroup(-483455358)
                    // Column measure policy: children are stacked from the top and aligned to the
                    // start edge.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceGroup(-1323940314)
                    // The compound key hash and the current composition locals are captured before
                    // the node is started. They describe this position in the tree and are written
                    // into the node below.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    // The modifier is turned into the content function that is later handed to
                    // startContent.
                    val content = ModifierSupport.materializerOf(modifier)
                    // The node is created only through a NodeApplier. With any other applier,
                    // invalidApplier is called and the throw after it stops this body before any
                    // node is started.
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode is followed by exactly one of two calls: createNode when
                    // the composer is inserting new content, or useNode to keep the existing node
                    // during recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are set on the chosen node through
                    // NodeUpdater, which is handed the node setter for each property.
                    NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash. When the two match, the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Starts the column content with the materialized modifier. Every child
                    // emitted between this call and endLayout becomes a child of this column.
                    ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                    // Children are emitted as header, body, footer, which is also their
                    // top-to-bottom order in the column. Header and footer get the node with
                    // change flags 64.
                    fragment.header(node, composer, 64)
                    // The weight must be positive. The literal 1.0 meets this, so execution always
                    // reaches the weight element.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to false, and coerceAtMost leaves 1.0 unchanged.
                    // The body therefore takes the height left after header and footer, without
                    // being forced to fill it.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                    // first must be a ComposeParams in this case. The weight element is passed to
                    // body together with the node and params.
                    fragment.body(node, first as ComposeParams, weight, composer, 4160, 0)
                    fragment.footer(node, composer, 64)
                    // Closes the column started above. It uses the same flag values as the other
                    // fixed-child columns; the item-loop cases pass different ones.
                    ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                }
            }
        }
        // The Function2 contract returns Any?. Each body returns Unit whether it emitted content
        // or skipped.
        return Unit
    }

    /**
     * Case 20 body. Emits a plain column holding the item passed as first, followed by a spacer
     * item of medium size. Both are rendered with params built from the owner's click handler.
     */
    private fun renderClickableSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // owner must be a ClickableSectionModel. Its onClick is the only handler placed into
            // the params.
            val onClick = (owner as ClickableSectionModel).onClick
            // Only the click handler is given to rememberParams. The remaining slots are null, and
            // the trailing number is passed through unchanged.
            val params = ComposeParamsFactory.rememberParams(onClick, null, null, null, null, null, null, null, null, null, composer, 2046)
            composer.startReplaceGroup(-483455358)
            // This column has no size animation; it uses the bare Modifier.
            val modifier = Modifier
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val content = ModifierSupport.materializerOf(modifier)
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
            // first must be a ContentItem. It is rendered with the shared params, above the
            // spacer.
            ItemRenderer.render(first as ContentItem, params, null, composer, 64, 4)
            // A new random id is generated on every pass through this branch, so the spacer item
            // gets a different id on each recomposition.
            val id = StringUtils2.randomId()
            // The spacer size comes from Dimens.medium through toInt, which drops any fractional
            // part the value has.
            ItemRenderer.render(SpacerItem(Dimens.medium.toInt(), id), params, null, composer, 64, 4)
            // Closes the column after both children have been emitted.
            ComposeLayoutSupport.endLayout(composer, false, true, false, false)
        }
        return Unit
    }

    /**
     * Dispatches on ownerType. Cases 0 to 20 each expect specific owner and first types, and any
     * other number, negative values included, falls through to the item-list column at the end. A
     * case that receives the wrong types throws ClassCastException at its first cast.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (ownerType) {
            0 -> {
                // Case 0 shows an action icon for the IconSource owner, with first wrapped as the
                // click action.
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = first as ActionHolder
                    // ActionLambda is built from the constant 1 and the holder on every pass, and
                    // is passed to the icon as its action.
                    val action = ActionLambda(1, holder)
                    ActionIcons.show(owner as IconSource, null, action, composer, 0, 2)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 1 follows the case 17 flow for OverviewFragment, but has no null check
                    // on the node.
                    val fragment = owner as OverviewFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-1681814027)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: OverviewLoaded?
                    if (value is OverviewLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    // Only the state type is checked here. loaded.node is read after the column
                    // starts and is passed to header and footer even if it is null.
                    if (loaded != null) {
                        val modifier = Modifier.animateContentSize()
                        composer.startReplaceGroup(-483455358)
                        val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                        composer.startReplaceGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val content = ModifierSupport.materializerOf(modifier)
                        if (composer.applier !is NodeApplier) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                        val node = loaded.node
                        fragment.header(node, composer, 64)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                        // Unlike case 17, body receives the whole loaded state rather than its
                        // node, with change flags 4168 instead of 4160.
                        fragment.body(loaded, first as ComposeParams, weight, composer, 4168, 0)
                        fragment.footer(node, composer, 64)
                        ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 2 emits a column, with a border when the section is enabled, holding
                    // the card section's single item. The params carry the card's click and link
                    // handlers.
                    val card = owner as BorderedCardModel
                    val onClick = card.onClick
                    val params = ComposeParamsFactory.rememberParams(onClick, null, null, null, null, null, card.linkHandler, null, null, null, composer, 1982)
                    // baseModifier starts as the bare Modifier. It is replaced by the border
                    // modifier only when the section is enabled.
                    var baseModifier: UiModifier = Modifier
                    // padded is built from the bare Modifier before any border is added, so it
                    // carries only the horizontal padding.
                    val padded = baseModifier.padding(horizontal = Dimens.large.dp)
                    val section = first as CardSection
                    if (section.enabled) {
                        // The border uses a color resource and width 1, and is applied through a
                        // composed modifier.
                        val border = BorderSpec(com.ralletix.spareroomuk.R.color.alto_to_outer_space, 1)
                        baseModifier = ModifierSupport.composed(baseModifier, InspectorDefaults.none, border)
                    }
                    // Padding comes before the border in the chain, so the border sits inside the
                    // padding. When the section is disabled, baseModifier is still the bare
                    // Modifier and the result is only the padding.
                    val modifier = padded.then(baseModifier)
                    composer.startReplaceGroup(-483455358)
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = ModifierSupport.materializerOf(modifier)
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                    // The column has a single child: the section's item.
                    ItemRenderer.render(section.item, params, null, composer, 64, 4)
                    ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 3 follows the case 17 flow for FormFragment. A FormLoaded state with a
                    // null node emits nothing.
                    val fragment = owner as FormFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(1188449718)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: FormLoaded?
                    if (value is FormLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val node = loaded.node
                        if (node != null) {
                            val modifier = Modifier.animateContentSize()
                            composer.startReplaceGroup(-483455358)
                            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                            composer.startReplaceGroup(-1323940314)
                            val keyHash = composer.compoundKeyHash
                            val locals = composer.currentCompositionLocalMap
                            val factory = ComposeUiNode.Constructor
                            val content = ModifierSupport.materializerOf(modifier)
                            if (composer.applier !is NodeApplier) {
                                ComposeErrors.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                            fragment.header(node, composer, 64)
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                            }
                            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                            fragment.body(node, first as ComposeParams, weight, composer, 4160, 0)
                            fragment.footer(node, composer, 64)
                            ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 4 emits a plain column listing every item of the SectionGroup passed as
                    // first. Each item is rendered with params built from the model's click and
                    // link handlers.
                    val model = owner as SectionListModel
                    val params = ComposeParamsFactory.rememberParams(model.onClick, null, null, null, null, null, model.linkHandler, null, null, null, composer, 1982)
                    composer.startReplaceGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = ModifierSupport.materializerOf(modifier)
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                    // The loop's children go into their own replace group. An empty item list
                    // gives an empty column.
                    composer.startReplaceGroup(1535056024)
                    for (item in (first as SectionGroup).items) {
                        ItemRenderer.render(item, params, null, composer, 64, 4)
                    }
                    // Closes the layout with the flag values shared by both item-loop cases. The
                    // replace group opened for the loop is closed only after this call.
                    ComposeLayoutSupport.endLayout(composer, false, false, true, false)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 5 is the StepFragment version of the column. Header, body and footer
                    // all receive the whole StepLoaded state, so no node is read or checked.
                    val fragment = owner as StepFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(1319061340)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: StepLoaded?
                    if (value is StepLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val modifier = Modifier.animateContentSize()
                        composer.startReplaceGroup(-483455358)
                        val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                        composer.startReplaceGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val content = ModifierSupport.materializerOf(modifier)
                        if (composer.applier !is NodeApplier) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                        fragment.header(loaded, composer, 64)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                        fragment.body(loaded, first as ComposeParams, weight, composer, 4160, 0)
                        fragment.footer(loaded, composer, 64)
                        ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                    }
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 6 expects first to be a BoostsData whose details are BoostsDetails, and
                    // shows their overview through the owner fragment. Case 7 creates this case as
                    // its top bar and passes its data as first.
                    val overview = ((first as BoostsData).details as BoostsDetails).overview
                    (owner as BoostsFragment).showOverview(overview, composer, 64)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 7 emits a scaffold only when the BoostsFragment state is a BoostsLoaded
                    // with non-null data. The scaffold has a top bar, a slot built from the params
                    // and the boosts content.
                    val fragment = owner as BoostsFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-977425246)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: BoostsLoaded?
                    if (value is BoostsLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val data = loaded.data
                        if (data != null) {
                            val background = Palette.screenBackground
                            // The top bar is another instance of this class in case 6, with data
                            // as first. composableLambda wraps it as a tracked composable lambda
                            // under its own key.
                            val topBar = composableLambda(composer, 103314979, true, ComposeSwitchLambda(fragment, 6, data))
                            val params = first as ComposeParams
                            // Three lambdas fill scaffold slots: the top bar above, a ParamsLambda
                            // over the params with the constant 0, and a BoostsContentLambda over
                            // the fragment, data and params. The other arguments are nulls, zeros
                            // and the screen background, and the flag values are passed through
                            // unchanged.
                            ScreenScaffold.scaffold(null, topBar, null, composableLambda(composer, -2104076379, true, ParamsLambda(params, 0)), null, 0, background, 0L, null,
                                    composableLambda(composer, -990649554, true, BoostsContentLambda(fragment, data, params)), composer, 806882352, 437)
                        }
                    }
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 8 is the BoostsSectionFragment version. Header, body and footer get
                    // loaded.data instead of a node, and nothing is emitted while data is null.
                    val fragment = owner as BoostsSectionFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-290902239)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: BoostsSectionLoaded?
                    if (value is BoostsSectionLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val data = loaded.data
                        if (data != null) {
                            val modifier = Modifier.animateContentSize()
                            composer.startReplaceGroup(-483455358)
                            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                            composer.startReplaceGroup(-1323940314)
                            val keyHash = composer.compoundKeyHash
                            val locals = composer.currentCompositionLocalMap
                            val factory = ComposeUiNode.Constructor
                            val content = ModifierSupport.materializerOf(modifier)
                            if (composer.applier !is NodeApplier) {
                                ComposeErrors.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                            // Header and footer take change flags 72 here, and body takes 4168.
                            fragment.header(data, composer, 72)
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                            }
                            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                            fragment.body(data, first as ComposeParams, weight, composer, 4168, 0)
                            fragment.footer(data, composer, 72)
                            ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 9 renders the holder's item with the id and label of the ItemRow passed
                    // as first.
                    val item = (owner as ItemHolder).item
                    val row = first as ItemRow
                    ItemViews.item(item, row.id, row.label, null, composer, 512, 8)
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 10 is the DetailsFragment version and matches case 1. There is no null
                    // check on the node, header and footer get the node, and body gets the whole
                    // loaded state.
                    val fragment = owner as DetailsFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(722236106)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: DetailsLoaded?
                    if (value is DetailsLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val modifier = Modifier.animateContentSize()
                        composer.startReplaceGroup(-483455358)
                        val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                        composer.startReplaceGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val content = ModifierSupport.materializerOf(modifier)
                        if (composer.applier !is NodeApplier) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                        val node = loaded.node
                        fragment.header(node, composer, 64)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                        fragment.body(loaded, first as ComposeParams, weight, composer, 4160, 0)
                        fragment.footer(node, composer, 64)
                        ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                    }
                }
                return Unit
            }
            11 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 11 expects owner to be a String. It is normalized, turned into display
                    // text, and then shown.
                    val text = TextFormatting.toDisplayText(StringSupport.normalize(owner as String))
                    val modifier = Modifier.padding(horizontal = Dimens.small.dp)
                    // The click handler is remembered in its own group, keyed on the tappable
                    // state. A new ClickLambda is stored when the tappable changes; otherwise the
                    // stored one is reused.
                    composer.startReplaceGroup(-1671941602)
                    val tappable = first as TappableState
                    val changed = composer.changed(tappable)
                    var remembered = composer.rememberedValue()
                    // On first composition rememberedValue returns UiComposer.Empty, so a lambda
                    // is created even when changed is false.
                    if (changed || remembered === UiComposer.Empty) {
                        remembered = ClickLambda(5, tappable)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The text is made clickable on the padded modifier, using the remembered
                    // handler.
                    TextViews.styledText(text, Modifiers.clickable(modifier, function), null, composer, 0, 4)
                }
                return Unit
            }
            12 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 12 shows the drawer content owner with the click handler of the
                    // GenericDrawerContentItem passed as first.
                    val onClick = (first as GenericDrawerContentItem).onClick
                    DrawerViews.content(owner as DrawerContent, onClick, null, composer, 8, 4)
                }
                return Unit
            }
            13 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 13 is the ListingFragment version of the case 17 flow, including the
                    // null check on the node.
                    val fragment = owner as ListingFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(-1925803371)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val loaded: ListingLoaded?
                    if (value is ListingLoaded) {
                        loaded = value
                    } else {
                        loaded = null
                    }
                    if (loaded != null) {
                        val node = loaded.node
                        if (node != null) {
                            val modifier = Modifier.animateContentSize()
                            composer.startReplaceGroup(-483455358)
                            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                            composer.startReplaceGroup(-1323940314)
                            val keyHash = composer.compoundKeyHash
                            val locals = composer.currentCompositionLocalMap
                            val factory = ComposeUiNode.Constructor
                            val content = ModifierSupport.materializerOf(modifier)
                            if (composer.applier !is NodeApplier) {
                                ComposeErrors.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                            fragment.header(node, composer, 64)
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                            }
                            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                            fragment.body(node, first as ComposeParams, weight, composer, 4160, 0)
                            fragment.footer(node, composer, 64)
                            ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 14 renders a ClickableRowModel row at full width with padding. A click
                    // callback is wired only when the row has a handler.
                    val row = owner as ClickableRowModel
                    val handler = row.handler
                    composer.startReplaceGroup(1458407714)
                    // The outer group wraps both branches, so the inner group exists only when
                    // there is a handler. Without one, function stays null and the row gets no
                    // callback.
                    val function: Function1<*, *>?
                    if (handler == null) {
                        function = null
                    } else {
                        composer.startReplaceGroup(664148185)
                        val callback = first as Function1<*, *>
                        // The remembered CallbackLambda2 is rebuilt when the callback or the row
                        // changes, or on first composition. It wraps first with the constant 15
                        // and the row.
                        val changed = composer.changed(callback) or composer.changed(row)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === UiComposer.Empty) {
                            remembered = CallbackLambda2(callback, 15, row)
                            composer.updateRememberedValue(remembered)
                        }
                        function = remembered as Function1<*, *>
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // Fill width comes before the padding in the chain, so the padding is applied
                    // inside the full-width bounds.
                    val modifier = Modifiers.fillWidth(Modifier).padding(Dimens.padding.dp)
                    RowViews.row(owner as ClickableRowModel, modifier, function, composer, 0, 0)
                }
                return Unit
            }
            15 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 15 emits one map marker for each marker of the MapRowState, at its
                    // stored position and with its icon. With no markers, nothing is emitted.
                    for (marker in (owner as MapRowState).markers) {
                        val position = marker.markerOptions.position
                        // A MarkerState is built here from the marker's stored position.
                        val state = MarkerState(position)
                        val icon = marker.markerOptions.icon
                        val onMarkerClick = first as Function1<*, *>
                        // The click handler is a new CallbackLambda2 pairing first with this
                        // marker and the constant 18. The remaining marker arguments are nulls,
                        // zeros and false.
                        MapMarkers.marker(state, null, 0.0f, 0L, false, false, icon, 0L, 0.0f, null, null, null, false, 0.0f,
                                CallbackLambda2(onMarkerClick, 18, marker), null, null, null, composer, 2097152, 0, 245694)
                    }
                }
                return Unit
            }
            16 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 16 is the TabHostFragment version of the case 17 flow. The state must
                    // be a TabState with a non-null node.
                    val fragment = owner as TabHostFragment
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(173856562)
                    val state = viewModel.uiState.asState(composer)
                    composer.endReplaceGroup()
                    val value = state.value
                    val tabState: TabState?
                    if (value is TabState) {
                        tabState = value
                    } else {
                        tabState = null
                    }
                    if (tabState != null) {
                        val node = tabState.node
                        if (node != null) {
                            val modifier = Modifier.animateContentSize()
                            composer.startReplaceGroup(-483455358)
                            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                            composer.startReplaceGroup(-1323940314)
                            val keyHash = composer.compoundKeyHash
                            val locals = composer.currentCompositionLocalMap
                            val factory = ComposeUiNode.Constructor
                            val content = ModifierSupport.materializerOf(modifier)
                            if (composer.applier !is NodeApplier) {
                                ComposeErrors.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                            fragment.header(node, composer, 64)
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                            }
                            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                            fragment.body(node, first as ComposeParams, weight, composer, 4160, 0)
                            fragment.footer(node, composer, 64)
                            ComposeLayoutSupport.endLayout(composer, false, true, false, false)
                        }
                    }
                }
                return Unit
            }
            // Cases 17 and 20 live in separate methods that use the same skip test.
            17 -> return renderPanel(composerArg, changedArg)
            18 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 18 shows the BannerHost owner's banner with the params from the holder
                    // passed as first.
                    BannerViews.banner((owner as BannerHost).banner, (first as BannerParamsHolder).params, null, null, composer, 448, 8)
                }
                return Unit
            }
            19 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 19 shows the ToHost owner's banner, styled by the BannerStyle passed as
                    // first.
                    BannerViews.banner((owner as ToHost).banner, first as BannerStyle, null, null, composer, 448, 8)
                }
                return Unit
            }
            20 -> return renderClickableSection(composerArg, changedArg)
            else -> {
                // Any other ownerType emits a plain column that renders every item of the
                // UiConfigLoaded owner's content, each with first as ComposeParams. An empty list
                // gives an empty column.
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = ModifierSupport.materializerOf(modifier)
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
                    composer.startReplaceGroup(-1062035074)
                    for (item in (owner as UiConfigLoaded).content.items) {
                        // first is cast inside the loop, so a wrong type throws only when there is
                        // at least one item.
                        ItemRenderer.render(item, first as ComposeParams, null, composer, 64, 4)
                    }
                    ComposeLayoutSupport.endLayout(composer, false, false, true, false)
                    // As in case 4, the loop's group is closed after endLayout.
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
