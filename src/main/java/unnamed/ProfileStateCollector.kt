package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.ralletix.model.business.Picture

internal class ProfileStateCollector(
    private val viewModel: ScreenViewModel2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both fetches start before either is awaited, so they run concurrently.
        val async = scope.async { viewModel.advertRepositoryHolder.fetchWantedAdvertPhotos().await() }
        val async2 = scope.async { viewModel.fetchProfileList().await() }
        val photos = async.await()
        val drafts = async2.await()

        // Only the first wanted-advert photo's id is used to load the full advert.
        val firstPhoto = photos.firstOrNull()

        val wantedAdvert = if (firstPhoto != null) {
            viewModel.advertRepositoryHolder.fetchWantedAdvertById(firstPhoto.id).await()
        } else {
            null
        }

        val activeDraft = viewModel.draft
        var draftPhoto = activeDraft.photo

        // The profile photo stands in when the draft has none.
        if (draftPhoto == null) {
            val activeProfile = viewModel.profile
            draftPhoto = activeProfile.buildProfilePhoto()
        }

        val albumItems = buildList<Picture> {
            // The draft or profile photo, if any, always comes first in the album.
            draftPhoto?.let { add(it) }

            if (wantedAdvert != null) {
                val wantedPhotos = wantedAdvert.getPhotos()
                addAll(wantedPhotos ?: emptyList())

                val wantedPhotosList = wantedAdvert.getPhotos()
                // The advertiser's profile photo is added only when the advert has no photos and
                // no draft or profile photo was found.
                if ((wantedPhotosList ?: emptyList()).isEmpty() && draftPhoto == null) {
                    val profilePhotoUrl = wantedAdvert.getAdvertiserProfilePhotoUrl()
                    val fallbackPhoto = DateFormatter.format(profilePhotoUrl)
                    if (fallbackPhoto != null) {
                        add(Picture(61, null, fallbackPhoto, null, null, false))
                    }
                }
            }
        }

        val activeProfile = viewModel.profile
        val summaryBuilder = viewModel.profileSummaryBuilder

        val profileName = activeProfile.getFirstName()
            ?.takeIf { it.isNotBlank() }
            ?: summaryBuilder.text(R.string.this_user)
        val summaryMessage = summaryBuilder.text(R.string.has_not_added_photo_yet, profileName)

        val profileItems = summaryBuilder.buildItems(activeProfile, drafts, photos)

        val albumItems2 = profileItems
        val singleUser = draftPhoto?.let { listOf(it) } ?: emptyList()
        val hasItems = !albumItems.isEmpty()
        // A null current id becomes an empty string, which matches only an empty profile uuid.
        val currentUserId = viewModel.videoCache.currentId() ?: ""
        val hasProfile = currentUserId == viewModel.profile.getUuid()

        val state = ProfileUiState(
            summaryMessage = summaryMessage,
            profileItems = albumItems2,
            userAlbum = singleUser,
            hasItems = hasItems,
            hasProfile = hasProfile
        )

        // The state is published before the follow-up work starts on the default dispatcher.
        viewModel.setState(state)
        viewModel.coroutineScope.launch(Dispatchers.Default) {
            ProfileStateCollectorHelper(albumItems, viewModel, draftPhoto)(this)
        }
    }
}
