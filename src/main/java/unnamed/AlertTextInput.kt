/*
 * Pairs a text input state with an optional alert in a Serializable value that compares by
 * content.
 */
package unnamed

import java.io.Serializable

/**
 * Java serialization of this object also succeeds only if both held values are serializable at
 * runtime.
 */
class AlertTextInput(val textInput: TextInputState, val alert: Alert2?) : Serializable{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertTextInput) return false
        if (textInput != other.textInput) return false
        if (alert != other.alert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textInput.hashCode()
        // A null alert adds 0, so only textInput affects the hash.
        result = 31 * result + (alert?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "AlertTextInput(textInput=$textInput, alert=$alert)"
    }
}
