/*
 * Pairs an Advert2 recipient with an untyped list of interests.
 */
package unnamed

public class RecipientInterests(public val to: Advert2, public val interests: List<*>)
