/*
 * Shows one Material text field per hint as a RecyclerView list and reports each edit to the
 * caller with its row index. Each position has its own view type. As a result, a row's field is
 * built, filled and wired once in onCreateViewHolder, and binding does nothing.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Rows of text fields, one per hint in [hints], each filled with [initial]'s value for its row;
 * every edit is reported to [changed] with the row's position.
 */
open class TextRowsAdapter(
    private val context: Context,
    private val hints: List<Int>,
    private val inputType: Int,
    private val initial: (Int) -> String,
    private val changed: (Int, String) -> Unit,
) : RecyclerView.Adapter<TextRowsAdapter.RowHolder>() {

    class RowHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = hints.size

    /**
     * The view type is the position, so holders are never shared between rows, and viewType in
     * onCreateViewHolder doubles as the row index.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = TextInputLayout(context)
        layout.hint = context.getString(hints[viewType])
        val field = TextInputEditText(layout.context)
        field.inputType = inputType
        field.setText(initial(viewType))
        // The listener is added after setText, so the initial fill is not reported to changed; an
        // empty editable is reported as an empty string.
        field.doAfterTextChanged { changed(viewType, it?.toString().orEmpty()) }
        layout.addView(field)
        return RowHolder(layout)
    }

    /**
     * Nothing is rebound because each holder keeps the text its field was created with and edited
     * to.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) = Unit

    companion object {
        /**
         * TEXT capitalises each word; PASSWORD masks what is typed.
         */
        const val TEXT = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        const val PASSWORD = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
