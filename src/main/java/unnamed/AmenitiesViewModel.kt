/*
 * Turns amenity records into list items: sorts them with SortOrders(8), builds an AdvertAmenity
 * from each icon id and name, and wraps it in an AmenityItem2 keyed by that same AdvertAmenity.
 */
package unnamed

import android.app.Application

class AmenitiesViewModel(application: Application) : AdvertViewModelBase(application) {
    companion object {
        @JvmStatic
        fun toAmenityItems(amenities: ArrayList<Amenity2>): ArrayList<AmenityItem2> {
            val sorted = amenities.sortedWith(SortOrders(8))
            val list = ArrayList<AmenityItem2>(CollectionUtils4.sizeOrDefault(sorted))
            for (th in sorted) {
                val buttonState = AdvertAmenity(th.iconId, th.name)
                list.add(AmenityItem2(AmenityKey(buttonState), buttonState, true))
            }
            return list
        }

        @JvmStatic
        fun addAmenity(amenity: Amenity2?, amenities: ArrayList<Amenity2>) { if (amenity != null) amenities.add(amenity) }
    }
}
