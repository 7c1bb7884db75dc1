package unnamed

/** Opens a user's profile: the arguments the profile screen reads (ProfileArguments), as who-is-interested names them. */
typealias ProfileArgs2 = ConversationIntent
