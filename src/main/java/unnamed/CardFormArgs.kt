package unnamed

import java.io.Serializable

/** The card form's arguments ("args"): what the form is opened for. */
data class CardFormArgs(val paymentMode: TopUpMode?) : Serializable
