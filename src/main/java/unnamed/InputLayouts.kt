package unnamed

/** The two inputs of the budget row: daily budget and top-up amount. */
data class InputLayouts(val dailyBudget: TextFieldData, val topUp: TextFieldData)

typealias BudgetData = InputLayouts
