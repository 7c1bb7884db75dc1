package unnamed

import androidx.lifecycle.LiveData

/** An options screen that also follows the user's session. */
abstract class OptionsFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
    abstract val sessionViewModel: Lazy<LiveData<Any?>>
}
