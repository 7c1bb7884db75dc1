/*
 * A stateless function object that converts any CharSequence to a String by calling toString.
 */
package unnamed

private object CharSequenceToString : (CharSequence) -> String {

    override operator fun invoke(it: CharSequence): String {
        return it.toString()
    }

}
