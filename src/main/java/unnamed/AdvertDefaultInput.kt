/*
 * AdvertDefaultInput is another name for TextInputItem, not a separate type.
 */
package unnamed

typealias AdvertDefaultInput = TextInputItem
