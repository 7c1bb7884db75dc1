/*
 * Each advert becomes a product through host.toProduct and is tagged with its position. All
 * products are gathered under the "search" key of one DG0, then sent as a single hit. An empty
 * list still sends a hit, with no "search" entry.
 */
package unnamed

import kotlin.Function0
import kotlin.Unit

class SearchAdvertsAction(
    adverts: ArrayList<Advert>,
    val host: EcommerceHelper,
    val offset: Int,
    val includeHidden: Boolean,
    val where: String
) : Function0<Unit> {
    val adverts: List<Advert> = adverts

    override fun invoke() {
        val dg = DG0()
        var i = 0
        for (advert in adverts) {
            val i1 = i + 1
            val jz = host.toProduct(advert)
            // Position is offset plus list index, so offset 20 tags three adverts 20, 21 and 22.
            jz.d("ps", (offset + i).toString())
            val c = dg.c
            if (!c.containsKey("search")) {
                c["search"] = ArrayList<Any?>()
            }
            (c["search"] as MutableList<Any>).add(jz)
            i = i1
        }
        EcommerceHelper.sendHit(
            host,
            dg,
            AnalyticsNames
                .screenName(where, includeHidden)
        )
    }
}
