package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.ralletix.App
import com.ralletix.model.business.AdvertActivated
import com.ralletix.model.business.AdvertDeactivated
import com.ralletix.model.business.AdvertRenewed
import com.ralletix.model.business.DayStats
import com.ralletix.model.business.FailedToActivate
import com.ralletix.model.business.FailedToDeactivate
import com.ralletix.model.business.FailedToRenew
import com.ralletix.model.business.FeatureHighlightResponse
import com.ralletix.model.business.HighlightShareAdvert
import com.ralletix.model.business.HighlightState
import com.ralletix.model.business.MyAdvertRepository
import com.ralletix.model.business.MyAdvertResponse
import com.ralletix.model.business.Parameters
import com.ralletix.model.business.Stats
import com.ralletix.model.business.UpgradeContext
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsActivity
import com.ralletix.ui.screen.PostAdvertActivity
import com.ralletix.ui.screen.UpgradeActivity
import com.ralletix.ui.screen.legacy.MyAdActivity
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The pieces MyAdActivity (one of the user's own adverts) is built from: its stats load, its
// dialogs and buttons, and the actions it runs on the advert.

/** Hears how a background load went: started, cancelled, finished, its result or its failure. */
interface TaskListener {
    fun onStarted()
    fun onCancelled()
    fun onFinished()
    fun onLoaded(result: Any?)
    fun onFailure(message: String?)
}

/** A background load that can be stopped before it delivers. */
interface CancellableTask {
    fun cancel(mayInterrupt: Boolean, notify: Boolean)
}

/** Holds the screen's pending callbacks. */
class CallbackHolder

/** The server access the legacy screens reach without injection. */
object ApiModule {
    val apiService: AdvertDetails
        get() {
            val module = App.instance.generatedComponent() as AppModule
            return AppComponentFactory(module, ComponentParent(module), SavedStateHandle()).createAdvertDetails()
        }
}

/**
 * Loads an advert's daily views and contacts ("advert_id" and "advert_type" in the parameters) and
 * hands them to [listener] as [Stats] on the main thread, or the failure's message.
 */
open class AdvertStatsTask(private val apiService: AdvertDetails, private val listener: TaskListener) : CancellableTask {
    private var cancelled = false

    fun execute(params: Parameters) {
        listener.onStarted()
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching { toStats(apiService.getAdvertStats(params.allParams())) }
            withContext(Dispatchers.Main) {
                if (cancelled) return@withContext listener.onCancelled()
                result.onSuccess { listener.onLoaded(it) }.onFailure { listener.onFailure(it.message) }
                listener.onFinished()
            }
        }
    }

    private fun toStats(days: List<AdvertStats>): Stats {
        val stats = Stats(DateUtils(App.instance))
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("GMT") }
        for (day in days) {
            val date = GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.UK).apply { time = format.parse(day.date ?: continue)!! }
            stats.add(DayStats().apply {
                set_date(date)
                set_viewCount(day.views)
                set_emailCount(day.emails)
                set_telCount(day.tels)
            })
        }
        return stats
    }

    override fun cancel(mayInterrupt: Boolean, notify: Boolean) {
        cancelled = true
    }
}

class OfferedAdvertStatsTask(apiService: AdvertDetails, listener: TaskListener) : AdvertStatsTask(apiService, listener)

class WantedAdvertStatsTask(apiService: AdvertDetails, listener: TaskListener) : AdvertStatsTask(apiService, listener)

/** A dialog showing [view] as its whole content. */
class DialogBuilder(private val activity: Activity, private val view: View) {
    fun build(): Dialog = AlertDialog.Builder(activity).setView(view).create()

    fun create(): Dialog = build()
}

class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

object ToastUtils {
    @JvmStatic
    fun showToast(message: String?) = Toast.makeText(App.instance, message, Toast.LENGTH_LONG).show()

    @JvmStatic
    fun showToastRes(message: Int) = showToast(App.instance.getString(message))
}

/** The site's locale and the date formats the legacy screens show. */
object LocaleConfig {
    @JvmStatic
    fun getInstance(): LocaleConfig = this

    val locale: Locale get() = RegionUtils.region.locale

    val dateFormat: String get() = "dd/MM/yyyy"

    val longDateFormat: String get() = "d MMMM yyyy"
}

/** A message in a plain dialog; the text comes in the arguments under "message". */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message"))
            .setPositiveButton(android.R.string.ok, null).create()

    fun show(activity: FragmentActivity, tag: String) = show(activity.supportFragmentManager, tag)
}

/** Whether listing quotas apply to the signed-in account (its session names a quota status). */
class ListingQuotaChecker(private val sessionManager: SessionManager) {
    fun isListingQuotaEnabled(): Boolean = sessionManager.session?.listingQuotaStatus != null
}

