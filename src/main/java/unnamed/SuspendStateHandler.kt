/*
 * Runs one of five alert-screen actions against an AccountViewModelDelegate, chosen by index. The
 * first three show a group or start the alerts flow. The last two toggle whether the primary or
 * secondary group is enabled and then refresh state.
 */
package unnamed

import com.ralletix.model.business.AlertGroup

class SuspendStateHandler(
    val store: AccountViewModelDelegate,
    val index: Int,
) {
    /**
     * Indexes 0 to 3 choose a handler each, and every other index runs the fifth.
     */
    suspend operator fun invoke(): Any? = when (index) {
        0 -> handleFirst()
        1 -> handleSecond()
        2 -> handleThird()
        3 -> handleFourth()
        else -> handleFifth()
    }

    private fun handleFirst(): Any? {
        (store.state as AlertsState).primaryGroup()?.let { setting ->
            store.emit(ShowPrimaryGroup(setting))
        }
        return Idle
    }

    private fun handleSecond(): Any? {
        (store.state as AlertsState).secondaryGroup()?.let { setting ->
            store.emit(ShowSecondaryGroup(setting))
        }
        return Idle
    }

    private fun handleThird(): Any? {
        val settings = store.state as AlertsState

        // Opens the alerts flow only once both groups are loaded. Otherwise it reloads both groups
        // with loading shown and merges the two results.
        if (AccountViewModelDelegate.isLoaded(settings.primaryGroup()) &&
            AccountViewModelDelegate.isLoaded(settings.secondaryGroup())
        ) {
            // If validation passes, this yields OpenAlerts. If it fails and there is no current
            // user, it yields SignInRequired. If it fails with a user signed in, it throws, so
            // ErrorEvent is emitted.
            val startupResult = runCatching<AlertsEvent> {
                if (store.alertsRepository.validate(settings.alertConfig).isValid()) {
                    OpenAlerts(AlertsPayload(settings.alertConfig.alerts))
                } else if (store.session.currentUser != null) {
                    throw Exception()
                } else {
                    SignInRequired
                }
            }
            startupResult.onSuccess { store.emit(it) }
            startupResult.exceptionOrNull()?.let { store.emit(ErrorEvent(it)) }
            return Idle
        } else {
            return store.mergeResults(
                store.loadPrimary(showLoading = true, date = DateFormatter.now()),
                store.loadSecondary(showLoading = true, date = DateFormatter.now()),
            )
        }
    }

    private fun handleFourth(): Any? {
        (store.state as AlertsState).primaryGroup()?.let { pair ->
            val enabled = !pair.enabled
            // Collapsing a group puts its items back into the default order
            val averagePrivateNumbers = pair.items.run {
                if (enabled) this
                else AccountViewModelDelegate.sortItems(this, ItemSorting.DEFAULT)
            }
            (store.state as AlertsState).setPrimaryGroup(AlertGroup(averagePrivateNumbers, enabled, pair.editable))
        }
        return store.updateState()
    }

    private fun handleFifth(): Any? {
        (store.state as AlertsState).secondaryGroup()?.let { pair ->
            val enabled = !pair.enabled
            // Collapsing a group puts its items back into the default order
            val averagePrivateNumbers = pair.items.run {
                if (enabled) this
                else AccountViewModelDelegate.sortItems(this, ItemSorting.DEFAULT)
            }
            (store.state as AlertsState).setSecondaryGroup(AlertGroup(averagePrivateNumbers, enabled, pair.editable))
        }
        // Emits SecondaryEnabledEvent only when the secondary group has just been enabled in
        // SECONDARY mode by a signed-in user whose permission is not granted.
        if (store.session.isSignedIn() && !store.permissions.isGranted() &&
            (store.state as AlertsState).mode == AlertMode.SECONDARY &&
            (store.state as AlertsState).secondaryGroup()?.enabled == true
        ) {
            store.emit(SecondaryEnabledEvent)
        }
        return store.updateState()
    }
}
