package unnamed

// What the user does on the room wanted listing form (PostAdItemsBuilder).

object AreaInfoClicked : UiAction
object ClearAreaClicked : UiAction
object AreaInputAction : UiAction
object AreaChanged : UiAction
data class SuggestionClicked(val suggestion: Any?) : UiAction
object BudgetInfoClicked : UiAction
object BudgetChanged : UiAction
object BillingPeriodClicked : UiAction
object MoveInDateClicked : UiAction
object AboutYouInfoClicked : UiAction
object AgeChanged : UiAction
object GenderClicked : UiAction
object OccupationInfoClicked : UiAction
object OccupationClicked : UiAction
object PreferredGenderInfoClicked : UiAction
object PreferredGenderClicked : UiAction
object PreferredAgeInfoClicked : UiAction
object MinimumAgeChanged : UiAction
object MaximumAgeChanged : UiAction

/** How an entered budget compares with the limits of its billing period. */
sealed interface BudgetValidation
object BudgetEmpty : BudgetValidation
object BudgetTooLow : BudgetValidation
object BudgetTooHigh : BudgetValidation
object BudgetValid : BudgetValidation
