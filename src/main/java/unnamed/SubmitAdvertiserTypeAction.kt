package unnamed

/** The advertiser type screen's continue: validates, saves the draft and moves on. */
class SubmitAdvertiserTypeAction(val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        handler.onAdvertiserTypeContinue()
        return Unit
    }
}
