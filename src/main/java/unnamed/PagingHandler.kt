/*
 * An empty class: it has no members, state or behaviour of its own.
 */
package unnamed

class PagingHandler
