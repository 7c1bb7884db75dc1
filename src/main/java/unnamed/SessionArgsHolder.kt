/*
 * Wraps a SessionArgs value in a type implementing CollectionUtils5.
 */
package unnamed

class SessionArgsHolder(
    val args: SessionArgs
) : CollectionUtils5 {
}
