package com.ralletix.model.business.fads

import java.io.Serializable

/**
 * Parameters needed to open an amount input dialog.
 */
sealed class AmountInputDialogRequest : Serializable {
    /**
     * Every dialog request carries the starting amount and a title.
     */
    abstract val amount: Amount
    abstract val title: String
}
