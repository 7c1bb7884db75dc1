/*
 * Serializable form state for choosing an address, holding the input fields, the lookup results
 * and area lists, and loading, loaded and failed flags. resetFields clears chosen groups of fields
 * so that values which depend on them are dropped.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Area

class AddressSelection(
    val canEdit: Boolean,
    val canSearch: Boolean,
    var postCode: TextInputState,
    var city: String?,
    val addresses: ArrayList<AddressResult>,
    var snippetText: String?,
    var addressSnippet: TextInputState,
    val areas: ArrayList<Area>,
    var areaLabel: String?,
    var areaName: TextInputState,
    var streetName: TextInputState,
    var mode: AddressMode
) : Serializable {
    var selection: AddressSelectionItem? = null
    var loading: Boolean = false
    var loaded: Boolean = false
    var failed: Boolean = false
    var result: AddressResult? = null

    companion object {
        /**
         * Returns false for null, empty or whitespace-only strings.
         */
        fun hasText(s: String?) = s != null && !s.isBlank()

        /**
         * Every keep flag defaults to false, so a bare call clears everything. keepCity keeps
         * city, addresses and snippetText together as one group.
         */
        fun resetFields(
            item: AddressSelection,
            keepPostCode: Boolean = false,
            keepAddressSnippet: Boolean = false,
            keepCity: Boolean = false,
            keepAreas: Boolean = false
        ) {
            if (!keepPostCode) {
                item.postCode = TextInputState()
            }

            if (!keepAddressSnippet) {
                item.addressSnippet = TextInputState()
            }

            if (!keepCity) {
                item.city = null
                // addresses and areas are val lists, so they are cleared in place and keep the
                // same list instances.
                item.addresses.clear()
                item.snippetText = null
            }

            if (!keepAreas) {
                item.areas.clear()
                item.areaLabel = null
                item.areaName = TextInputState()
            }

            // streetName is reset whatever the flags are.
            item.streetName = TextInputState()
        }
    }
}
