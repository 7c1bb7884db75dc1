package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Area
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of one posting step (household, rent, room details): keeps the step's [draft] and the
 * advert being posted, draws the step from the draft and sends one-off effects.
 */
class PostAdvertViewModel(
    scope: CoroutineScope,
    private var advert: Any,
    val strings: AppStrings,
) : BaseViewModel2(MutableLiveData(), scope = scope) {

    override val logTag: String = "PostAdvertHandler"

    var draft: Any? = null

    var saved: Boolean = true
        private set

    val analytics: StepAnalytics = StepAnalytics(analyticsTracker)

    fun getAdvert(): Any = advert

    fun updateAdvert(advert: Any) {
        this.advert = advert
        setSaved(true)
    }

    fun setSaved(saved: Boolean) {
        this.saved = saved
    }

    fun sendEffect(effect: Any) = postInfo(effect)

    fun openPicker(mode: Any) = sendEffect(OpenPickerEffect(PickerArgs(mode)))

    fun invalidRent(picker: PickerMode? = null, scrollTarget: RentFormItem, errorField: RentFormItem? = null): StepValidation =
        ValidationFailed(picker, scrollTarget, errorField)

    fun render() = render(null)

    fun selectedAreas(): List<Area> = (draft as AreasDraft).areas

    fun renderHousehold(scrollTarget: Any?) = render(scrollTarget)

    fun renderRent(scrollTarget: RentFormItem?) = render(scrollTarget)

    fun renderRoomDetails(scrollTarget: Any?) = render(scrollTarget)

    /** A furnished-or-not answer is needed before the room details are kept. */
    fun submitRoomDetails() {
        val details = draft as RoomDetailsDraft
        if (details.hasFurnishing && details.furnishing == null) {
            details.showFurnishingError = true
            renderRoomDetails(null)
            return
        }
        setSaved(true)
        sendEffect(HideKeyboardEffect)
    }

    private fun render(scrollTarget: Any?) = postResult(StepState(draft, scrollTarget, saved))

    /** What a posting step shows: its draft, the section to scroll to and whether it is saved. */
    data class StepState(val draft: Any?, val scrollTarget: Any?, val saved: Boolean)

    /** Reports which posting step is shown, for a new or an edited advert. */
    class StepAnalytics(private val tracker: AnalyticsListener) {
        fun trackScreen(source: Any?, isEditing: Boolean, step: Any?) {
            tracker.trackScreenTitle(if (isEditing) "edit_advert_$step" else "post_advert_$step")
        }
    }
}
