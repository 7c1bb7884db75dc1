/*
 * Gives Compose's AnnotatedString, styled text with spans, a local name.
 */
package unnamed

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
