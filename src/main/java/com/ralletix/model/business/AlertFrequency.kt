/*
 * Three frequency choices, each with its own on flag; as data classes they are equal only when
 * subclass and flag match.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class AlertFrequency(open val on: Boolean) : Serializable {
    data class Instant(override val on: Boolean) : AlertFrequency(on = on)
    data class Daily(override val on: Boolean) : AlertFrequency(on = on)
    data class Every2days(override val on: Boolean) : AlertFrequency(on = on)
}
