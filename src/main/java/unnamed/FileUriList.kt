/*
 * Holds a list of file URIs, typed only as Any.
 */
package unnamed

class FileUriList(val fileUris: List<Any>)
