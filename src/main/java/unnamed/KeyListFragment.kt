/*
 * Shows a fragment screen in Compose by driving the composer directly rather than through
 * composable functions. onCreateView returns a ComposeView whose content comes from
 * ScreenContentLambda. renderToolbar lays out a box that holds a top bar and a centred title, and
 * the top bar's content calls renderList. renderList and renderSections each emit a vertical
 * column of items and pass every item to renderItem, which picks a view for it by type and hands
 * it click and close handlers from viewModel. Each render method opens a restart group and
 * registers a lambda so that the composer can later re-run just that method with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import unnamed.BaseFragment as BaseComposeFragment

class KeyListFragment : BaseComposeFragment() {
    /**
     * Scoped to this fragment's own ViewModelStore. The owner is resolved lazily, so the view
     * model is only created on first read.
     */
    val viewModel: SectionViewModel by run {
        val ownerProducer = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(SectionViewModel::class, { owner.value.viewModelStore }, { owner.value.defaultViewModelCreationExtras }, { owner.value.defaultViewModelProviderFactory })
    }
    /**
     * Scoped to the hosting activity's store, so every fragment of that activity gets the same
     * instance. requireActivity throws if this is first read while the fragment is detached.
     */
    val sharedViewModel: ContactViewModel by createViewModelLazy(ContactViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Each branch sits in its own replaceable group with a distinct key, so an item that changes
     * type at the same position replaces its slot contents instead of reusing them. An item of any
     * unmatched type emits an empty group. In the view calls, the final int flags the arguments
     * left to their defaults, one bit per parameter position, the same convention renderToolbar
     * applies to its modifier. For example, closeableHeader gets 12 = 4 + 8, which marks its third
     * and fourth arguments, the two nulls.
     */
    fun renderItem(qk: GroupItem2, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(2064200537)
        when (qk) {
            is CloseableHeaderItem -> {
                composer.startReplaceableGroup(-1741203691)
                HeaderViews.closeableHeader(qk, viewModel::close, null, null, composer, 0, 12)
                composer.endReplaceableGroup()
            }
            is Label -> {
                composer.startReplaceableGroup(-1741201824)
                LabelViews.label(qk, null, null, composer, 0, 6)
                composer.endReplaceableGroup()
            }
            is ButtonState -> {
                composer.startReplaceableGroup(-1741200476)
                ButtonStateViews.buttonState(qk, null, composer, 0, 2)
                composer.endReplaceableGroup()
            }
            is CompoundButtonItem -> {
                composer.startReplaceableGroup(-1741198786)
                ItemViews.compoundButton(qk, viewModel::onClick, null, composer, 0, 4)
                composer.endReplaceableGroup()
            }
            is ActionButtonItem -> {
                composer.startReplaceableGroup(-1741196554)
                ActionButtonViews.actionButton(qk, viewModel::onClick, null, composer, 0, 4)
                composer.endReplaceableGroup()
            }
            is TwoButtonsItem -> {
                composer.startReplaceableGroup(-1741194438)
                TwoButtonsViews.twoButtons(qk, viewModel::onClick, null, composer, 0, 4)
                composer.endReplaceableGroup()
            }
            is Shape-> {
                composer.startReplaceableGroup(-1741192317)
                ShapeItems.shapeItem(0, 2, composer, qk, null)
                composer.endReplaceableGroup()
            }
            is SpaceItem-> {
                composer.startReplaceableGroup(-1741190975)
                ComposeNodes.spaceItem(qk, null, composer, 0, 2)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(1857675116)
                composer.endReplaceableGroup()
            }
        }
        // A non-null scope means the composer may restart this group later. The lambda then
        // replays renderItem with the same item and ORs 1 into changed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c: UiComposer, _: Int -> renderItem(qk, c, changed or 1) }
        }
    }

    /**
     * Emits one column node (top arrangement, start alignment) with each entry of listItems in
     * order. The closing calls after the loop mirror the opening ones in reverse. Adding or
     * dropping a start or end call on either side unbalances the composer's groups.
     */
    fun renderList(kk: UiNode, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1570277737)
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val policy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = ModifierSupport.materializerOf(modifier)
        // The layout node below can only be built through a NodeApplier. With any other applier,
        // invalidApplier is called before any node is touched.
        if (composer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // A new layout node is created while inserting, otherwise the existing one is reused
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when the node is new or the remembered value
        // differs from the current compoundKeyHash. This skips the write on an unchanged
        // recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
        composer.startReplaceableGroup(-1806558316)
        // Items are rendered in list order, so their order in the list decides their top-to-bottom
        // order in the column.
        for (qk in kk.listItems) {
            renderItem(qk, composer, 64)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c: UiComposer, _: Int -> renderList(kk, c, changed or 1) }
        }
    }

    /**
     * Has the same column layout as renderList but draws sectionItems. Its own restart and content
     * group keys keep its slot contents tracked apart from renderList's.
     */
    fun renderSections(kk: UiNode, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(1729194341)
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val policy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = ModifierSupport.materializerOf(modifier)
        if (composer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // A new layout node is created while inserting, otherwise the existing one is reused
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
        composer.startReplaceableGroup(1081722296)
        for (qk in kk.sectionItems) {
            renderItem(qk, composer, 64)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c: UiComposer, _: Int -> renderSections(kk, c, changed or 1) }
        }
    }

    /**
     * The view is built in code, so inflater and container go unused, and the returned view has no
     * parent yet. DisposeOnViewTreeLifecycleDestroyed keeps the composition alive until the view
     * tree's lifecycle owner is destroyed, not just until the view is detached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = run {
            val context = requireContext()
            ComposeView(context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent(ComposableBlock(-87589491, true, ScreenContentLambda(5, this@KeyListFragment)))
            }
        }

        return composeView
    }

    /**
     * Draws a box anchored at the top start. It holds the top bar and then the title, and the
     * title comes later so the box draws it over the bar.
     */
    fun renderToolbar(kk: UiNode, nk: UiConfig2, modifier: ViewModifier?, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startRestartGroup(949555268)
        val emptyModifier = Modifier
        // Bit 4 of defaults: no modifier was given
        val resolvedModifier = if ((defaults and 4) != 0) emptyModifier else modifier!!
        composer.startReplaceableGroup(733328855)
        val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = ModifierSupport.materializerOf(resolvedModifier)
        if (composer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeLayoutSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeLayoutSupport.startContent(0, content, UpdaterScope(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        // The mask 255 sets bits 0 to 7, so all eight leading null or false arguments take the top
        // bar's defaults. The bar's content slot is the lambda that renders renderList.
        ItemViews.topBar(null, null, null, false, null, null, null, false, { c: UiComposer, _: Int -> renderList(kk, c, 8) }, composer, 0, 255)

        // The title is centred in the box through BoxScope's align, whatever modifier the box
        // itself received.
        TitleViews.title(nk.title, with(boxScope) { emptyModifier.align(Alignment.Center) }, composer, 0, 0)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The replay passes defaults unchanged, so the restarted call resolves its modifier
            // the same way as the first call.
            scope.updateScope { c: UiComposer, _: Int -> renderToolbar(kk, nk, resolvedModifier, c, changed or 1, defaults) }
        }
    }
}
