package unnamed

import java.io.Serializable

/** How an address is being entered on the address step. */
interface AddressMode : Serializable { companion object : AddressMode }

/** Where an address on the address sheet came from: a list of addresses or a single pick. */
interface AddressSource

/** Whether the label sheet is listing, creating or editing labels. */
interface LabelMode : Serializable

/** An event posted on the app event bus. */
interface ArgsHolderInterfaceB

/** Joins the string forms of [parts], "null" for a null part, as a string template does. */
object TextJoin {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}

/** Which genders a new flatmate may be. */
sealed interface FieldType : Serializable

/** Whether a list is loading, loaded or failed. */
sealed interface LoadState : Serializable
data object LoadingState2 : LoadState

/** Where an advert video is in its upload and review. */
enum class VideoStatus { UPLOADING, PROCESSING, FINISHED, FAILED }

typealias UploadState = VideoStatus

/** Whether an advert draft is being created or an existing advert edited. */
sealed interface DraftMode : Serializable

data object CreateDraftMode : DraftMode {
    val instance: CreateDraftMode get() = this
}

/** Settings of an advert beyond the form steps. */
class ExtraSettings : Serializable

/** A lower and an upper bound, each possibly unset. */
data class AgeRange<A, B>(@JvmField var min: A, @JvmField var max: B) : Serializable

typealias SavedState = androidx.lifecycle.SavedStateHandle

// View types of the form item lists of FormItemAdapter, one enum per kind of list.
enum class PasswordViewType { TEXT, INPUT_LAYOUT, SPACE }

enum class FreeTextViewType { HEADER, INPUT_LAYOUT, SPACE }

enum class EmailViewType { HEADER, INPUT_LAYOUT, SPACE }

enum class CaptionViewType { HEADER, INPUT_LAYOUT, SPACE }

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

/** How a filter row is shown; the order is the view type order of FilterAdapter. */
enum class SelectionStyle { RADIO_BUTTON, CHECK_BOX, SUMMARY, MIN_MAX, TITLE, SPACE }

/** The text of a form field, whether it passed validation and whether it takes numbers only. */
data class InputField(
    val text: String? = null,
    val isValid: Boolean = false,
    val isNumeric: Boolean = false,
    val showError: Boolean = false,
    val requestFocus: Boolean = false,
    val isError: Boolean? = null,
    val hasPopUp: Boolean = false,
) : Serializable {
    /** The field's text, as the form steps read it. */
    val value: String? get() = text

    fun withError(show: Boolean): InputField = copy(showError = show)

    fun toggled(): InputField = copy(showError = !showError)
}

/** Sizes and spacings (dp) shared by the form and list screens. */
object Dimens {
    const val PADDING = 16f
    const val padding = 16f
    const val horizontalPadding = 16f
    const val horizontalMargin = 16f
    const val fieldPadding = 16f
    const val cardPadding = 16f
    const val spacing = 8f
    const val spacerHeight = 16f
    const val small = 8f
    const val medium = 12f
    const val large = 24f
    const val outlineOverflow = 2f
    const val backgroundSize = 48f
    const val avatar = 40f
    const val a = 24f
    const val b = 4f
}

/**
 * The top bar of a dialog or form screen: an optional progress bar, the title, an icon (close or
 * back), a description, the background colour resource, a separator under the title row, the
 * bottom divider, what a tap on the icon does, further actions and a gradient background.
 */
open class DialogHeader(
    val progress: Any?,
    val title: Any?,
    val icon: Any?,
    val description: Any?,
    val backgroundColor: Int,
    val separator: Any?,
    val divider: Any?,
    val onClose: Any?,
    val actions: List<Any>,
    val gradientBackground: Any?,
) : GroupItem2

/**
 * A button shaped like a text field: [buttonLabel] above, the current choice as [hint], a trailing
 * [icon], and a helper or error text below; tapping it runs [action].
 */
data class InputLayoutData(
    val buttonLabel: String,
    val hint: String? = null,
    val icon: Int? = null,
    val helperText: String? = null,
    val errorText: String? = null,
    val action: Any? = null,
)
