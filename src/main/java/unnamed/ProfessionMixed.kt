package unnamed

import com.ralletix.model.business.Occupation

/** The mixed students-and-professionals option of the employment filters. */
typealias ProfessionMixed = Occupation.StudentsAndProfessionals
