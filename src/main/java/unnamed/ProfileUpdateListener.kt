/*
 * Reacts to state changes for EmailSettingsFragment, hiding the progress indicator first on every
 * path. Kind 0 submits loaded items to the fragment's adapter, and any other kind handles the
 * outcome of an email update. Navigating back or a successful update sends an event on the message
 * channel and closes the fragment. A failed update shows a snackbar with the translated error on
 * the binding's coordinator.
 */
package unnamed

import com.ralletix.spareroomuk.R

class ProfileUpdateListener(
    private val fragment: EmailSettingsFragment,
    private val kind: Int
) : EventConsumer2 {
    override fun onChanged(state: Any?) {
        // A state that is not a ListState throws ClassCastException here.
        val result = state as ListState
        when (kind) {
            0 -> {
                fragment.showProgress(false)
                if (result is ItemsLoaded) {
                    fragment.adapter.submitList(result.items, null)
                }
            }

            else -> {
                fragment.showProgress(false)
                // ListState subtypes not matched below only hide the progress indicator.
                when (result) {
                    is NavigateBack -> {
                        (fragment.messageChannel.value as EventChannel).send(NavigateUpEvent)
                        fragment.close()
                    }

                    is EmailUpdated -> {
                        (fragment.messageChannel.value as EventChannel).send(ShowMessageEvent(fragment.getString(R.string.email_updated)))
                        fragment.close()
                    }

                    is UpdateFailed -> {
                        val errorState = fragment.errorTranslator
                            .toErrorState(
                                result.error, defaultMessage = fragment.getString(R.string.failed_to_update_email)
                            )
                        // Throws when the binding is null or is not an InterestsBinding.
                        val interestsBinding = fragment.binding!! as InterestsBinding
                        val settingItemsGroup = interestsBinding.coordinator
                        SavedSearchKind.showSnackbar(
                            settingItemsGroup,
                            errorState.message
                        )
                    }
                }
            }
        }
    }
}
