/*
 * Runs one of four amount-editing actions on a FilterViewModel, chosen by kind. Each action emits
 * a bottom-sheet event and returns an EditResult.
 */
package unnamed

class FilterUpdateLambda(
    val viewModel: FilterViewModel,
    val kind: Int
) {

    suspend operator fun invoke(): EditResult = when (kind) {
        0 -> {
            // Kind 0 and every kind above 2 read the balance with !!, so a campaign without a
            // balance throws.
            val amount = viewModel.campaign.balance!!.amount
            val campaign = viewModel.campaign
            viewModel.emit(
                OpenEditAmountBottomSheet(
                    amount = amount,
                    campaign = campaign
                )
            )
            NoChange
        }

        1 -> {
            // This branch returns whatever updateAmountState returns.
            viewModel.campaign = viewModel.campaign.copy()

            viewModel.emit(OpenEditAmountBottomSheet2)
            viewModel.updateAmountState(null)
        }

        2 -> {
            val text = viewModel.amount.text
            // Commas are stripped first, so "1,250" parses to 1250.0 and passes. Values from 10 to
            // 10000 inclusive are valid, "5" is too low, and unparsable text counts as empty.
            val value = text?.replace(",", "")?.toDoubleOrNull()

            val validation = when {
                value == null -> EmptyResult
                value < 10.0 -> TooLowResult
                value > 10000.0 -> TooHighResult
                else -> ValidResult
            }

            // On error the branch returns what updateAmountState returns. On success the text is
            // parsed again with parseAmount, which must not return null.
            if (validation != ValidResult) {
                viewModel.updateAmountState(
                    viewModel.amountState(
                        hasError = true,
                        showError = true,
                        errorMessage = DateFormatter.format()
                    )
                )
            } else {
                val amountText = viewModel.amount.text
                val amountValue = viewModel.stringUtils.parseAmount(amountText)!!
                val currency = viewModel.campaign.dailyBudget.currency
                val newAmount = Amount(currency, amountValue)

                val campaign2 = viewModel.campaign

                viewModel.emit(OpenEditAmountBottomSheet3(newAmount, campaign2, EditedAmountSource))
                NoChange
            }
        }

        else -> {
            val amount = viewModel.campaign.balance!!.amount
            val campaign3 = viewModel.campaign
            viewModel.emit(OpenEditAmountBottomSheet3(amount, campaign3, BalanceAmountSource))
            NoChange
        }
    }
}
