package unnamed

import java.io.Serializable

/** Which featured-ads figures a stats screen or info sheet is about; each kind is one object. */
abstract class PaymentMode : Serializable
