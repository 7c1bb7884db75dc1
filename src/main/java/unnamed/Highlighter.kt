/*
 * Gives TextHighlighter a second name; both refer to one type.
 */
package unnamed

typealias Highlighter = TextHighlighter
