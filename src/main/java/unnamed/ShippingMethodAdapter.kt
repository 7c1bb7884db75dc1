/*
 * Shows shipping methods in a RecyclerView with one selected row. shippingMethods and
 * onItemSelected are lateinit and must be set before items are counted, bound or selected. Each
 * bound row gets a click listener built from this adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.model.ShippingMethod

class ShippingMethodAdapter : RecyclerView.Adapter<ViewHolderBase>() {

    lateinit var shippingMethods: List<ShippingMethod>
    lateinit var onItemSelected: (ShippingMethod) -> Unit
    private var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return shippingMethods.size
    }

    /**
     * The id is the method's hashCode.
     */
    override fun getItemId(position: Int): Long {
        return shippingMethods[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val cur = holder as ShippingMethodViewHolder
        val item = shippingMethods[position]
        cur.shippingMethodView.setShippingMethod(item)
        cur.shippingMethodView.setSelected(position == selectedIndex)
        cur.shippingMethodView.setOnClickListener(ActionClickListener2(this, 13, cur))
    }

    /**
     * Redraws the old and new rows, stores the index and reports the chosen method. Picking the
     * current index does nothing.
     */
    fun setSelectedIndex(index: Int) {
        if (selectedIndex != index) {
            notifyItemChanged(selectedIndex)
            notifyItemChanged(index)
            selectedIndex = index
            onItemSelected(shippingMethods[selectedIndex])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolderBase {
        return ShippingMethodViewHolder(ShippingMethodView(viewGroup.context))
    }
}
