/*
 * AdvertActionsItem is another name for HeaderButtons, not a separate type.
 */
package unnamed

typealias AdvertActionsItem = HeaderButtons
