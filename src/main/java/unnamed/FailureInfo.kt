/*
 * UI event carrying a throwable with an optional message and details text.
 */
package unnamed

class FailureInfo(
    val throwable: Throwable,
    val message: String?,
    val details: String?
) : UiEvent
