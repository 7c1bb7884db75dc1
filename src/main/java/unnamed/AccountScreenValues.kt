package unnamed

import java.io.Serializable

// Values the account and post-advert screens build and pass on; each holds what it is built with.

/** What the account settings screen shows: the e-mail, its alert settings, and the verification read with them. */
data class AccountSettings(val email: String, val notifications: Any?, val date: Any?, val verification: Any?) : Serializable

/** The progress line of the post-advert footer: its height, colour, corner radius and how far it is filled (0 to 1). */
data class ProgressBar(val height: Any?, val color: Int, val cornerRadius: Int, val progress: Float) : Serializable

/** The post-advert footer: the progress bar on its background, the next button and the back button, if any. */
data class PostAdvertFooter(val background: Any?, val progressBar: ProgressBar, val button: Any?, val backButton: Any?) : Serializable

/** A progress spinner drawn inside a button: its colour, size and stroke. */
data class Loader(val color: Int, val size: Any?, val stroke: Any?) : Serializable

/**
 * The error panel of a screen's list: the mapped title, message and icon, the retry button's text,
 * an optional second button, whether it fills the screen, and the key its retry sends.
 */
data class ErrorView2(
    val title: Any?,
    val message: Any?,
    val icon: Any?,
    val buttonText: String?,
    val secondaryButtonText: String?,
    val isFullScreen: Boolean,
    val key: Any?,
) : Serializable
