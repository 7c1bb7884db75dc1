package unnamed

/** Hands a failure of the card form's payment step to the handler's observers. */
class HandlerCallback(private val handler: CardPaymentHandler, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handler.postError(error)
    }
}
