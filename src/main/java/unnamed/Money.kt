/*
 * A serializable pair of a Double amount and a currency string.
 */
package unnamed

import java.io.Serializable

class Money(val amount: Double, val currency: String) : Serializable
