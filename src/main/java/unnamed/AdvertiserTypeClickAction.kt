package unnamed

/**
 * A tap on the advertiser type screen: an option row (tagged with its advertiser type) selects
 * that type unless the type is locked, then the step is redrawn. Invoked as a suspend lambda with
 * its continuation; it completes without suspending.
 */
class AdvertiserTypeClickAction(val id: Any?, val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        val current = handler.draft as AdvertiserTypeDraft
        if (id is AdvertiserType && !current.isAdvertiserTypeLocked && current.advertiserType != id) {
            current.advertiserType = id
            handler.showAdvertiserTypes(null)
        }
        return Unit
    }
}
