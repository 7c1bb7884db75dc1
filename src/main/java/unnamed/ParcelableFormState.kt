/*
 * Parcelable holder for a form's title, contact, agent and location, plus its FormItems indexed
 * both by ItemKind and by name. writeToParcel and the Parcel constructor must keep the same order:
 * a string, three parcelables, then the kind bundle and the name bundle. Each map travels as a
 * Bundle of parcelables, with kind keys stored as enum names. equals and hashCode cover all six
 * fields.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.EnumMap

class ParcelableFormState() : Parcelable {

    var title: String? = null
    var contact: PaymentDetails? = null
    var agent: ParcelableSearchState? = null
    var location: LocationItem? = null

    private var itemsByKind: MutableMap<ItemKind, FormItem> = EnumMap(ItemKind::class.java)
    private var itemsByName: HashMap<String, FormItem> = HashMap()

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        contact = parcel.readParcelable(PaymentDetails::class.java.classLoader)
        agent = parcel.readParcelable(ParcelableSearchState::class.java.classLoader)
        location = parcel.readParcelable<Parcelable>(ParcelableFilterItem::class.java.classLoader) as LocationItem?

        itemsByKind = HashMap()
        // Entries that read back as null are skipped; a key that is not an ItemKind constant name
        // makes valueOf throw.
        parcel.readBundle(ParcelableFormState::class.java.classLoader)?.let { bundle ->
            bundle.keySet().forEach { key ->
                (bundle.getParcelable<Parcelable>(key) as FormItem?)?.let { item ->
                    itemsByKind[ItemKind.valueOf(key)] = item
                }
            }
        }

        itemsByName = HashMap()
        parcel.readBundle(ParcelableFormState::class.java.classLoader)?.let { bundle ->
            bundle.keySet().forEach { key ->
                (bundle.getParcelable<Parcelable>(key) as FormItem?)?.let { item ->
                    itemsByName[key] = item
                }
            }
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(contact, 0)
        parcel.writeParcelable(agent, 0)
        // Location must be a ParcelableFilterItem or null, else this cast throws; the constructor
        // reads it back as LocationItem.
        parcel.writeParcelable(location as ParcelableFilterItem?, 0)

        parcel.writeBundle(Bundle().apply {
            // Every item must be a ParcelableKeyValue, or the cast throws ClassCastException.
            itemsByKind.forEach { (key, item) ->
                putParcelable(key.name, (item as ParcelableKeyValue))
            }
        })

        parcel.writeBundle(Bundle().apply {
            itemsByName.forEach { (key, item) ->
                putParcelable(key, (item as ParcelableKeyValue))
            }
        })
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is ParcelableFormState -> {
                false
            }

            else -> {
                contact == other.contact &&
                        title == other.title &&
                        agent == other.agent &&
                        location == other.location &&
                        itemsByKind == other.itemsByKind &&
                        itemsByName == other.itemsByName
            }
        }
    }

    override fun hashCode(): Int =
        ItemId.hash(contact, title, agent, location, itemsByKind, itemsByName)

    /**
     * Returns null when no item is stored for that kind.
     */
    fun getItemByKind(kind: ItemKind): FormItem? =
        itemsByKind[kind]

    companion object {

        /**
         * Android looks up this CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFormState> =
            ParcelCreator(17)

    }
}
