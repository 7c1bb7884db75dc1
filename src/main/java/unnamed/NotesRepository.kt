/*
 * Lets code refer to SheetHandler under the name NotesRepository.
 */
package unnamed

typealias NotesRepository = SheetHandler
