/*
 * Parts that RoomFragment wires together to edit one room's rent and billing period.
 * RoomStateObserver hands each RoomState's rows to RoomAdapter. The adapter builds a rent EditText
 * and a billing period TextView in code. Rent edits go through RoomItemBindCallback to
 * roomViewModel.updateRent. A billing period click goes through RoomItemClickCallback to the
 * fragment's options sheet, and RoomOptionSelectedObserver passes the choice to
 * roomManager.setBillingPeriod. The confirm button calls roomManager.confirm, and
 * RoomEventObserver returns the confirmed room to the caller and finishes the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.OptionCategory
import com.ralletix.model.business.OptionId
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.RoomFragment
import androidx.lifecycle.Observer
import java.io.Serializable

/** The room details screen's arguments: the room to edit, under "args" (none for a new room). */
class RoomFragmentArgs(val room: Serializable?) : NavArgs {
    companion object {
        /**
         * Reads "args" with getSerializable, so room is null when the bundle has no such key.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomFragmentArgs = RoomFragmentArgs(bundle.getSerializable("args"))
    }
}

/** Opens the options sheet with the request. */
typealias ShowOptionsBottomSheetAction = OpenOptionsAction

/** Sets up the screen's toolbar: its title and, when [showNavigationIcon], the navigation icon. */
fun BaseFragment2.applyToolbar(rootView: View?, title: String, showNavigationIcon: Boolean, @DrawableRes navigationIcon: Int) =
    setupToolbar(rootView, title, showNavigationIcon, navigationIcon)

/** The rows of the room details screen: the rent field and the billing period. */
class RoomAdapter(
    private val context: Context,
    private val onItemClick: RoomItemClickCallback,
    private val onItemBind: RoomItemBindCallback,
) : ListAdapter<RoomRow, RoomAdapter.RowHolder>(RowDiff) {

    // The row view is the whole item: an EditText or a TextView built in code, with no inflated
    // layout.
    class RowHolder(val view: View) : RecyclerView.ViewHolder(view)

    // Type 0 is the Rent row and type 1 is every other row; onCreateViewHolder relies on this
    // split.
    override fun getItemViewType(position: Int): Int = if (getItem(position) is RoomRow.Rent) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view: View = if (viewType == 0) {
            EditText(context).apply { hint = context.getString(R.string.rent) }
        } else {
            TextView(context)
        }
        // Views built without a parent have no layout params, so each row is given full width and
        // content height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    // Billing period rows get their text and click here; every row then goes to onItemBind, which
    // only acts on the rent field.
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position)
        if (row is RoomRow.BillingPeriod) {
            // For example, monthly = true shows the billing_period string, then ": ", then the
            // monthly string.
            val period = context.getString(if (row.monthly) R.string.monthly else R.string.weekly)
            (holder.view as TextView).text = context.getString(R.string.billing_period) + ": " + period
            // Re-set on every bind, so a click reports the monthly value of the row last bound,
            // not an earlier one.
            holder.view.setOnClickListener { onItemClick(row) }
        }
        onItemBind(holder.view, row)
    }

    private object RowDiff : DiffUtil.ItemCallback<RoomRow>() {
        /**
         * Rows match by class alone, so a Rent row with new text counts as the same item with new
         * contents and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: RoomRow, newItem: RoomRow) = oldItem.javaClass == newItem.javaClass
        override fun areContentsTheSame(oldItem: RoomRow, newItem: RoomRow) = oldItem == newItem
    }
}

/** A click on the billing period row opens its options. */
class RoomItemClickCallback(private val fragment: RoomFragment) : (RoomRow) -> Unit {
    override fun invoke(row: RoomRow) {
        // Passes the current period so the options sheet can start from it.
        if (row is RoomRow.BillingPeriod) fragment.showBillingPeriodOptions(row.monthly)
    }
}

/** Binds the rent field: shows the rent and hands each edit to the view model. */
class RoomItemBindCallback(private val fragment: RoomFragment) : (View, RoomRow) -> Unit {
    override fun invoke(view: View, row: RoomRow) {
        // Only a Rent row bound into an EditText is handled; any other pairing is ignored.
        if (row !is RoomRow.Rent || view !is EditText) return
        // A null rent counts as empty text. Setting only when the text differs keeps the cursor in
        // place while typing and avoids firing the watcher again.
        if (view.text.toString() != (row.rent ?: "")) view.setText(row.rent)
        // The tag holds the watcher already added, so rebinding a recycled view never stacks a
        // second watcher.
        if (view.tag == null) {
            view.tag = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val rent = s?.toString()
                    // Calls updateRent only when the text differs from the room's stored rent, so
                    // setText with an equal value sends nothing.
                    if (rent != fragment.roomViewModel.roomManager.room.rent) fragment.roomViewModel.updateRent(rent)
                }
            }.also { view.addTextChangedListener(it) }
        }
    }
}

/**
 * Confirm goes to roomManager.confirm, which sends a RoomConfirmed event that RoomEventObserver
 * handles.
 */
class RoomConfirmClickListener(private val fragment: RoomFragment) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.roomViewModel.roomManager.confirm()
}

class RoomStateObserver(private val fragment: RoomFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Values that are not a RoomState are ignored; submitList diffs the new rows against the
        // shown ones with RowDiff.
        if (value is RoomState) fragment.roomAdapter.submitList(value.rows)
    }
}

/** A confirmed room goes back to the activity's caller, under "room". */
class RoomEventObserver(private val fragment: RoomFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is RoomConfirmed) {
            fragment.requireActivity().run {
                // The caller gets RESULT_OK with the room under "room", and the activity closes.
                setResult(Activity.RESULT_OK, Intent().putExtra("room", value.room))
                finish()
            }
        }
    }
}

/** The billing period chosen in the options sheet. */
class RoomOptionSelectedObserver(private val fragment: RoomFragment) : Observer<OptionsBottomSheetRequest> {
    override fun onChanged(value: OptionsBottomSheetRequest) {
        // Ignores results of any other options category.
        if (value.category != OptionCategory.Room.BillingPeriod) return
        val selected = value.items.firstOrNull { it.selected } ?: return
        // Returns early when no item is selected. Monthly is chosen only when the selected id is
        // Monthly; any other selected id sets weekly.
        fragment.roomViewModel.roomManager.setBillingPeriod(selected.id == OptionId.RoomBillingPeriod.Monthly)
    }
}
