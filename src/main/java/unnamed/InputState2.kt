package unnamed

/** The state of a one-field input screen (the conversation search): the screen it draws, null while there is none. */
class InputState2(val screen: Any?)
