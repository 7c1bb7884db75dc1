package unnamed

import com.ralletix.model.business.Occupation

/** The label of [occupation] in the form that fits [gender]; with no gender, the form for one other person. */
fun LabelFormatter.labelFor(occupation: Occupation, gender: Gender?): String = occupationLabel(occupation, gender ?: Gender.OTHER)
