/*
 * Wraps a single String value in a Serializable object.
 */
package unnamed

import java.io.Serializable

class ValueWrapper2(val value: String) : Serializable
