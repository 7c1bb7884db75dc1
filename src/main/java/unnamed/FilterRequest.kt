/*
 * Bundles a caller key, limit, flag, sheet mode and saved-advert filters as Serializable.
 */
package unnamed

import java.io.Serializable

class FilterRequest(val caller: ThreadKey, val limit: Int, val enabled: Boolean, val mode: SheetType, val filters: SavedAdvertsFilters): Serializable {

}
