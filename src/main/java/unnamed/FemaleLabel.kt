package unnamed

import com.ralletix.model.business.Occupation

/** The students option of the employment filters. */
typealias FemaleLabel = Occupation.Student
