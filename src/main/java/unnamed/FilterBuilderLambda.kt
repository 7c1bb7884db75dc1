/*
 * Runs one of several actions for the seekers form of AboutSeekersViewModel, chosen by kind. These
 * actions send a title-edit event, open one filter group (gender, occupation, pets, smoking or
 * searcher type), save the form into flatmate preferences, or toggle enabled. Each filter group is
 * built from the current draft, marks the draft's current choice as selected, and goes to
 * showFilterGroup with false as its last argument. The save branch validates first. On success it
 * copies draft fields into the preferences, saves them and sends PreferencesSaved. Otherwise it
 * rewrites the invalid and focus flags of three inputs and publishes the section to show.
 */
package unnamed


import android.app.Application
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.WithPets
import com.ralletix.model.business.NoPets
import com.ralletix.model.business.Smokers
import com.ralletix.model.business.NonSmokers
import unnamed.seekerform.validate

/**
 * kind selects the branch in invoke, and owner supplies the draft, the option factories, and the
 * publish and event calls.
 */
class FilterBuilderLambda(val owner: AboutSeekersViewModel, val kind: Int) : suspend () -> Unit {

    override suspend fun invoke() {
        with (owner) {
            when (kind) {
                0 -> sendEvent(EditTitle(draft.title))
                1 -> {
                    // The !! requires a flatmate type to be chosen before the gender group opens,
                    // because that type decides which gender options are listed.
                    val flatmateType = draft.flatmateTypeInput.type!!
                    val flatmateGender = draft.genderInput.gender
                    val factory = optionsBuilder.optionFactory
                    val title = factory.getString(R.string.gender)
                    // A male room offers single genders, while female and match rooms offer pairs.
                    // The when is used as a value with no else, so these three cases cover every
                    // type it accepts.
                    val filters = when (flatmateType) {
                        is MALE_ROOM -> {
                            listOf(
                                factory.genderOption(flatmateGender, Gender.FEMALE),
                                factory.genderOption(flatmateGender, Gender.MALE),
                                factory.genderOption(flatmateGender, Gender.OTHER))
                        }
                        is FEMALE_ROOM, is MATCH_ROOM -> {
                            listOf(
                                factory.genderOption(flatmateGender, Gender.FEMALE_AND_MALE),
                                factory.genderOption(flatmateGender, Gender.TWO_FEMALES),
                                factory.genderOption(flatmateGender, Gender.TWO_MALES),
                                factory.genderOption(flatmateGender, Gender.TWO_OTHER))
                        }
                    }
                    showFilterGroup(
                        FilterGroup(
                            GenderFilter,
                            title,
                            filters,
                            false))
                }
                2 -> {
                    val currentOccupation = draft.occupation
                    var gender = draft.genderInput.gender
                    // With no gender chosen, the fallback is Gender.of(0, 0, limit), so the
                    // occupation options still have a gender to be built against.
                    if (gender == null) {
                        gender = Gender.of(0, 0, draft.getFlatmatesLimit())
                    }
                    val title = optionFactory.getString(R.string.occupation)
                    // Female, male and other options always appear, and the mixed option appears
                    // only when the gender allows it. The final null option is selected when no
                    // occupation is set.
                    val multiOptions = buildList {
                        add(optionFactory.occupationOption(gender, FemaleLabel, currentOccupation is FemaleLabel))
                        add(optionFactory.occupationOption(gender, MaleLabel, currentOccupation is MaleLabel))
                        if (gender.isMixedOccupationAvailable) {
                            add(optionFactory.occupationOption(gender, ProfessionMixed, currentOccupation is ProfessionMixed))
                        }
                        add(optionFactory.occupationOption(gender, OtherOccupation, currentOccupation is OtherOccupation))
                        add(optionFactory.occupationOption(gender, null, currentOccupation == null))
                    }
                    showFilterGroup(
                        FilterGroup(
                            OccupationFilter,
                            title,
                            multiOptions,
                            false
                        )
                    )
                }
                3 -> {
                    with(optionsBuilder) {
                        // pets is a boolean, so exactly one of the two options starts selected;
                        // smoking below works the same way.
                        val pets = draft.pets
                        val title = getString(R.string.pets)
                        showFilterGroup(
                            FilterGroup(
                                PetsFilter,
                                title,
                                listOf(
                                    OptionItem(WithPets, getString(R.string.with_pets), pets),
                                    OptionItem(NoPets, getString(R.string.no_pets), !pets)),
                                false))
                    }
                }
                4 -> {
                    with(optionsBuilder) {
                        val smoking = draft.smoking
                        var flatmatesLimit = draft.getFlatmatesLimit()
                        val title = getString(R.string.smoking)
                        // The count passed to the plural strings is at least 1; for example, a
                        // limit of 0 is formatted as quantity 1.
                        if (flatmatesLimit < 1) {
                            flatmatesLimit = 1
                        }
                        // The cast requires the builder's context to be the Application; any other
                        // context throws here.
                        val application = context as Application
                        val smokers = ResourceUtils.getQuantityString(application, R.plurals.smokers, flatmatesLimit)
                        val nonSmokers = ResourceUtils.getQuantityString(application, R.plurals.non_smokers, flatmatesLimit)
                        showFilterGroup(FilterGroup(
                            SmokingFilter,
                            title,
                            listOf(
                                OptionItem(Smokers, smokers, smoking),
                                OptionItem(NonSmokers, nonSmokers, !smoking)),
                            false))
                    }
                }
                5 -> {
                    with(optionsBuilder) {
                        // The type may be null here, which leaves all three options unselected.
                        val flatmateType = draft.flatmateTypeInput.type
                        val title = getString(R.string.who_is_searching)
                        showFilterGroup(
                            FilterGroup(
                                SeekerFilter,
                                title,
                                listOf(
                                    createOption(MALE_ROOM, flatmateType is MALE_ROOM),
                                    createOption(FEMALE_ROOM, flatmateType is FEMALE_ROOM),
                                    createOption(MATCH_ROOM, flatmateType is MATCH_ROOM)
                                ),
                                false
                            )
                        )
                    }
                }
                6 -> {
                    val genderSelected = draft.genderInput.gender != null
                    val validation = validate()

                    // Saving needs both a chosen gender and validation passing isValidForPost. If
                    // either check fails, the else branch marks the inputs instead.
                    if (genderSelected && validation.isValidForPost) {
                        val flatmatePreferences = getFlatmatePreferences() as SeekerPreferences
                        val occupantType = flatmatePreferences.occupantType
                        // Clears an occupant type that does not fit the room. Female rooms keep
                        // only FemaleOccupants, match rooms keep only MixedOccupants, and male
                        // rooms keep MaleOccupants or MixedOccupants.
                        when (draft.flatmateTypeInput.type!!) {
                            is FEMALE_ROOM -> {
                                if (occupantType != FemaleOccupants) {
                                    flatmatePreferences.occupantType = null
                                }
                            }
                            is MATCH_ROOM -> {
                                if (occupantType != MixedOccupants) {
                                    flatmatePreferences.occupantType = null
                                }
                            }
                            is MALE_ROOM -> {
                                if (occupantType !is MaleOccupants && occupantType !is MixedOccupants) {
                                    flatmatePreferences.occupantType = null
                                }
                            }
                        }

                        val current = draft
                        flatmatePreferences.gender = current.genderInput.gender
                        flatmatePreferences.occupation = current.occupation
                        flatmatePreferences.smoking = current.smoking
                        flatmatePreferences.pets = current.pets
                        flatmatePreferences.title = current.title
                        flatmatePreferences.enabled = current.enabled
                        flatmatePreferences.promoted = current.promoted
                        // Commas are stripped before parsing, so "1,200" becomes 1200.0 and then
                        // 1200; blank or unparsable text becomes 0. The two values go through
                        // RangeUtils.ordered, and its min and max fill minAge and maxAge.
                        val minimum = current.minRentInput.text?.replace(",", "")?.toDoubleOrNull()
                        val minimumValue: Int = minimum?.toInt() ?: 0
                        val maximum = draft.maxRentInput.text?.replace(",", "")?.toDoubleOrNull()
                        val rent = RangeUtils.ordered(minimumValue, maximum?.toInt() ?: 0)
                        flatmatePreferences.minAge = rent.min
                        // maxAge is kept only when the flatmates limit exceeds 1; a limit of 1 or
                        // less stores null.
                        flatmatePreferences.maxAge =
                            if (draft.getFlatmatesLimit() > 1) rent.max else null
                        // isNew is cleared before saving, and PreferencesSaved is sent only after
                        // savePreferences returns.
                        flatmatePreferences.isNew = false
                        savePreferences(flatmatePreferences)
                        sendEvent(PreferencesSaved)
                    } else {
                        val genderDraft = draft
                        // Each of the three inputs gets a new key from IdGenerator and a null
                        // maxLines along with its invalid flag.
                        genderDraft.genderInput = genderDraft.genderInput.copy(
                            InputState(isInvalid = !genderSelected, key = IdGenerator.newId(), maxLines = null))

                        val minimumDraft = draft
                        // At most one rent input requests focus. The minimum does when gender is
                        // set and the minimum is invalid. The maximum does only when gender is
                        // set, the minimum is valid and the maximum is invalid.
                        minimumDraft.minRentInput = minimumDraft.minRentInput.copy(
                            isInvalid = !validation.minimumValid,
                            requestFocus = genderSelected && !validation.minimumValid,
                            key = IdGenerator.newId(),
                            maxLines = null)

                        val maximumDraft = draft
                        maximumDraft.maxRentInput = maximumDraft.maxRentInput.copy(
                            isInvalid = !validation.maximumValid,
                            requestFocus = genderSelected && validation.minimumValid && !validation.maximumValid,
                            key = IdGenerator.newId(),
                            maxLines = null)

                        // The section points at the first problem. It is GenderSection when no
                        // gender is set, otherwise RangeSection for a limit above 1 and
                        // MinimumSection for the rest. For example, gender set with a limit of 1
                        // gives MinimumSection.
                        val section = if (!genderSelected) {
                            GenderSection
                        } else {
                            if (draft.getFlatmatesLimit() > 1) {
                                RangeSection
                            } else {
                                MinimumSection
                            }
                        }
                        publishState(section)
                    }
                }
                else -> {
                    // The default branch flips enabled and publishes with a null section.
                    draft.enabled = !draft.enabled
                    publishState(null)
                }
            }
        }
    }

}
