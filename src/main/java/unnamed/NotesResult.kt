package unnamed

/** The outcome of saving an advert's notes. */
sealed interface NotesResult

data class NotesSaved(val notes: String) : NotesResult

data class NotesError(val message: String) : NotesResult

/** Posted to the notes' owner once they are saved. */
data class NotesUpdated(val notes: String)
