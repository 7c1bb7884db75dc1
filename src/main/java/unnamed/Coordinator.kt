package unnamed

import android.app.Application
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.ralletix.model.business.Area
import com.ralletix.spareroomuk.R

/**
 * The screen builder the injector hands to many screen models. Each recipe gives it a different set
 * of helpers (see the Coordinator constructions in AppComponentFactory); a member reads the helper
 * of its type from that set.
 */
class Coordinator(vararg parts: Any?) {

    private val parts: List<Any?> = parts.toList()

    private inline fun <reified T> part(): T = parts.first { it is T } as T

    val application: Application get() = part()

    val sessionManager: SessionManager get() = part()

    val priceFormatter: CurrencyUtils get() = part()

    /** The last screen built, kept so a refresh can reuse it. */
    lateinit var ui: ScreenUi

    fun string(@StringRes id: Int): String = application.getString(id)

    fun getString(@StringRes id: Int): String = application.getString(id)

    /** A divider line between two rows of the form list. */
    fun divider(): AboutSeekersListItem = AboutDividerItem()

    val optionsBuilder: Any? get() = parts.firstOrNull { it is GenderSelectionViewModel }

    val occupationBuilder: Any? get() = parts.firstOrNull { it is LabelFormatter }

    val errorFormatter: Any? get() = parts.firstOrNull { it is AgeErrorFormatter }

    val features: Any? get() = parts.firstOrNull { it is FeatureManager }

    val myAdverts: AdvertDetails? get() = parts.firstOrNull { it is AdvertDetails } as AdvertDetails?

    fun dimen(@DimenRes id: Int): Int = application.resources.getDimensionPixelSize(id)

    fun formattedString(@StringRes id: Int, args: Array<Any>): String = application.getString(id, *args)

    /** The boosts left in the wallet, e.g. "3 boosts"; the wallet holds their number. */
    fun formatBoosts(wallet: Any): String {
        val count = (wallet as Number).toInt()
        return application.resources.getQuantityString(R.plurals.boosts, count, count)
    }

    /** The map screen's first model, shown while its first results load. */
    fun createInitialModel(args: SearchParams): UiNode =
        FlagResolver.newScaffold(label = args.keyword, showProgress = true)

    /** The results screen's model for the current search state. */
    fun buildModel(draft: MapSearchState): UiNode =
        FlagResolver.newScaffold(label = draft.filters.nameOrEmpty, showProgress = draft.showLoading || draft.isRefreshing)

    /** The message shown when loading results failed. */
    fun loadingError(e: Throwable): ErrorMessage =
        ErrorMessage(e.message ?: string(R.string.search_results_error))

    fun createPostAdvertCard(card: PostAdvertCard): UnitItem = PostAdvertCardItem(card)

    /** A result count as shown beside a suggestion, e.g. "12 results". */
    fun formatResultsCount(count: Int): String =
        application.resources.getQuantityString(R.plurals.results, count, count)

    fun errorTitle(draft: MapSearchState): String = string(R.string.search_results_error)

    /** The searched place, or nothing when the search has none. */
    fun errorSubtitle(draft: MapSearchState): String = draft.filters.nameOrEmpty

    companion object {
        /** The area names in the given order, comma separated. */
        fun formatAreas(areas: List<Area>): String = areas.joinToString(", ") { it.areaName }
    }
}
