/*
 * Mutable, serializable room form state that starts available, monthly and not en-suite, with
 * rent, deposit, double and furnished unset.
 */
package com.ralletix.model.business

import java.io.Serializable

class RoomDraft(
    var available: Boolean = true,
    var rent: String? = null,
    var monthly: Boolean = true,
    var deposit: String? = null,
    var double: Boolean? = null,
    var furnished: Boolean? = null,
    var enSuite: Boolean = false
) : Serializable
