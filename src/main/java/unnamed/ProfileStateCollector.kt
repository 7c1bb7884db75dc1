/*
 * Loads a profile's adverts, builds the screen's UiState and hands photo deduplication to a
 * background task. Two IO-dispatched async calls fetch the user's profile adverts and a page of
 * PROFILE_ADVERTS adverts; if the first list has an entry, its wanted advert is fetched for
 * photos. Album items join the draft or profile photo with that advert's photos. The state is set
 * on the view model before PhotoDedupeTask is launched on the view model's scope.
 */
package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd
import kotlinx.coroutines.withContext

internal class ProfileStateCollector(
    private val viewModel: ScreenViewModel2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val userId = viewModel.profile.userId
        // Both fetches start before either is awaited, so they run at the same time.
        val async = scope.async(Dispatchers.IO) { viewModel.advertsDao.fetchUserProfile(userId).adverts }
        val async2 = scope.async(Dispatchers.IO) { viewModel.advertsDao.fetchUserPage(PROFILE_ADVERTS, userId).adverts }
        val photos = async.await()
        val drafts = async2.await()

        val firstPhoto = photos.firstOrNull()

        val wantedAdvert = if (firstPhoto != null) {
            // Only the first entry's id is used to look up the wanted advert.
            withContext(Dispatchers.IO) { viewModel.singleAdvertDao.fetchWantedAdvertById(firstPhoto.id) }.getAdvert() as AbstractAd
        } else {
            null
        }

        val activeDraft = viewModel.draft as ProfileArguments
        var draftPhoto = activeDraft.photo

        // The draft's photo wins; the profile photo is used only when the draft has none.
        if (draftPhoto == null) {
            val activeProfile = viewModel.profile
            draftPhoto = activeProfile.photo
        }

        val albumItems = buildList<Picture> {
            draftPhoto?.let { add(it) }

            if (wantedAdvert != null) {
                val wantedPhotos = wantedAdvert.photos
                addAll(wantedPhotos ?: emptyList())

                val wantedPhotosList = wantedAdvert.photos
                // The advertiser's profile photo URL is added only when the advert has no photos
                // and neither draft nor profile gave a photo, and only if it is not blank.
                if ((wantedPhotosList ?: emptyList()).isEmpty() && draftPhoto == null) {
                    val profilePhotoUrl = wantedAdvert.advertiserProfilePhotoUrl
                    val fallbackPhoto = profilePhotoUrl.takeIf { it.isNotBlank() }
                    if (fallbackPhoto != null) {
                        add(Picture(largeUrl = fallbackPhoto))
                    }
                }
            }
        }

        val activeProfile = viewModel.profile
        val summaryBuilder = viewModel.profileSummaryBuilder

        // A blank or missing first name falls back to the this_user string.
        val profileName = activeProfile.firstName
            ?.takeIf { it.isNotBlank() }
            ?: summaryBuilder.text(R.string.this_user)
        val summaryMessage = summaryBuilder.text(R.string.has_not_added_photo_yet, profileName)

        val profileItems = summaryBuilder.buildItems(activeProfile, drafts, photos)

        val albumItems2 = profileItems
        val singleUser = draftPhoto?.let { listOf(it) } ?: emptyList()
        val hasItems = !albumItems.isEmpty()
        val currentUserId = (viewModel.sessionManager as SessionManager).userId() ?: ""
        val hasProfile = currentUserId == viewModel.profile.uuid

        val state = UiState(
            noPhotoDescription = summaryMessage,
            content = albumItems2,
            images = singleUser,
            isLoadingImages = hasItems,
            viewingOwnProfile = hasProfile
        )

        viewModel.setState(state)
        viewModel.scope.launch(Dispatchers.Default) {
            PhotoDedupeTask(albumItems, viewModel, draftPhoto)(this)
        }
    }
}

/** How many of the user's rooms offered the profile lists. */
private const val PROFILE_ADVERTS = 10
