package unnamed

import androidx.lifecycle.viewModelScope
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

typealias LifestyleBuilder = LabelFormatter

object BudgetRowClicked : Serializable
object SaveBudgetClicked : Serializable
object SaveOccupationClicked : Serializable
object SaveLifestyleClicked : Serializable
object SaveLanguagesClicked : Serializable
data class LanguageChosen(val language: Any?) : Serializable

/** Formats the stay lengths of the settings' stay section. */
val LabelFormatter.termFormatter: TermFormatter
    get() = ListingTextFormatter(app, DateUtils(app), this, CurrencyUtils())

private fun LabelFormatter.settingsSection(title: Int, rows: List<Any?>, isSaving: Boolean, showSave: Boolean, save: Serializable): ScaffoldState {
    val toolbar = FeatureFlagProvider.createIconButtonState(app.getString(title), closeTappable = ItemBuilder.keyOf(CloseClicked))
    val footer = buildList {
        if (showSave) {
            add(ItemBuilder.divider())
            add(ComponentFactory.createTextOnlyButton(app.getString(R.string.save), isSaving, key = ItemBuilder.keyOf(save)))
        }
    }
    return ScaffoldState.create(toolbar, rows, footer)
}

/**
 * The budget or occupation section (both builders are LabelFormatters): an occupation value gives the
 * occupation field, any other value the budget field; the field opens the matching choice.
 */
fun LabelFormatter.build(value: Any?, isSaving: Boolean, showSave: Boolean): ScaffoldState {
    val occupation = value as? Occupation
    val title = if (occupation != null) R.string.occupation else R.string.budget
    val field = FieldItem.dropDown(
        app.getString(title), value?.toString(), null, R.drawable.ic_drop_down_arrow, 0, true,
        ItemBuilder.keyOf(if (occupation != null) OccupationClicked else BudgetRowClicked)
    )
    return settingsSection(title, listOf(field), isSaving, showSave, if (occupation != null) SaveOccupationClicked else SaveBudgetClicked)
}

/** The lifestyle section: the stored lifestyle and occupation answers. */
fun LabelFormatter.build(lifestyle: Any?, occupation: Any?, isSaving: Boolean, showSave: Boolean): ScaffoldState {
    val rows = listOfNotNull(lifestyle?.toString(), occupation?.toString()).map { TextItem.create(it) }
    return settingsSection(R.string.about_you, rows, isSaving, showSave, SaveLifestyleClicked)
}

/** The languages section: one row per spoken language; a tap chooses that language. */
fun SettingsItemBuilder.buildLanguages(languages: Any?, isSaving: Boolean): ScaffoldState {
    val toolbar = FeatureFlagProvider.createIconButtonState(getString(R.string.language), closeTappable = ItemBuilder.keyOf(CloseClicked))
    val rows = (languages as? Iterable<*>)?.toList().orEmpty().map { language ->
        FieldItem.dropDown(language.toString(), null, null, R.drawable.ic_drop_down_arrow, 0, true, ItemBuilder.keyOf(LanguageChosen(language)))
    }
    val footer = listOf(
        ItemBuilder.divider(),
        ComponentFactory.createTextOnlyButton(getString(R.string.save), isSaving, key = ItemBuilder.keyOf(SaveLanguagesClicked))
    )
    return ScaffoldState.create(toolbar, rows, footer)
}

/** Runs [block] on the worker's own scope. */
fun UserInterestsSyncWorker.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
