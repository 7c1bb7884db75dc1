package unnamed

/** The ids of the email settings rows. */
enum class NoteKind { TEXT_INPUT }
