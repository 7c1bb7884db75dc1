/*
 * Another name for Compose's ContentDrawScope, which can draw the content it decorates.
 */
package unnamed

typealias DelegatingDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
