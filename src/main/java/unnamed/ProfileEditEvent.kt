/*
 * Requests the profile edit screen sends to its host. The objects carry no data, while the data
 * classes carry a photo URL, a camera Uri, a message or the date dialog's arguments.
 */
package unnamed

import android.net.Uri
import java.io.Serializable

/** What the ProfileEdit screen asks its host to do (handled by UiEventConsumer). */
sealed interface ProfileEditEvent

object ProfileEditClose : ProfileEditEvent

object ProfileEditRequestCamera : ProfileEditEvent

data class ProfileEditOpenPhoto(val url: String) : ProfileEditEvent

object ProfileEditPickPhoto : ProfileEditEvent

data class ProfileEditTakePhoto(val uri: Uri) : ProfileEditEvent

data class ProfileEditShowMessage(val message: String) : ProfileEditEvent

data class ProfileEditShowDateDialog(val args: Serializable) : ProfileEditEvent

/**
 * ProfileEditBottomSheet's Store posts this object to the shared sheet actions when the edit is
 * confirmed.
 */
object ProfileEditConfirm : ProfileEditEvent

object ProfileEditIdle : ProfileEditEvent

object ProfileEditLoading : ProfileEditEvent
