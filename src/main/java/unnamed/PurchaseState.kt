package unnamed

import java.io.Serializable

/** The extra listings sheet's purchase, kept by its handler. */
class PurchaseState : Serializable
