/*
 * Keeps named ViewModelStores in insertion order inside a single ViewModel, and clears them all
 * when it is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore as ModelStore
import java.util.LinkedHashMap

class NavStoreViewModel : ViewModel() {
    val stores: LinkedHashMap<String, ModelStore> = LinkedHashMap()

    /**
     * Clears each store before emptying the map, so every view model held in any store is cleared.
     */
    override fun onCleared() {
        for (store in stores.values) {
            store.clear()
        }
        stores.clear()
    }

    /**
     * For example, keys a and b give "NavControllerViewModel{<hex id>} ViewModelStores (a, b)".
     */
    override fun toString(): String {
        val sb = StringBuilder("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val it = stores.keys.iterator()
        while (it.hasNext()) {
            sb.append(it.next())
            if (it.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        val defaultFactory = IndexedFactory(2)
    }
}
