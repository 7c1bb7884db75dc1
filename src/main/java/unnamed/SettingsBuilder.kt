package unnamed

import android.app.Application
import java.io.Serializable

/** Builds the rows of the settings screen. */
open class SettingsBuilder(app: Application) : SettingsItemBuilder(app) {
    val profileOptions = LabelFormatter(app, 0)
    val mapBuilder = AdvertFormFields(app)
    val dateFormatter = LocalDateFormatter()
    val stayFormatter = StayFormatter(app.resources)

    /** Which optional settings rows show: the application's feature settings. */
    val featureManager: FeatureManager by lazy { ((app as ComponentHolder).generatedComponent() as AppModule).createPreferences() }

    /** A notification setting's row: its title, with the setting shown under it. */
    fun alertRow(setting: Any, title: String, action: Serializable): SubtitledButton =
        SubtitledButton(OpenAlertsAction(action), SubtitledButtonData(title, setting.toString()))

    /** The header of a settings section, keyed by its kind: the list's header row, which takes no tap. */
    fun sectionHeader(kind: BasicProfileKind, title: String): List<SettingsListItem> =
        listOf(SettingsListItem.Header(kind, HeaderContent(title)))

    /** The row naming the region being searched in, led by its flag. */
    fun regionRow(icon: Int, text: String): SubtitledButton =
        SubtitledButton(icon, SubtitledButtonData(text))

    /** The row that opens the user's profile details. */
    fun profileDetailsRow(user: Any): SubtitledButton =
        SubtitledButton(EditProfileAction(user), SubtitledButtonData(getString(com.ralletix.spareroomuk.R.string.profile)))
}
