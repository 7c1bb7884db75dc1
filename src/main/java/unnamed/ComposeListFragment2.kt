/*
 * Hosts a Compose screen inside a fragment. onCreateView returns a ComposeView built from
 * FragmentScreenContent, and the render functions turn a UiNode's item lists into composables.
 * renderItem picks a composable by item type. Close and click handlers go to the listing view
 * model, and images go to the injected loader. Three activity-result launchers are registered when
 * the fragment object is constructed, each with its own callback code.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.viewmodel.SearchStatusViewModel
import javax.inject.Inject

class ComposeListFragment2 : BaseFragment() {
    @Inject
    lateinit var permissionRequest: NotificationsPermission

    @Inject
    lateinit var imageLoader: DrawableImageLoader

    val listingViewModel by viewModels<DraftAdvertViewModel>()

    val alertViewModel by activityViewModels<SearchStatusViewModel>()

    /**
     * The launchers are registered in field initialisers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. This callback gets
     * code 1, and the other two get 2 and 0.
     */
    @JvmField
    val permissionLauncher: ActivityLauncher =
        registerForActivityResult(ResultContract(2), LauncherResultCallback2(this, 1)) as ActivityLauncher

    @JvmField
    val cameraLauncher: ActivityLauncher =
        registerForActivityResult(ResultContract(5), LauncherResultCallback2(this, 2)) as ActivityLauncher

    @JvmField
    val documentLauncher: ActivityLauncher =
        registerForActivityResult(ResultContract(0), LauncherResultCallback2(this, 0)) as ActivityLauncher

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val context = requireContext()
        val content = ComposableLambda(2097367578, true, FragmentScreenContent(22, this))
        // A new ComposeView holds the screen content and becomes the fragment's root view.
        val view = ComposeView(context)
        ComposeViewContent.setTrackedContent(
            -1927036967,
            true,
            ComposeViewContent.wrapContent(view, UiDefaults.contentRoot, content),
            view
        )
        return view
    }

    @Composable
    fun renderScreen(screen: UiNode) {
        // Items are drawn in list order inside a plain Column, so all of them are composed at once
        // rather than lazily.
        Column {
            for (item in screen.screenItems) {
                renderItem(item)
            }
        }
    }

    @Composable
    fun renderItem(item: GhostItem) {
        // An item whose type matches no branch renders nothing, so a new item type stays invisible
        // until a branch is added here.
        when (item) {
            is ClosableItem -> ClosableItemView(item, listingViewModel::close)
            is ClickableRowItem -> ClickableRowItemView(item, listingViewModel::onClick)
            is ClickableCardItem -> ClickableCardItemView(item, listingViewModel::onClick)
            is ClickableListItem -> ClickableListItemView(item, listingViewModel::onClick)
            is ImageItem -> ImageItemView(item, imageLoader)
            is StaticItem -> StaticItemView(item)
            is SectionItem -> SectionItemView(item)
            else -> {}
        }
    }

    @Composable
    fun renderTopSection(screen: UiNode, config: UiConfig, modifier: Modifier = Modifier) {
        // The Box stacks the snackbar host on top of the list, aligned by
        // UiDefaults.overlayAlignment, so messages cover the items instead of pushing them down.
        Box(modifier.fillMaxWidth()) {
            LazyColumn(
                state = config.listState,
                content = ListContent(screen, 12, this@ComposeListFragment2)
            )
            SnackbarHost(config.snackbarHostState, Modifier.align(UiDefaults.overlayAlignment))
        }
    }

    @Composable
    fun renderBody(screen: UiNode) {
        // As in renderScreen, the body items are composed eagerly and in order.
        Column {
            for (item in screen.bodyItems) {
                renderItem(item)
            }
        }
    }
}
