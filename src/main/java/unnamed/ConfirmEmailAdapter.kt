/*
 * Shows a single text row whose message depends on state. Setting state rebinds position 0. A true
 * state shows the instructions-sent text, and a false state shows the email-not-confirmed text.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R

/** The one row of the confirm-email sheet: whether confirmation instructions were sent. */
class ConfirmEmailAdapter(private val context: Context) : RecyclerView.Adapter<ConfirmEmailAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var state: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount(): Int = 1

    /**
     * Row views are plain TextViews made from the adapter's context, with no layout params set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.text.setText(if (state) R.string.confirm_email_instructions_sent else R.string.email_not_confirmed)
    }
}
