package unnamed

import androidx.fragment.app.Fragment

/** A panel screen: header, body and footer drawn from its view model's loaded state. */
abstract class PanelFragment : Fragment() {
    abstract val viewModel: UiStateModel
}
