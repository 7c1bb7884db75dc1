package unnamed

import java.io.Serializable

/** How an address is being entered on the address step. */
interface AddressMode : Serializable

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
