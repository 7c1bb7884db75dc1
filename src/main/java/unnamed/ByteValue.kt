/*
 * A contract for anything that hands back a single byte on request.
 */
package unnamed

interface ByteValue {
    fun readByte(): Byte
}
