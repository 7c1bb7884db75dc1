package unnamed

import androidx.activity.OnBackPressedCallback

/** Runs [onBackPressAction] on back presses of [owner] while registered. */
class BackPressCallback(
    private val onBackPressAction: () -> Unit,
    val owner: BaseToolbarActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackPressAction()
    }
}
