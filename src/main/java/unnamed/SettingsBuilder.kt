package unnamed

import android.app.Application

/** Builds the rows of the settings screen; the alert rows are the first commit's notifications rows ([alertRows]). */
open class SettingsBuilder(app: Application, val alertRows: PostAdItemsBuilder) : SettingsItemBuilder(app) {
    val profileOptions = LabelFormatter(app, 0)
    val mapBuilder = AdvertFormFields(app)
    val dateFormatter = LocalDateFormatter()
    val stayFormatter = StayFormatter(app.resources)

    /** Which optional settings rows show: the application's feature settings. */
    val featureManager: FeatureManager by lazy { ((app as ComponentHolder).generatedComponent() as AppModule).createPreferences() }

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
