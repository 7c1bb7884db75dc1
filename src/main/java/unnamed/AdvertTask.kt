package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.advert.offered.AdOffered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The show-interest sheet's tasks (AdvertDetailsOptionsHandler). [kind] 18 restores the sheet's
 * draft, or starts one from the screen's args (the viewed advert and the user's adverts that may
 * show interest in it), and shows the sheet; 19 shows interest in the viewed advert with the
 * chosen advert of the user.
 */
class AdvertTask(
    val first: Any?,
    val second: Any?,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (kind) {
        18 -> {
            val savedStateHandle = first as SavedStateHandle
            val viewModel = second as DraftViewModel
            val draft = savedStateHandle.get<InterestDraft>("savedDraft") ?: run {
                val args = savedStateHandle.get<EligibleAdvert>("args")!!
                val viewed = args.advert
                val adverts = args.advertsEligibleForInterests.map { EligibleAdvert(it, args.mode, listOf(viewed)) }
                // Interest in a room is shown with a room-wanted advert, in a seeker with an offered one.
                val advertType = if (viewed is AdOffered) RoomWantedType() else RoomOfferedType()
                InterestDraft(if (adverts.isEmpty()) PostAdvertStep else SelectAdvertStep, advertType, adverts)
            }
            viewModel.draft = draft
            savedStateHandle["savedDraft"] = draft
            viewModel.buildShowInterestSheet()
            Unit
        }
        else -> {
            val viewModel = first as DraftViewModel
            val chosen = second as EligibleAdvert
            val repository = viewModel.secondaryDependency as AdvertRepository
            withContext(Dispatchers.IO) { repository.addInterestAdvert(chosen.advertsEligibleForInterests.first(), chosen.advert) }
        }
    }
}
