/*
 * Captures a navigation entry's id, destination id, arguments and saved state as a Parcelable, and
 * can rebuild an entry from them. One constructor snapshots a live FragmentStateEntry, while the
 * Parcel constructor reads the fields back in the order writeToParcel writes them. createEntry
 * then builds a new FragmentStateEntry that reuses the stored id, arguments and saved state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class BackStackEntrySnapshot : Parcelable{
    val entryId:String
    val destinationId:Int
    val arguments:Bundle?
    val savedState:Bundle

    constructor(entry:FragmentStateEntry) {
        entryId = entry.id
        destinationId = entry.destination.id
        arguments = entry.copyArguments()
        savedState = Bundle()
        // The entry's controller writes its state into the new Bundle, which is then carried
        // across parceling.
        entry.savedStateController.saveState(savedState)
    }

    /**
     * Reads must keep writeToParcel's order of string, int, bundle, bundle. A missing id or saved
     * state makes the !! throw.
     */
    constructor(inParcel:Parcel) {
        entryId = inParcel.readString()!!
        destinationId = inParcel.readInt()
        arguments = inParcel.readBundle(BackStackEntrySnapshot::class.java.classLoader)
        savedState = inParcel.readBundle(BackStackEntrySnapshot::class.java.classLoader)!!
    }

    fun createEntry(context:Context,destination:DestinationNode,hostLifecycleState:LifecycleState,
    parentEntry:ViewModelStoreSource?):FragmentStateEntry {
        // The arguments get the context's class loader so that custom Parcelable or Serializable
        // values inside them can be unparceled.
        return FragmentStateEntry(
            context,
            destination,
            arguments?.apply { classLoader = context.classLoader },
            hostLifecycleState,
            parentEntry,
            entryId,
            savedState
        )
    }

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(parcel:Parcel,flags:Int) {
        parcel.writeString(entryId)
        parcel.writeInt(destinationId)
        parcel.writeBundle(arguments)
        parcel.writeBundle(savedState)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<BackStackEntrySnapshot> = ParcelCreator(19)
    }
}
