/*
 * One shared instance, passed as screen arguments that hold nothing.
 */
package unnamed

object AppRatingRequested : ArgsContract
