package unnamed

import android.os.AsyncTask
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.App
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.model.business.ISession
import com.ralletix.model.business.Parameters
import com.ralletix.model.business.PriceFormat
import com.ralletix.model.business.ProfilePreference
import com.ralletix.model.business.ProfilePreferenceList
import com.ralletix.model.business.RalletixStatus
import com.ralletix.model.business.Session
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ProfilePhotoBottomSheet
import com.ralletix.ui.screen.legacy.SettingsFragment
import com.ralletix.ui.screen.legacy.TaskCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// The pieces the legacy settings screen (com.ralletix.ui.screen.legacy.SettingsFragment) is built
// from: its requests to mydetails.pl, its dialogs' and rows' listeners and its observers.

/** The server services the legacy screens call without injection. */
class ApiServices private constructor() {

    /** mydetails.pl, on the site's API with the app's session. */
    fun client(): ProfileDetailsService =
        (App.instance.generatedComponent() as AppModule).createRetrofitHolder().retrofit.create(ProfileDetailsService::class.java)

    companion object {
        @JvmField
        val instance = ApiServices()
    }
}

/** mydetails.pl: the signed-in user's details and email preferences, read or edited ("edit" in the parameters). */
interface ProfileDetailsService {
    @FormUrlEncoded
    @POST("/flatshare/mydetails.pl")
    fun myDetails(@FieldMap parameters: Map<String, String>): Call<ProfileDetailsReply>
}

/** mydetails.pl's answer: the session, the refusal's code and message, and every email preference with its choices. */
class ProfileDetailsReply : ISession {
    @Expose @SerializedName("success") private val successField: String? = null
    @Expose @SerializedName("response") val message: String? = null
    @Expose @SerializedName("response_id") override val responseId: String? = null
    @Expose @SerializedName("error_id") override val errorId: String? = null
    @Expose @SerializedName("session") override val session: Session? = null
    @Expose @SerializedName("email_preferences") val preferences: List<PreferenceEntry>? = null

    val success: Boolean get() = successField == "1"

    class PreferenceEntry {
        @Expose @SerializedName("type") val type: String? = null
        @Expose @SerializedName("description") val description: String? = null
        @Expose @SerializedName("permission") val permission: String? = null
        @Expose @SerializedName("data_type") val dataType: String? = null
        @Expose @SerializedName("options") val options: List<OptionEntry>? = null
    }

    class OptionEntry {
        @Expose @SerializedName("value") val value: String? = null
        @Expose @SerializedName("description") val description: String? = null
        @Expose @SerializedName("data_value") val dataValue: String? = null
    }
}

/** A settings task's callback that only what the screen overrides is written in. */
abstract class BaseTaskCallback : TaskCallback

/**
 * Posts its parameters to mydetails.pl off the main thread and tells [callback] how it went: the
 * email preferences the server now holds (a [ProfilePreferenceList]) or its refusal (a
 * [RalletixStatus]) through onSuccess, onStart with no connection, onRetry when the request
 * failed on the way, onError with any other failure's message. The session the reply carries
 * reaches the session manager.
 */
abstract class ProfileDetailsTask(private val client: ProfileDetailsService, private val callback: TaskCallback) :
    AsyncTask<Parameters, Int, Any>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg parameters: Parameters): Any = try {
        val httpClient = (App.instance.generatedComponent() as AppModule).httpClient()
        toResult(httpClient.execute(client.myDetails(parameters[0].allParams())))
    } catch (e: Exception) {
        e
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Any) {
        when (result) {
            is OfflineException -> callback.onStart()
            is NetworkConnectivityException -> callback.onRetry()
            is Exception -> callback.onError(result.message)
            else -> callback.onSuccess(result)
        }
    }

    private fun toResult(reply: ProfileDetailsReply): Any {
        if (!reply.success) {
            return RalletixStatus().apply {
                code = reply.responseId
                message = reply.message
            }
        }
        val list = ProfilePreferenceList()
        for (entry in reply.preferences.orEmpty()) {
            list.add(ProfilePreference().apply {
                set_type(entry.type)
                set_description(entry.description)
                set_permission(entry.permission)
                set_dataType(entry.dataType)
                entry.options.orEmpty().forEach { addAvailableOption(it.value, it.description, it.dataValue) }
            })
        }
        return list
    }
}

class LoadProfilePreferencesTask(client: ProfileDetailsService, callback: TaskCallback) : ProfileDetailsTask(client, callback)

class UpdateNameTask(client: ProfileDetailsService, callback: TaskCallback) : ProfileDetailsTask(client, callback)

class UpdateEmailTask(client: ProfileDetailsService, callback: TaskCallback) : ProfileDetailsTask(client, callback)

class UpdatePasswordTask(client: ProfileDetailsService, callback: TaskCallback) : ProfileDetailsTask(client, callback)

class UpdateEmailPreferencesTask(client: ProfileDetailsService, callback: TaskCallback) : ProfileDetailsTask(client, callback)

