package unnamed

import android.app.Application

// Steps and drafts the SuspendAction branches move between.

/** A range being edited (SuspendAction 8): the step it is on and its two bounds. */
class EditDraft(var step: Any?, var minimum: Int?, var maximum: Int?)

/** Editing the lower bound of a range. */
data object MinimumStep

/** Editing the upper bound of a range. */
data object MaximumStep

/** Looking at the whole range, from [minimum] to [maximum]. */
data class RangeStep(val minimum: Int?, val maximum: Int?)

/** A form the user fills in on one step; it tells whether what was typed can be sent. */
interface StepForm {
    fun isValid(): Boolean
}

/** The steps of a multi-step input flow (SuspendAction 19), in the order they are shown. */
sealed interface InputStep

data object IntroStep : InputStep

class DetailsInput(val form: StepForm) : InputStep

class AddressInput(val form: StepForm) : InputStep

class ContactInput(val form: StepForm) : InputStep

data object ReviewStep : InputStep

data object DoneStep : InputStep

/** Where a multi-step input flow stands. */
class StepsDraft(var step: InputStep)

/** A screen that walks the user through input steps: on to the next one, or to a given one. */
abstract class StepsViewModel(app: Application) : ScreenEventsViewModel(app) {
    abstract val draft: StepsDraft

    abstract fun next()

    abstract fun goTo(step: InputStep?)
}

/** A filter being saved (SuspendAction 7): how far the save has got. */
class FilterDraft(var state: Any?)

/** A change of email address being typed (SuspendAction 9). */
class EmailChangeDraft(var email: String?)

/** The steps of a request flow (SuspendAction 18). */
enum class RequestStep { START }

/** Makes a fresh draft for a flow that starts over. */
interface DraftFactory {
    fun create(): Any?
}
