/*
 * UI action carrying an advert to save and its position.
 */
package unnamed

data class SaveAdvert(

    val advert: Advert2,

    val position: Int,
) : UiAction
