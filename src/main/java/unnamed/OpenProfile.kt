/*
 * An ArgsContract whose id, name and source can each be null.
 */
package unnamed

data class OpenProfile(val id: String?, val name: String?, val source: String?) : ArgsContract
