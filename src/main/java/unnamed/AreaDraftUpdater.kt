/*
 * Refills the draft's areas from the location found for areaKey and copies its country into city;
 * a missing location leaves areas empty and city null.
 */
package unnamed

class AreaDraftUpdater(private val editor: AddressViewModel2, private val areaKey: String) {

    operator fun invoke() {
        val location = editor.addressDao.findLocation(areaKey)
        val draft = editor.draft
        draft.areas.clear()
        draft.areas.addAll(location?.neighbourhoods ?: emptyList())
        editor.draft.city = location?.country
    }
}
