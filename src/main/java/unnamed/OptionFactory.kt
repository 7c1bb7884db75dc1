package unnamed

import com.ralletix.model.business.GenderOptionId
import com.ralletix.model.business.NoOccupation
import com.ralletix.model.business.OptionItem
import com.ralletix.spareroomuk.R

/** The label builder the gender picker builds its options with. */
val GenderSelectionViewModel.optionFactory: LabelFormatter
    get() = genderBuilder

/** The label builder the seekers screen builds its occupation options with. */
val AboutSeekersViewModel.optionFactory: LabelFormatter
    get() = occupationBuilder

/** A gender option, selected when it is the chosen gender; nothing chosen selects none. */
fun LabelFormatter.genderOption(selected: Gender?, gender: Gender): OptionItem =
    OptionItem(GenderOptionId(gender), genderLabel(gender), gender == selected)

/** An occupation option; a null occupation is the option that leaves it unset. */
fun LabelFormatter.occupationOption(gender: Gender, occupation: Occupation?, isSelected: Boolean): OptionItem =
    if (occupation == null) {
        OptionItem(NoOccupation, getString(R.string.not_disclosed), isSelected)
    } else {
        occupationOptionItem(gender, occupation, isSelected)
    }

/** A seeker-type option, labelled as the type picker labels one person, a couple and two friends. */
fun GenderSelectionViewModel.createOption(type: SeekerType, isSelected: Boolean): unnamed.OptionItem =
    createTypeItem(
        when (type) {
            MALE_ROOM -> JustMe
            FEMALE_ROOM -> MeAndPartner
            MATCH_ROOM -> MeAndFriend
        },
        isSelected,
    )
