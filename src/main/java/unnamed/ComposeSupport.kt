/*
 * ComposeSupport is the ComposeViewSetup object under another name.
 */
package unnamed

typealias ComposeSupport = ComposeViewSetup
