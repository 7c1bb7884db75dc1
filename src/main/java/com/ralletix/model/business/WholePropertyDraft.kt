/*
 * Serializable mutable draft of rent and deposit text, with monthly defaulting to true.
 */
package com.ralletix.model.business

import java.io.Serializable

class WholePropertyDraft(
    var rent: String? = null,
    var monthly: Boolean = true,
    var deposit: String? = null
) : Serializable
