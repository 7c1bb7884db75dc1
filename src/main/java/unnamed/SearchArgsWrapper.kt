/*
 * Wraps a PhotoInfo so it can be passed as SearchArgs.
 */
package unnamed

class SearchArgsWrapper(val args: PhotoInfo) : SearchArgs
