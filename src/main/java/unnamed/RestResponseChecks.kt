package unnamed

import com.ralletix.model.business.UpdateEmailRestResponse
import com.ralletix.model.business.UpdatePasswordRestResponse

/** Response id "903": the change is accepted but waits for the new address to be verified. */
fun UpdateEmailRestResponse.needsVerification(): Boolean = responseId == "903"

fun UpdateEmailRestResponse.isSuccessful(): Boolean = success

fun UpdatePasswordRestResponse.isSuccessful(): Boolean = success
