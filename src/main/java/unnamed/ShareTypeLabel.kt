package unnamed

import com.ralletix.spareroomuk.R

/**
 * The occupation row's value: [shareType] in the form that fits the household, one woman, several
 * women, or anyone else (read from [household]'s counts when it is an [ExistingFlatmates]); null
 * while none is picked.
 */
fun LabelFormatter.format(shareType: ShareType?, household: Any): String? {
    val counts = household as? ExistingFlatmates
    val singleFemale = counts != null && counts.total == 1 && counts.females == 1
    val multipleFemales = counts != null && counts.total > 1 && counts.females == counts.total
    val single = counts == null || counts.total <= 1
    return when (shareType) {
        null -> null
        ProfessionalShare -> getString(
            when {
                singleFemale -> R.string.professional_female
                multipleFemales -> R.string.professionals_female
                single -> R.string.professional_male
                else -> R.string.professionals_male
            }
        )
        StudentShare -> getString(
            when {
                singleFemale -> R.string.student_female
                multipleFemales -> R.string.students_female
                single -> R.string.student_male
                else -> R.string.students_male
            }
        )
        MixedShare -> getString(
            if (multipleFemales) R.string.students_professionals_female else R.string.students_professionals_male
        )
        OtherShare -> getString(R.string.other)
    }
}
