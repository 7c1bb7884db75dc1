/*
 * Serializable holder of a registration form's inputs and flags. Choosing a state refreshes the
 * city options and keeps the city selection consistent with them. Choosing a city fills in its
 * name, and toModel packs the fields into a request.
 */
package unnamed

import java.io.Serializable

class RegistrationFormState(
    val registrationData: PinFormat?,
    val registrationMethod: RegistrationType,
    var mode: RegistrationMode,
    val createdAt: Long,
    var firstName: TextInputState,
    var lastName: TextInputState,
    var email: TextInputState,
    var password: TextInputState,
    val states: List<AreaData>,
    var selectedState: TextInputState,
    cities: CityList,
    var selectedCity: TextInputState,
    var marketingOptIn: Boolean,
    var termsAccepted: Boolean,
) : Serializable {

    var loading = false

    var selectedStateId: String? = null

    /**
     * Starts from the constructor argument and is replaced by the chosen state's non-null cities
     * on each selectState.
     */
    var cities: List<IdNamePair> = cities

    var selectedCityId: String? = null

    var emailVerified = false

    var passwordVisible = false

    var phoneVerified = false

    /**
     * Throws NoSuchElementException if no state's code matches stateId. While scanning, each state
     * checked that has no code is given a random one, which stays on that state.
     */
    fun selectState(stateId: String) {
        // States without a code get a generated one on first lookup
        val state = states.first { (it.code ?: StringUtils2.randomId().also { code -> it.code = code }) == stateId }
        selectedStateId = stateId
        selectedState = TextInputState(state.areaName)
        cities = state.cities.filterNotNull()

        // A single city is auto-selected. With several, an earlier city choice survives only if
        // its id is still among the new cities; for example, after switching to a state that lacks
        // it, both the id and the text are cleared.
        if (cities.size == 1) {
            val oneCity = CollectionUtils2.first(cities)
            selectedCityId = oneCity.id
            selectedCity = selectedCity.copy(text = oneCity.name)
        } else if (!cities.any { it.id == selectedCityId }) {
            selectedCityId = null
            selectedCity = selectedCity.copy(text = null)
        }
    }

    /**
     * Throws NoSuchElementException if cityId is not in the current cities. selectedCityId is
     * assigned before the lookup, so it stays changed when the lookup throws.
     */
    fun selectCity(cityId: String) {
        selectedCityId = cityId
        selectedCity = TextInputState(cities.first { it.id == cityId }.name)
    }

    fun toModel(): RegistrationRequest {
        // password.text must be non-null or this throws, while the other text fields and the city
        // id may be passed as null.
        return RegistrationRequest(
            firstName.text,
            lastName.text,
            email.text,
            password.text!!,
            selectedCityId,
            createdAt,
            marketingOptIn,
            termsAccepted,
            emailVerified,
            registrationData,
            registrationMethod
        )
    }
}
