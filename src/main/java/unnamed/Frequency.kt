/*
 * Gives the alert frequency type and its instant, daily and every-two-days cases shorter names.
 */
package unnamed

import com.ralletix.model.business.AlertFrequency

typealias Frequency = AlertFrequency

typealias InstantFrequency = AlertFrequency.Instant

typealias DailyFrequency = AlertFrequency.Daily

typealias EveryTwoDaysFrequency = AlertFrequency.Every2days
