/*
 * JsonParser and JsonCodec are two names for one type.
 */
package unnamed

typealias JsonParser = JsonCodec
