package unnamed

/** The icon of a household of [gender]'s make-up. */
fun LabelFormatter.genderIcon(gender: Gender): Int = LabelFormatter.genderIcon(gender)

/** The wording of a household of [gender]'s make-up. */
fun LabelFormatter.genderText(gender: Gender): String = genderLabel(gender)

/** The occupation's wording, agreeing with [gender]. */
fun LabelFormatter.occupationText(occupation: Occupation, gender: Gender): String = occupationLabel(occupation, gender)
