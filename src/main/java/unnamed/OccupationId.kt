/*
 * An Action that carries one Occupation from the business model.
 */
package unnamed

import com.ralletix.model.business.Occupation

class OccupationId(val occupation: Occupation) : Action()
