/*
 * Declares the closed set of requests the home sheet screen sends its host: objects for plain
 * signals, data classes where the host needs a payload such as a Uri or a message.
 */
package unnamed

import android.net.Uri
import java.io.Serializable

/** What the HomeSheet screen asks its host to do (handled by UiEventConsumer). */
sealed interface HomeSheetEvent

object HomeSheetClose : HomeSheetEvent

data class HomeSheetActionSelected(val action: Any) : HomeSheetEvent

object HomeSheetCheckPermissions : HomeSheetEvent

data class HomeSheetTakePhoto(val uri: Uri) : HomeSheetEvent

object HomeSheetPickPhoto : HomeSheetEvent

data class HomeSheetShowMessage(val message: String) : HomeSheetEvent

data class HomeSheetOpenScreen(val args: Serializable) : HomeSheetEvent

object HomeSheetIdle : HomeSheetEvent

object HomeSheetLoading : HomeSheetEvent
