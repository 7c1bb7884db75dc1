/*
 * A single stateless object used as screen arguments that carry no values.
 */
package unnamed

object AppRatingOpenedRequested : ArgsContract
