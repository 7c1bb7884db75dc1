/*
 * Keeps one alert request in saved state under "args", turns its channels into rows on state, and
 * sends frequency changes to the account service. Building it publishes at once. Each update runs
 * in scope under a mutex, so edits are applied one at a time, each to the request the last success
 * saved. A success saves the new request and publishes again; a failure goes to errors and leaves
 * both as they were.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Alert
import com.ralletix.model.business.AlertBottomSheetRequest
import com.ralletix.model.business.AlertFrequency
import com.ralletix.model.business.Alerts
import com.ralletix.model.business.OptionCategory
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the alert settings screen's state; its work runs in [scope]. The alert it edits comes
 * from the sheet's arguments ("args", as setArgs puts it) and is kept in [savedStateHandle].
 */
class AlertManager(
    val scope: CoroutineScope,
    val savedStateHandle: StateHandle,
    val sessionManager: SessionManager,
    val builder: AlertBuilder,
    val accountDao: AccountDao,
) {
    /**
     * Set only by publish, so it stays unset while no request is saved.
     */
    val state = MutableLiveData<AlertState>()
    val errors = LiveEvent<Throwable>()
    /**
     * Without the lock, two quick edits could each start from the same old request, and the second
     * would undo the first.
     */
    private val updateMutex = Mutex()

    /**
     * Publishing here gives the sheet its rows before any edit.
     */
    init {
        publish()
    }

    fun updateEmailFrequency(newlySelected: List<AlertFrequency>) = update(newlySelected, email = true)

    fun updatePushFrequency(newlySelected: List<AlertFrequency>) = update(newlySelected, email = false)

    /** Each frequency of the channel is on exactly when it was chosen; the change is sent, then shown. */
    private fun update(newlySelected: List<AlertFrequency>, email: Boolean) = scope.launch {
        updateMutex.withLock {
            // With no saved request, no group for the alert type or no alert on the channel, the
            // update ends without a message.
            val request = savedStateHandle.get<AlertBottomSheetRequest>(KEY_ALERT) ?: return@launch
            val group = request.alerts.alerts[request.alertType] ?: return@launch
            val alert = (if (email) group.email else group.push) ?: return@launch
            // Matched by class: e.g. newlySelected [Daily] turns Daily on and Instant and
            // Every2days off; a null frequency list stays null.
            val frequency = alert.frequency?.map { current ->
                val on = newlySelected.any { it::class == current::class }
                when (current) {
                    is AlertFrequency.Instant -> current.copy(on = on)
                    is AlertFrequency.Daily -> current.copy(on = on)
                    is AlertFrequency.Every2days -> current.copy(on = on)
                }
            }
            val changed = alert.copy(frequency = frequency)
            val newGroup = if (email) group.copy(email = changed) else group.copy(push = changed)
            // Replaces only this alert type's group; every other type is sent as it was.
            val alerts = Alerts(request.alerts.alerts + (request.alertType to newGroup))
            try {
                val response = withContext(Dispatchers.IO) { accountDao.updateAlerts(alerts) }
                val errorId = response.errorId
                // A reply with an errorId counts as a failure, with the id as the exception's
                // message.
                if (errorId != null) throw IllegalStateException(errorId)
                // Saved before publish, so the rows show the alerts that were sent.
                savedStateHandle[KEY_ALERT] = request.copy(alerts = alerts)
                publish()
            } catch (e: Exception) {
                // Saved state and rows stay as they were before the edit.
                errors.setValue(e)
            }
        }
    }

    private fun publish() {
        val request = savedStateHandle.get<AlertBottomSheetRequest>(KEY_ALERT) ?: return
        val group = request.alerts.alerts[request.alertType]
        // Email row first, then push; a channel the group lacks gets no row.
        val rows = buildList {
            group?.email?.let { add(row(it, OptionCategory.Alerts.EmailFrequency, R.string.email)) }
            group?.push?.let { add(row(it, OptionCategory.Alerts.PushFrequency, R.string.push_notifications)) }
        }
        state.value = AlertState(rows)
    }

    private fun row(alert: Alert, category: OptionCategory.Alerts, title: Int): AlertRow {
        val app = builder.app
        // Names the frequencies that are on, joined by ", ", e.g. the instant and once_daily
        // strings; with none on, the summary is empty.
        val summary = alert.frequency.orEmpty().filter { it.on }.joinToString {
            when (it) {
                is AlertFrequency.Instant -> app.getString(R.string.instant)
                is AlertFrequency.Daily -> app.getString(R.string.once_daily)
                is AlertFrequency.Every2days -> app.getString(R.string.every_other_day)
            }
        }
        return AlertRow(alert, category, app.getString(title), summary)
    }

    private companion object {
        /**
         * The same key AlertBottomSheetArgs uses in its bundle.
         */
        const val KEY_ALERT = "args"
    }
}
