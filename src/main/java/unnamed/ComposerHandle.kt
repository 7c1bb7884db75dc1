/*
 * ComposerHandle is the Compose runtime's Composer under another name.
 */
package unnamed

typealias ComposerHandle = androidx.compose.runtime.Composer
