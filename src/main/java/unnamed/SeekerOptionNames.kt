package unnamed

import com.ralletix.model.business.OccupationOptionId
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.SeekerOptions
import com.ralletix.model.business.Smokers
import com.ralletix.model.business.WithPets

// The About-seekers option sheets' categories and chosen options, under the names the About-you screen's consumer uses.

typealias OptionSmoking = SeekerOptions.Smoking
typealias OptionGender = SeekerOptions.Gender
typealias OptionOccupation = SeekerOptions.Occupation
typealias OptionSeekersType = SeekerOptions.SeekersType
typealias OptionPets = SeekerOptions.Pets

/** An option chosen in one of the sheets. */
typealias ActionWithOption = OptionSelected

val OptionSelected.optionType: Any? get() = category
val OptionSelected.selection: OptionItem get() = option

typealias SmokingOption = Smokers
typealias PetsOption = WithPets
typealias SeekerOccupation = OccupationOptionId
typealias SeekersType = TypeHolder2
