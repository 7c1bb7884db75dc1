/*
 * Serializable, mutable form values; isNew and context are fixed at construction, and every other
 * field can be reassigned.
 */
package unnamed

import java.io.Serializable
import java.time.LocalDate

class FormState(
  val isNew: Boolean,
  val context: FormContext,
  var label: String?,
  var startDate: LocalDate?,
  var filter: AdvertiserType?,
  var sortOrder: Gender?,
  var priceRange: Occupation?,
  var endDate: LocalDate?,
  var minRent: Int?,
  var maxRent: Int?
) : Serializable {

  /**
   * A new instance starts in IdleMode, not saved, not dirty and with no note.
   */
  var mode: FormMode = IdleMode
  var isSaved: Boolean = false
  var note: String? = null
  var isDirty: Boolean = false
}
