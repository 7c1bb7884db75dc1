package com.ralletix.model.business.fads

import java.io.Serializable

/**
 * Amount confirmed in an amount input dialog.
 */
data class AmountInputDialogResponse(val amount: Double) : Serializable {

    companion object {
        /**
         * Key under which the confirmed amount is delivered back to the caller.
         */
        const val KEY = "AmountInputDialogResponseKey"
    }
}
