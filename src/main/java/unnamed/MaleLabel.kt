package unnamed

import com.ralletix.model.business.Occupation

/** The professionals option of the employment filters. */
typealias MaleLabel = Occupation.Professional
