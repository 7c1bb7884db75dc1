package unnamed

import com.ralletix.model.business.Area
import java.time.ZonedDateTime

/** The home screen's room-wanted form, prefilled from the user's wanted advert or profile. */
data class WantedFormState(
    val areasInput: TextInputState,
    val areas: List<Area>,
    val areaSuggestions: List<Any?>,
    val budgetInput: TextInputState,
    val budgetPeriod: Any,
    val moveInDate: ZonedDateTime,
    val gender: Any?,
    val genderInput: TextInputState,
    val profession: Any?,
    val professionInput: TextInputState,
    val ageInput: TextInputState,
    val flatmatesOption: Any?,
    val flatmatesInput: TextInputState,
    val minAgeInput: TextInputState,
    val maxAgeInput: TextInputState,
    val items: List<Any?>,
    val selection: Any,
    val availability: Any,
)
