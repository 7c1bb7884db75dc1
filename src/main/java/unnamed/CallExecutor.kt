/*
 * CallExecutor is only another name for HttpClient; both denote one type.
 */
package unnamed

typealias CallExecutor = HttpClient
