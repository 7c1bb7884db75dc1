/*
 * A fragment whose view is a ComposeView. Its composable helpers draw key rows from a UiNode's
 * item list. Each item type has its own drawing helper, and most clicks go to the primary view
 * model. Both view models are created lazily through CoroutineUtils.viewModelLazy.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

class TabHost : BaseFragment() {
    /**
     * One lazy owner is built here and shared by both store lambdas and the extras lambda, so the
     * store and extras of this view model come from the same owner.
     */
    private val primaryViewModel by run {
        val lazyOwner = LazyFactory.create(LazyMode.NONE, SelectorLambda(OwnerProvider(25, this), 4))
        CoroutineUtils.viewModelLazy<TabViewModel>(this, TabViewModel::class, StoreOwnerLambda(lazyOwner, 16), StoreOwnerLambda(lazyOwner, 17), ExtrasLambda(this, lazyOwner, 23))
    }

    /**
     * Store, extras and factory each come from an OwnerProvider bound to this fragment.
     */
    private val keyListViewModel by CoroutineUtils.viewModelLazy<KeyListViewModel>(this, KeyListViewModel::class, OwnerProvider(22, this), OwnerProvider(23, this), OwnerProvider(24, this))

    // region Fragment life-cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        ComposeView(this).apply {
            // The strategy from ThemeSetting decides when the composition is disposed with respect
            // to the view or lifecycle.
            setViewCompositionStrategy(ThemeSetting.viewCompositionStrategy)
            setContent(ContentLambda(26, this@TabHost))
        }
    }
    // endregion

    // region Compose
    @Composable
    fun KeyList(node: UiNode) {
        Column {
            // Expects dynamicInterface to hold a list of GroupItem2. Any other value fails the
            // unchecked cast when the items are read.
            for (item in (node.dynamicInterface as List<GroupItem2>)) {
                KeyItem(item)
            }
        }
    }

    @Composable
    fun KeyItem(item: GroupItem2) {
        // The when has no else branch, so item types not listed here draw nothing.
        when (item) {
            is CompoundButtonItem -> ItemId2.compoundButtonItem(
                item,
                onClick = primaryViewModel::onClick
            )

            is ButtonState -> JsonUtils.buttonItem(
                item,
                onClick = primaryViewModel::onClick
            )

            is DividerAction -> { CoroutineUtils.dividerItem(item) }

            is DialogHeader -> {
                // Checked changes on a header go to a DispatchAction bound to this fragment, not
                // straight to the primary view model.
                AppContextProvider.dialogHeaderItem(item, onCheckedChange = DispatchAction(23, this))
            }
        }
    }

    @Composable
    fun ActionItem(node: UiNode, config: UiConfig, modifier: Modifier = Modifier) {
        ItemId2.actionRow(
            modifier = modifier,
            title = config.title,
            onClick = NodeClickLambda(node, 19, this)
        )
    }

    @Composable
    fun ExpandableKeyList(node: UiNode) {
        Column {
            // Same as KeyList, but reads its items from bindingAdapter.
            for (item in (node.bindingAdapter as List<GroupItem2>)) {
                KeyItem(item)
            }
        }
    }
    // endregion
}
