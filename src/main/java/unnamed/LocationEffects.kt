package unnamed

// Effects and events of the postcode, location, areas and conversation handlers (ActionHandlerLambda).

object PostcodeFoundEvent

class UnsupportedLocationEvent(val country: Any?)

class PostcodeFoundEffect(val postcode: String?)

class OpenConversationEffect(val conversationId: Any?, val message: String)

class SearchTarget(val target: Any)

class OpenSearchEffect(val target: SearchTarget)

class OpenAreaSearchEffect(val areas: Any?)

class RequestPermissionEffect(val request: Any?)

class AreaRemovedEffect(val message: String)

object SearchUpdateOpened

object SearchEditOpened

object MultiSearchOpened
