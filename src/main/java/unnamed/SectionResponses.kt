package unnamed

import androidx.recyclerview.widget.RecyclerView

// The section a settings screen is opened at (DelayedAction kinds 0 and 1 scroll to it).

/** A screen response naming the list position of the section to show; null for none. */
interface AboutYouSectionResponse {
    val sectionPosition: Int?
}

/** The About-you screen's response: the section to scroll to. */
class AboutYouResponse(override val sectionPosition: Int?) : AboutYouSectionResponse

/** An account screen response naming the scroll position of the section to show; null for none. */
interface AccountSectionResponse {
    val sectionPosition: Int?
}

/** The About-you screen is a list: its binding is the recycler view fragment's. */
typealias FragmentAboutYouBinding = RecyclerViewFragmentBinding

val RecyclerViewFragmentBinding.scrollContainer: RecyclerView
    get() = recyclerView
