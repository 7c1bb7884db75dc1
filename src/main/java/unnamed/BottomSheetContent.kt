/*
 * Serializable set of flags, text input states, country code and action that describe one bottom
 * sheet.
 */
package unnamed

import java.io.Serializable

class BottomSheetContent(
    val isDismissible: Boolean,
    val isCancelable: Boolean,
    val isExpanded: Boolean,
    val isFullHeight: Boolean,
    var title: TextInputState,
    var description: TextInputState,
    var isEnabled: Boolean,
    var phoneNumber: TextInputState,
    val countryCode: String?,
    val action: AdvertiserType?
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so every new instance starts with it
     * false.
     */
    var isSubmitted = false
}
