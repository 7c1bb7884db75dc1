package unnamed

import android.net.Uri
import java.io.Serializable

/** What the Home screen asks its host to do (handled by UiEventConsumer). */
sealed interface HomeEvent

object HomeShowCountries : HomeEvent

object HomePlaceAdvert : HomeEvent

data class HomeShowBoosts(val args: Serializable) : HomeEvent

data class HomeShowSnackbar(val item: SnackbarItem) : HomeEvent

data class HomeOpenProfile(val args: Serializable) : HomeEvent

data class HomeOpenSearch(val args: Serializable) : HomeEvent

data class HomeShowOnboarding(val args: Serializable) : HomeEvent

data class HomeOpenScreen(val args: Serializable) : HomeEvent

data class HomeShareBlog(val blog: BlogLink) : HomeEvent

data class HomeShowDateDialog(val args: Serializable) : HomeEvent

data class HomeShowSheet(val args: HomeSheetArgs) : HomeEvent

data class HomeOpenPostAdvertConfirmation(val args: Serializable) : HomeEvent

object HomeClearFocus : HomeEvent

data class HomeShowPermissionsRationale(val args: Serializable) : HomeEvent

data class HomeShowAddressOptions(val args: Serializable) : HomeEvent

data class HomeShowPostAdvertSheet(val args: Serializable) : HomeEvent

data class HomeRequestPermissions(val permissions: Array<String>) : HomeEvent

data class HomeOpenGallery(val args: Serializable) : HomeEvent

object HomePickPhoto : HomeEvent

data class HomeTakePhoto(val uri: Uri) : HomeEvent

object HomeIdle : HomeEvent

object HomeLoading : HomeEvent

/** A blog post the home screen shares: its title and address. */
data class BlogLink(val title: String?, val url: String) : Serializable

/** What the home bottom sheet shows; a [HomeSheetOptionsType] type shows options rather than the full sheet. */
data class HomeSheetArgs(val type: Serializable) : Serializable

/** The home sheet types that list options. */
interface HomeSheetOptionsType : Serializable
