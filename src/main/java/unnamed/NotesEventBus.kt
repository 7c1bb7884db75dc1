/*
 * NotesEventBus is merely another name for ErrorHandlerFactory here.
 */
package unnamed

typealias NotesEventBus = ErrorHandlerFactory
