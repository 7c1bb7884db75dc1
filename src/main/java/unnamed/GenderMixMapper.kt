package unnamed

import com.ralletix.model.business.filters.Filters.GenderFilter

/** The household a gender-mix filter stands for; NOT_SET gives null. */
object GenderMixMapper {
    @JvmStatic
    fun toGender(genderMix: GenderFilter?): Gender? = when (genderMix) {
        GenderFilter.MALES -> Gender.TWO_MALES
        GenderFilter.FEMALES -> Gender.TWO_FEMALES
        GenderFilter.MIXED -> Gender.FEMALE_AND_MALE
        else -> null
    }
}
