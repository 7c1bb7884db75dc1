/*
 * When kind is 0 the owner is dismissed. Any other kind first sets the owner loading and then
 * launches SuspendAction on the password model through CoroutineLaunchers.launchSafely, with
 * ThrowableMapper(21).
 */
package unnamed

import android.view.View

class SheetClickListener(
    val owner: ChangePasswordFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 ->
                owner
                    .dismiss()

            else -> {
                owner.setLoading(isLoading = true)
                val model = owner.passwordViewModel.model
                CoroutineLaunchers.launchSafely(model, null, SuspendAction(model, null, 20), ThrowableMapper(21), 1)
            }
        }
    }
}
