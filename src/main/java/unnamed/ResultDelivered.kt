package unnamed

/** The result of a screen this one opened, with the [DeliveredResult] it returned. */
class ResultDelivered(val payload: DeliveredResult) : ResultEvent()

/** What an opened screen returned: its [status], the option picked, [PositiveStatus] when it was Activated. */
class DeliveredResult(val status: Any?)

/** The status of a result the user confirmed: a featured advert's Activated. */
typealias PositiveStatus = ActivatedOption
