/*
 * SignInMethod under a second name, for callers that use it.
 */
package unnamed

typealias SignInMethodType = SignInMethod
