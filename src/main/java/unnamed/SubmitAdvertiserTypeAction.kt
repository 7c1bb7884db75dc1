package unnamed

/**
 * The advertiser type screen's continue: validates, saves the draft and moves on. Invoked as a
 * suspend lambda with its continuation; it completes without suspending.
 */
class SubmitAdvertiserTypeAction(val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        handler.onAdvertiserTypeContinue()
        return Unit
    }
}