object HighlightStateUpdater {
    /** Sets whether the screen's highlight may be shown ([show]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun update(state: HighlightState, shown: Boolean, dismissed: Boolean, show: Boolean, highlighted: Boolean, mask: Int) =
        state.state.update(show)
}

/** The feature to highlight on the advert's screen: the share button is brought into view. */
class FeatureHighlightObserver(private val activity: MyAdActivity) : Observer<FeatureHighlightResponse> {
    override fun onChanged(value: FeatureHighlightResponse) {
        if (value == HighlightShareAdvert && activity.shareView.visibility == View.VISIBLE) activity.shareView.requestFocus()
    }
}

/** The outcome of an action on the advert: the new status shown, or the failure. */
class AdvertStatusObserver(private val activity: MyAdActivity) : Observer<MyAdvertResponse> {
    override fun onChanged(value: MyAdvertResponse) {
        activity.progressBar.visibility = View.GONE
        when (value) {
            is AdvertRenewed -> {
                activity.applyAdStatus(value.advert)
                ToastUtils.showToastRes(R.string.myAdActivity_renewed)
            }
            is AdvertDeactivated -> activity.applyAdStatus(value.advert)
            is AdvertActivated -> activity.applyAdStatus(value.advert)
            is FailedToRenew -> activity.showError(value.throwable)
            is FailedToDeactivate -> activity.showError(value.throwable)
            is FailedToActivate -> activity.showError(value.throwable)
        }
    }
}

/** An action on the advert [advertId], run by CoroutineLauncher; its outcome goes to the repository's observers. */
abstract class AdvertActionTask(val repository: MyAdvertRepository, val advertId: String, val isOffered: Boolean) {
    abstract suspend fun run(): MyAdvertResponse
}

class RenewAdvertTask(repository: MyAdvertRepository, advertId: String, isOffered: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    AdvertActionTask(repository, advertId, isOffered) {
    override suspend fun run() = repository.renew(advertId, isOffered)
}

class DeactivateAdvertTask(repository: MyAdvertRepository, advertId: String, isOffered: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    AdvertActionTask(repository, advertId, isOffered) {
    override suspend fun run() = repository.deactivate(advertId, isOffered)
}

class ReactivateAdvertTask(repository: MyAdvertRepository, advertId: String, isOffered: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    AdvertActionTask(repository, advertId, isOffered) {
    override suspend fun run() = repository.activate(advertId, isOffered)
}

/** Opens the post-ad steps on the advert [advertId], to edit it. */
class ManageAdNavigator {
    @Suppress("UNUSED_PARAMETER")
    fun openManageAdvert(activity: Activity, advertId: String, title: String?, isOffered: Boolean, from: String) {
        val advert = if (isOffered) AdOffered(idField = advertId, titleField = title) else
            com.ralletix.model.business.advert.wanted.AdWanted(idField = advertId, titleField = title)
        activity.startActivity(Intent(activity, PostAdvertActivity::class.java).putExtra("args", EditAdvertArgs(advert.toAdvertModel())))
    }
}

/** The renew button: asks first, then renews through MyAdActivity's RenewListener. */
class RenewClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_buttons, null, false)
        view.findViewById<TextView>(R.id.dialog_message).setText(R.string.myAdActivity_questionRenew)
        view.findViewById<Button>(R.id.dialog_bPositive).setText(R.string.fragment_my_ad_renew)
        val dialog = DialogBuilder(activity, view).build()
        view.findViewById<Button>(R.id.dialog_bPositive).setOnClickListener(activity.RenewListener(dialog))
        view.findViewById<Button>(R.id.dialog_bNegative).setOnClickListener(DismissDialogListener(dialog))
        dialog.show()
    }
}

class EditAdvertClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.openManageAdPage()
}

/** Opens the advert's page as others see it. */
class PreviewClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) =
        AdvertDetailsActivity.start(activity, activity.advertId, activity.advertType == "offered", false, false, activity.mainPicture)
}

/** Shares the advert's page on the site. */
class ShareClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = RegionUtils.region.websiteUrl.trimEnd('/') + "/" + activity.advertId
        DateFormatter.share(activity, activity.getString(R.string.share), activity.title ?: "", url, Bundle())
    }
}

/** Opens the upgrade screen for an offered or a wanted advert. */
class UpgradeClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) =
        UpgradeActivity.start(activity, if (activity.advertType == "offered") UpgradeContext.OFFERED_AD else UpgradeContext.WANTED_AD)
}

class UpgradeStatusClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) = UpgradeClickListener(activity).onClick(v)
}

/** The upgrade offer when no more adverts may be live. */
class MaxListingsUpgradeListener(private val activity: MyAdActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        UpgradeActivity.start(activity, UpgradeContext.EXTRA_LISTINGS)
    }
}

/** Back to the list of adverts, where another advert can be deactivated to make room. */
class MaxListingsReachedListener(private val activity: MyAdActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.finish()
    }
}

/** Opens the advert's photos and video. */
class PhotosClickListener(private val activity: MyAdActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, com.ralletix.ui.screen.legacy.ManagePhotosActivity::class.java)
            .putExtra("flatshare_id", activity.advertId).putExtra("flatshare_type", activity.advertType))
    }
}
