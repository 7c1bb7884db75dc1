/*
 * Mutable, serializable state of one text field. It starts from the given text with single-line
 * off, enabled on, no error and no focus.
 */
package unnamed

import java.io.Serializable

class TextFieldState(
    initialText: String?,
    val onValueChange: PinFormat?
) : Serializable {

    var text: String? = initialText

    var singleLine: Boolean = false

    var enabled: Boolean = true

    var placeholder: LoginMethod? = null

    var errorText: String? = null

    var keyboardFocus: KeyboardFocus = Unfocused
    var credentialsChecked: Boolean = false

}
