package unnamed

import com.ralletix.model.business.interests.Interest
import com.ralletix.model.business.interests.InterestsRestResponse

/** The interests the response carries, or null when it has none. */
fun InterestsRestResponse.getAllFlowableDataSync(): List<Interest>? = interests
