package unnamed

import android.content.Intent

/** Opens the advert whose reference id was found in a message's text. */
data class ReferenceIdAction(val referenceId: String) : Action()

/** Starts the intent a link in a message's text stands for (a web page, a phone number, an email). */
data class IntentAction(val intent: Intent) : Action()

/** Opens the profile of the user who wrote a message; [bubbleStyle] is the style of that message's bubble. */
data class ProfileAction(val userUuid: String?, val bubbleStyle: String?) : Action()
