/*
 * Names Compose's AnnotatedString.Builder, which styled texts are appended into.
 */
package unnamed

typealias StyledTextBuilder = androidx.compose.ui.text.AnnotatedString.Builder
