package unnamed

/** The advert details screen's event after a message went out: [message] is shown to the user. */
class MessageSent2(val message: String)
