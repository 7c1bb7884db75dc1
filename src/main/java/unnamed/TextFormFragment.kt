package unnamed

import androidx.lifecycle.LiveData

/** A text form screen that also takes the results of the screens it opens. */
abstract class TextFormFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
    abstract val resultsViewModel: Lazy<LiveData<Any?>>
}
