/*
 * Serializable state of an age filter: its preferences, min and max text inputs, two flags, and a
 * modified marker starting false.
 */
package unnamed

import java.io.Serializable

class AgeFilterState(
  val context: ParentPayment.StreamEntry?,
  var preferences: AgeFilterPreferences,
  var minAgeInput: TextInputState,
  var maxAgeInput: TextInputState,
  val allowAny: Boolean,
  val enabled: Boolean,
)  : Serializable {

  var modified: Boolean = false
}
