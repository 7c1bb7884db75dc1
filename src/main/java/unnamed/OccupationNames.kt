package unnamed

/** The student and professional occupations, under the names the advert summaries use. */
typealias StudentOccupation = com.ralletix.model.business.Occupation.Student

typealias ProfessionalOccupation = com.ralletix.model.business.Occupation.Professional
