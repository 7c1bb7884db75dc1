/*
 * Builds a Compose screen from UiHolder7 state and sends every user action to ListingViewModel2.
 * Camera, gallery and document results come back through activity result launchers and become
 * click actions, and rendered items call onClick or close. The filter and alert view models are
 * shared with the host activity, while the listing view model belongs to this screen alone.
 */
package unnamed

import com.ralletix.ui.widget.CompoundButtonView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class ResultsFragment : HiltFragmentBase() {

    val viewModel by viewModels<ListingViewModel2>()
    private val filterViewModel by activityViewModels<FilterViewModel2>()
    private val alertViewModel by activityViewModels<AlertsViewModel>()

    /**
     * Launchers are registered as properties because registration must happen before the fragment
     * is created. Only a true camera result appends the capture.
     */
    private val cameraLauncher = registerForActivityResult(ResultContract(5)) {
        if (it as Boolean) viewModel.onClick(ActionCameraAppend)

    }
    /**
     * Unlike the other two launchers, this one forwards the gallery result without any check.
     */
    private val galleryLauncher = registerForActivityResult(ResultContract(0)) {
        viewModel.onClick(ActionGalleryAppend(it))
    }

    /**
     * A null document result is ignored.
     */
    private val documentLauncher = registerForActivityResult(ResultContract(2)) {
        if (it != null) viewModel.onClick(ActionFilePick(it))
    }

    /**
     * Both are lateinit, so they must be set before use. Rendering an AddImageItem while
     * imageLoader is unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PermissionRequest
    lateinit var imageLoader: DrawableImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ThemeSetting.viewStrategy)

            setContent { ScreenContentLambda4(this@ResultsFragment) }
        }
    }

    @Composable
    fun renderPinnedItems(state: UiHolder7) {
        Column {
            for (item in state.ui.pinnedItems) renderItem(item)
        }
    }

    @Composable
    fun renderItems(state: UiHolder7) {
        Column {
            for (item in state.ui.items) renderItem(item)
        }
    }

    @Composable
    fun renderItem(item: GroupItem2) = when (item) {
        is ImageSource -> ImageSourceView(item)
        is AddImageItem -> AddImageView(item, imageLoader, viewModel::onClick)
        is InputButtonItem -> InputButtonView(item, viewModel::onClick)
        is InputButtonItem2 -> InputButtonItem2View(item, viewModel::onClick)
        is CompoundButtonItem -> ItemViews.CompoundButton(item, viewModel::onClick)
        is TwoButtonsItem -> TwoButtonsView(item, viewModel::onClick)
        is SpaceItem7 -> SpaceView(item)
        is Shape -> ShapeView(shape = item)
        is DialogHeader -> DialogHeaderView(item, viewModel::close)
        is ButtonState -> ButtonStateView(item, viewModel::onClick)
        else -> Unit
    }

    @Composable
    fun renderHeader(state: UiHolder7, config: UiConfig2, modifier: Modifier = Modifier) {
        Box(modifier = modifier) {
            // A header click passes the whole current state to the view model.
            HeaderBar(text = config.header, onClick = { viewModel.onHeaderClick(state) })
            HeaderContent2(config.content, Modifier.align(ThemeSetting.overlayAlignment))
        }
    }
}
