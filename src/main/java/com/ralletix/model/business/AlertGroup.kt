/*
 * Bundles one AlertType's email and push settings; either may be null.
 */
package com.ralletix.model.business

import java.io.Serializable

data class AlertGroup(
    val type: AlertType,
    val email: Alert?,
    val push: Alert?
) : Serializable
