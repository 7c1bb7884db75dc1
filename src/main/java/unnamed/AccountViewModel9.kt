/*
 * Keeps an AlertBottomSheetRequest under "args" in the saved state as the one source of the
 * screen's data. Each update rewrites it there, and publish rebuilds the rows from it.
 * saveSettings sends the stored alerts through AccountDao on the IO dispatcher, treats a returned
 * errorId as a failure, and sets loading around the call.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.Alert
import com.ralletix.model.business.AlertBottomSheetRequest
import com.ralletix.model.business.AlertFrequency
import com.ralletix.model.business.Alerts
import com.ralletix.model.business.OptionCategory
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The alert settings screen: the email and push frequencies of the alert type in the screen's
 * "args", changed locally and sent with [saveSettings].
 */
class AccountViewModel9(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val accountDao: AccountDao,
) : AndroidViewModel(app) {

    val alertsStore = AlertsStore(viewModelScope)

    /**
     * Rows in order: email first, then push; a row is left out when its channel is null.
     */
    private val settings = MutableLiveData<List<Any?>>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Failures of saveSettings, including a server errorId wrapped in IllegalStateException.
     */
    val errors = LiveEvent<Throwable>()

    init {
        // Shows the rows at once; with no args, publish returns and settings keeps no value.
        publish()
    }

    fun observeSettings(owner: LifecycleOwner, observer: (List<Any?>?) -> Unit) = settings.observe(owner) { observer(it) }

    fun observeLoading(owner: LifecycleOwner, observer: (Boolean) -> Unit) = loading.observe(owner) { observer(it) }

    fun updateEmailFrequency(newlySelected: List<AlertFrequency>) = update(newlySelected, email = true)

    fun updatePushFrequency(newlySelected: List<AlertFrequency>) = update(newlySelected, email = false)

    /** Sends the alerts as edited; the loading state lasts until the server answers. */
    fun saveSettings() {
        val request = savedStateHandle.get<AlertBottomSheetRequest>(KEY_ARGS) ?: return
        // Set before the launch so the loading state shows at once.
        loading.value = true
        viewModelScope.launch {
            try {
                // Sends the request as read at tap time; edits made during the call are not in it.
                val response = withContext(Dispatchers.IO) { accountDao.updateAlerts(request.alerts) }
                val errorId = response.errorId
                // A non-null errorId is thrown so the catch below reports it the same way as a
                // network failure.
                if (errorId != null) throw IllegalStateException(errorId)
            } catch (e: Exception) {
                errors.setValue(e)
            } finally {
                // Runs on success, failure and cancellation alike, so loading is always cleared.
                loading.value = false
            }
        }
    }

    /** Each frequency of the channel is on exactly when it was chosen. */
    private fun update(newlySelected: List<AlertFrequency>, email: Boolean) {
        // Each early return leaves the state unchanged: no args, no group for the alert type, or
        // no alert on this channel.
        val request = savedStateHandle.get<AlertBottomSheetRequest>(KEY_ARGS) ?: return
        val group = request.alerts.alerts[request.alertType] ?: return
        val alert = (if (email) group.email else group.push) ?: return
        // A null frequency list stays null.
        val frequency = alert.frequency?.map { current ->
            val on = newlySelected.any { it::class == current::class }
            // The when must cover all three kinds to compile; copy keeps each kind's other fields.
            when (current) {
                is AlertFrequency.Instant -> current.copy(on = on)
                is AlertFrequency.Daily -> current.copy(on = on)
                is AlertFrequency.Every2days -> current.copy(on = on)
            }
        }
        val changed = alert.copy(frequency = frequency)
        val newGroup = if (email) group.copy(email = changed) else group.copy(push = changed)
        // Writes back a new request with this type's group replaced; the map plus keeps the other
        // alert types.
        savedStateHandle[KEY_ARGS] = request.copy(alerts = Alerts(request.alerts.alerts + (request.alertType to newGroup)))
        publish()
    }

    private fun publish() {
        val request = savedStateHandle.get<AlertBottomSheetRequest>(KEY_ARGS) ?: return
        val group = request.alerts.alerts[request.alertType]
        settings.value = buildList {
            group?.email?.let { add(row(it, OptionCategory.Alerts.EmailFrequency, R.string.email)) }
            group?.push?.let { add(row(it, OptionCategory.Alerts.PushFrequency, R.string.push_notifications)) }
        }
    }

    private fun row(alert: Alert, category: OptionCategory.Alerts, title: Int): AlertRow {
        val app = getApplication<Application>()
        // Lists only the enabled frequencies, joined with ", " in stored order; none enabled gives
        // an empty summary.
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
        const val KEY_ARGS = "args"
    }
}
