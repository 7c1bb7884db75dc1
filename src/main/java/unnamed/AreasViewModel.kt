/*
 * Another name for PostAdvertViewModel; both names denote the same class.
 */
package unnamed

typealias AreasViewModel = PostAdvertViewModel