/** An activity that hands its screens the scope their work runs in for as long as it lives. */
interface LifecycleProvider {
    fun getLifecycleHandle(): CoroutineScope
}

/** What the settings screen's view-state field holds; the screen reads nothing from it. */
class ViewStateHolder

/** The settings screen's apply item: asks for the password that confirms the changes. */
class SettingsMenuClickListener(private val fragment: SettingsFragment) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_item_apply) return false
        fragment.showConfirmDialog()
        return true
    }
}

/** Shows prices as the adverts give them. */
class AsAdvertisedClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.updatePriceFormat(PriceFormat.Default)
}

/** Shows every price per month. */
class MonthlyClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.updatePriceFormat(PriceFormat.Monthly)
}

/** Shows every price per week. */
class WeeklyClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.updatePriceFormat(PriceFormat.Weekly)
}

/** Shows the stored price format on the settings screen. */
class PriceFormatObserver(private val fragment: SettingsFragment) : FlowCollector<PriceFormat> {
    override suspend fun emit(value: PriceFormat) = fragment.updatePriceFormat(value)
}

/** Shows whether biometric sign-in is on. */
class BiometricsObserver(private val fragment: SettingsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = fragment.updateBiometrics(value)
}

/** The photo row: opens the profile photo sheet. */
class PhotoClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = ProfilePhotoBottomSheet().show(fragment.childFragmentManager, "ProfilePhotoBottomSheet")
}

/** The profile photo being edited, as the settings screen shows it in its avatar. */
class ProfileStateObserver(private val fragment: SettingsFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val imageLoader = (App.instance.generatedComponent() as AppModule).imageLoaderProvider.get() as DrawableImageLoader
        val initials = fragment.nameView.text.split(" ").mapNotNull { it.firstOrNull()?.toString() }.joinToString("")
        fragment.avatarView.loadAvatar(imageLoader, fragment, value, null, initials)
    }
}

/** Shows the progress bar while the profile is being saved. */
class ProfileSaveObserver(private val fragment: SettingsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** The choices of an enum preference, by their descriptions. */
class PreferenceOptionAdapter(private val callback: TaskCallback, private val preference: ProfilePreference) : BaseAdapter() {
    override fun getCount(): Int = preference._listAvailableOption.size

    override fun getItem(position: Int): ProfilePreference.AvailableOption = preference._listAvailableOption[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView as? TextView ?: TextView(parent.context)).apply { text = getItem(position)._description }
}

/** Stores the choice made for an enum preference; a new choice is saved with the others. */
class PreferenceOptionSelectedListener(private val callback: TaskCallback, private val preference: ProfilePreference) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val value = preference._listAvailableOption[position]._value
        if (value == preference._permission) return
        preference._permission = value
        val fragment = FragmentManager.findFragment<SettingsFragment>(parent)
        fragment.preferencesDirty = true
        SettingsFragment.updateApplyMenu(fragment)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}

/** The settings screen whose dialog [view] is in. */
private fun settingsFragmentOf(view: View): SettingsFragment {
    var context = view.context
    while (context !is FragmentActivity) context = (context as android.content.ContextWrapper).baseContext
    return context.supportFragmentManager.fragments.firstNotNullOf { it as? SettingsFragment }
}

/** Keeps the new name until it is applied. */
class NameDialogConfirmListener(private val listener: SettingsFragment.NameDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = settingsFragmentOf(v)
        fragment.firstName = listener.firstNameView.text.toString().trim()
        fragment.lastName = listener.lastNameView.text.toString().trim()
        fragment.nameView.text = "${fragment.firstName} ${fragment.lastName}"
        SettingsFragment.updateApplyMenu(fragment)
        dialog.dismiss()
    }
}

class NameDialogCancelListener(private val listener: SettingsFragment.NameDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/** Keeps the new email address until it is applied; both entries must match. */
class EmailDialogConfirmListener(private val listener: SettingsFragment.EmailDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val email = listener.emailInputView.text.toString().trim()
        if (email != listener.confirmEmailView.text.toString().trim()) {
            listener.confirmEmailView.error = v.context.getString(R.string.emails_do_not_match)
            return
        }
        val fragment = settingsFragmentOf(v)
        fragment.pendingEmail = email
        fragment.emailView.text = email
        SettingsFragment.updateApplyMenu(fragment)
        dialog.dismiss()
    }
}

class EmailDialogCancelListener(private val listener: SettingsFragment.EmailDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/** Keeps the new password until it is applied; both entries must match. */
class PasswordDialogConfirmListener(private val listener: SettingsFragment.PasswordDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val password = listener.newPasswordView.text.toString()
        if (password != listener.confirmPasswordView.text.toString()) {
            listener.confirmPasswordView.error = v.context.getString(R.string.passwords_do_not_match)
            return
        }
        val fragment = settingsFragmentOf(v)
        fragment.pendingPassword = password
        SettingsFragment.updateApplyMenu(fragment)
        dialog.dismiss()
    }
}

class PasswordDialogCancelListener(private val listener: SettingsFragment.PasswordDialogListener, private val dialog: android.app.Dialog) :
    View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
