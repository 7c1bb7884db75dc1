package unnamed

import java.io.Serializable

/** What the PostAdvertConfirmation screen asks its host to do (handled by UiEventConsumer). */
sealed interface PostAdvertConfirmationEvent

data class ConfirmationFinish(val closeOnly: Boolean, val postedInfo: Serializable?) : PostAdvertConfirmationEvent

data class ConfirmationOpenAdvert(val advert: ConfirmedAdvert) : PostAdvertConfirmationEvent

data class ConfirmationShowSnackbar(val item: SnackbarItem) : PostAdvertConfirmationEvent

data class ConfirmationOpenUrl(val url: String) : PostAdvertConfirmationEvent

data class ConfirmationManageVideo(val advertId: String, val videoId: String?) : PostAdvertConfirmationEvent

data class ConfirmationShowPendingPhotos(val args: Serializable) : PostAdvertConfirmationEvent

data class ConfirmationShareAdvert(val advert: ConfirmedAdvert) : PostAdvertConfirmationEvent

data class ConfirmationOpenBoosts(val args: Serializable) : PostAdvertConfirmationEvent

data class ConfirmationShowBoosts(val args: Serializable) : PostAdvertConfirmationEvent

/** The advert just posted, as the confirmation screen shows and shares it. */
data class ConfirmedAdvert(val advertId: String, val title: String?, val advertType: String?, val isRoomWanted: Boolean) : Serializable
