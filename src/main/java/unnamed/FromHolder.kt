/*
 * Implements FromProvider by holding the given thread key as its from value.
 */
package unnamed

class FromHolder(

    override val from: ThreadKey

) : FromProvider
