/*
 * Holds a postcode string as one kind of LocationValue.
 */
package unnamed

class PostcodeValue(
    val postcode: String
) : LocationValue
