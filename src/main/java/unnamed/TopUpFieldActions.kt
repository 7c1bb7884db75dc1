package unnamed

/** The top-up form's field edits, run as launched blocks: each rebuilds the form around its field. */
class UpdateAmountAction(private val helper: TopUpViewModel, private val continuation: Any?) : (Any?) -> Any? {
    override fun invoke(completion: Any?): Any? = helper.amountChanged()
}

class UpdateCardNumberAction(private val helper: TopUpViewModel, private val continuation: Any?) : (Any?) -> Any? {
    override fun invoke(completion: Any?): Any? = helper.cardNumberChanged()
}

class UpdateCvcAction(private val helper: TopUpViewModel, private val continuation: Any?) : (Any?) -> Any? {
    override fun invoke(completion: Any?): Any? = helper.cvcChanged()
}

class UpdateExpiryDateAction(private val helper: TopUpViewModel, private val continuation: Any?) : (Any?) -> Any? {
    override fun invoke(completion: Any?): Any? = helper.expiryDateChanged()
}
