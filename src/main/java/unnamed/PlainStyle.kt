/*
 * Lets code refer to EachBracketScope under the name PlainStyle.
 */
package unnamed

typealias PlainStyle = EachBracketScope
