/*
 * Drives the availability step of an advert form. An init coroutine restores an availability draft
 * from saved state, turns it into drop-down and toggle rows, and publishes them as screen state.
 * applyDraft copies the draft onto the stored advert record, and clampStayLengths tidies the
 * draft's own stay lengths. Both order the min and max stay the same way. The lateinit draft is
 * only assigned inside that coroutine, so every method reading it must run after restoration.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import unnamed.availability.restoreDraft
import com.ralletix.spareroomuk.R
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope as ViewModelScope

/**
 * The initial state holds only the header, so the screen has content before the draft is restored
 * and the first rows are built.
 */
class AvailabilityHandler(
    scope: ViewModelScope,
    savedStateHandle: SavedStateHandle,
    private val builder: AdvertFormViewModel,
    val optionsBuilder: FeaturedAdsViewModel2,
    private val draftAdvertStateDao: DraftAdvertStateDao,
    private val sessionManager: SessionManager2,
) : DraftViewModel2(
    savedStateHandle,
    MutableLiveData(
        SearchFormDiffEffect(
            ScreenContents.EMPTY.copy(header = builder.availabilityHeader()),
        ),
    ),
    scope,
    null,
) {

    override val logTag: String = "AvailabilityHandler"

    /**
     * This is null when saved state has no "args" entry; a value of another type makes the cast
     * throw.
     */
    val args = savedStateHandle.get<Serializable>("args") as PlaceAdvertArgs?

    lateinit var draft: AvailabilityDraft2

    /** The advert being written, as the availability step reads it. */
    fun ad(): StoredRecord = getDraft()

    /** Where the signed-in user's profile is read from. */
    val userRepository: SessionManager2
        get() = sessionManager

    val analytics = PostAdvertViewModel.StepAnalytics(AnalyticsEventBus)

    /** The texts and option sheets of the step. */
    val sheets: AvailabilitySheets
        get() = AvailabilitySheets(builder)

    init {
        // Restoring and building run in order inside one coroutine, so the rows are never built
        // from an unassigned draft.
        launch {
            draft = restoreDraft(savedStateHandle)
            buildSummaryRows()
        }
    }

    /**
     * This wraps the base launch with an empty error handler, so a failure in the block adds no
     * handling here; after a failed restore the state stays header-only.
     */
    fun launch(function: suspend () -> Unit) {
        launch(block = { function() }, onError = { })
    }

    fun applyDraft() {
        draft.let {
            // takeIf turns null, zero and negative stays into null, so a stored 0 reaches the
            // record as "no limit".
            var minStay = it.minStay.takeIf { minValue -> (minValue ?: 0) > 0 }
            var maxStay = it.maxStay.takeIf { maxValue -> (maxValue ?: 0) > 0 }
            // Swaps the two values only when both are set: min 6, max 3 gives min 3, max 6. If
            // just one is set, it is kept as it is.
            val minMaxStay = if (minStay != null && maxStay != null) {
                AgeRange(min(minStay, maxStay), max(minStay, maxStay))
            } else {
                AgeRange(minStay, maxStay)
            }
            // The availability values are written into the record's createdAt, address, count and
            // total. Days available only applies when isAvailable is false, and is cleared
            // otherwise.
            getDraft().apply {
                createdAt = it.availableFrom
                address = if (!it.isAvailable) it.daysAvailable else null
                count = minMaxStay.min
                total = minMaxStay.max

                // Only ShortLetDraft records carry the negotiable flag; other record types ignore
                // it.
                if (this is ShortLetDraft) {
                    isNegotiable = it.isNegotiable
                }
            }.also {
                // The changed record goes to updateDraft only after every field above is set.
                updateDraft(it)
            }
        }
    }

    /**
     * Drops non-positive stay lengths and puts the draft's min and max stay in order
     */
    fun clampStayLengths() {
        // Uses the same filtering and ordering as applyDraft, but writes back into the
        // availability draft itself. This affects what buildSummaryRows shows next.
        var minStay = draft.minStay.takeIf { minValue -> (minValue ?: 0) > 0 }
        var maxStay = draft.maxStay.takeIf { maxValue -> (maxValue ?: 0) > 0 }
        val minMaxStay = if (minStay != null && maxStay != null) {
            AgeRange(min(minStay, maxStay), max(minStay, maxStay))
        } else {
            AgeRange(minStay, maxStay)
        }
        draft.apply {
            this.minStay = minMaxStay.min
            this.maxStay = minMaxStay.max
        }
    }

    /** Rebuilds the step's rows from the draft. */
    fun render() = buildSummaryRows()

    /** Puts the draft's stay lengths in order after a change. */
    fun validate() = clampStayLengths()

    /**
     * Each row group is a list or null. listOfNotNull drops the null groups, then flatten joins
     * the rest into one item list, with a divider or spacer before each control.
     */
    fun buildSummaryRows() {
        draft.let {
            val availableFrom = it.availableFrom
            val daysAvailable = it.daysAvailable
            val minStay = it.minStay
            val maxStay = it.maxStay
            // The negotiable flag sets the checked state of the short-term-lets toggle.
            val showServiceCharge = it.isNegotiable

            // The date and duration texts cast the builder's formatters to MediumDateFormatter and
            // ListingTextFormatter, and each cast throws if the formatter is another type.
            SearchFormDiffEffect(
                ScreenContents.EMPTY.copy(
                    header = builder.availabilityHeader(),
                    items = listOfNotNull(
                        if (!it.isAvailable) {
                            // The days-available drop-down appears only when isAvailable is false,
                            // which matches applyDraft clearing the value otherwise.
                            listOf(
                                AdvertItemBuilderBase.divider(builder),
                                dropDown(
                                    builder.getString(R.string.days_available),
                                    value = when (daysAvailable) {
                                        is AllDaysAvailability -> builder.getString(R.string.all_week)
                                        is MonFriAvailability -> builder.getString(R.string.monday_to_friday)
                                        is WeekendAvailability -> builder.getString(R.string.weekends_only)
                                    },
                                    iconRes = R.drawable.ic_drop_down_arrow,
                                    clickListener = AdvertItemBuilderBase.action(DaysAvailableClicked),
                                ),
                            )
                        } else {
                            null
                        },
                        listOf(
                            AdvertItemBuilderBase.divider(builder),
                            dropDown(
                                if (it.isBookable) {
                                    // Bookable adverts label the date "available from"; other
                                    // adverts label it "move-in date".
                                    builder.getString(R.string.available_from)
                                } else {
                                    builder.getString(R.string.move_in_date)
                                },
                                value = (builder.dateFormatter as MediumDateFormatter)
                                    .formatMediumStyle(availableFrom.toLocalDate()),
                                iconRes = R.drawable.ic_calendar,
                                clickListener = AdvertItemBuilderBase.action(AvailableFromClicked),
                            ),
                        ),
                        listOf(
                            AdvertItemBuilderBase.divider(builder),
                            dropDown(
                                builder.getString(R.string.minimum_stay),
                                value = if (minStay != null && minStay != 0) {
                                    (builder.durationFormatter as ListingTextFormatter)
                                        .formatMonths(minStay)
                                } else {
                                    // Null or zero shows "no minimum". A negative value is not
                                    // caught here and goes to formatMonths, unless
                                    // clampStayLengths has already run.
                                    builder.getString(R.string.no_minimum)
                                },
                                iconRes = R.drawable.ic_drop_down_arrow,
                                clickListener = AdvertItemBuilderBase.action(MinimumStayClicked),
                            ),
                        ),
                        listOf(
                            AdvertItemBuilderBase.divider(builder),
                            dropDown(
                                builder.getString(R.string.maximum_stay),
                                value = if (maxStay != null && maxStay != 0) {
                                    (builder.durationFormatter as ListingTextFormatter)
                                        .formatMonths(maxStay)
                                } else {
                                    // Same rule as the minimum: null or zero shows "no maximum".
                                    builder.getString(R.string.no_maximum)
                                },
                                iconRes = R.drawable.ic_drop_down_arrow,
                                clickListener = AdvertItemBuilderBase.action(MaximumStayClicked),
                            ),
                        ),
                        if (it.isBookable) {
                            // Bookable adverts end with a spacer, the short-term-lets toggle and a
                            // divider.
                            listOf(
                                AdvertItemBuilderBase.spacer(builder),
                                toggle(
                                    builder.getString(R.string.short_term_lets_considered),
                                    checked = showServiceCharge,
                                    icon = iconSpec(R.drawable.ic_calendar_length),
                                    stateChangeListener = AdvertItemBuilderBase.action(ShortTermLetsToggled),
                                ),
                                AdvertItemBuilderBase.divider(builder),
                            )
                        } else {
                            // Adverts that are not bookable get no toggle, only a closing spacer.
                            listOf(AdvertItemBuilderBase.bottomSpacer(builder))
                        },
                    ).flatten(),
                ),
            )
        }.also {
            // Publishing replaces the whole screen contents, so each call rebuilds every row from
            // the current draft.
            setState(it)
        }
    }
}
