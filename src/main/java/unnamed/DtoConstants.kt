/*
 * Builds a MessageShield from four parts, passed on in order, unchanged.
 */
package unnamed

object DtoConstants {
    @JvmStatic
    fun buildAdvertCard(loadingColor: String?, textColor: String, icon: IconItem?, action: ItemKey?): MessageShield =
        MessageShield(loadingColor, textColor, icon, action)
}
