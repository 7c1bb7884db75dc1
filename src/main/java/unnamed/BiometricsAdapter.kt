/*
 * Shows a BiometricsState as a fixed list: four rows when it is loaded (switch, email field,
 * password field, reset button) and one error row otherwise. Each assignment to state rebuilds
 * every row. A loaded row's view type is its position, so the companion's row constants serve as
 * positions too. Row views are built in code, and edits go straight to the BiometricsItemClick
 * listener, not into the state.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.BiometricsState

/**
 * Rows of the biometrics sheet: the on/off switch, the email and password biometric sign-in uses,
 * and a button forgetting the saved login; an error line when the settings can't be read.
 */
class BiometricsAdapter(private val context: Context, private val listener: BiometricsItemClick) :
    RecyclerView.Adapter<BiometricsAdapter.RowHolder>() {

    interface BiometricsItemClick {
        fun usernameChanged(value: String?)
        fun passwordChanged(value: String?)
        fun rememberPassword(value: Boolean)
        fun reset(value: Boolean)
        fun error(value: String)
    }

    class RowHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Starts as the error state, so a single error row shows until a loaded state is set.
     */
    var state: BiometricsState = BiometricsState.Error
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val loaded: BiometricsState.Loaded?
        get() = state as? BiometricsState.Loaded

    /**
     * Example: a Loaded state gives 4 rows, and Error gives 1.
     */
    override fun getItemCount(): Int = if (loaded == null) 1 else 4

    /**
     * Positions 0 to 3 map to SWITCH_ROW through RESET_ROW; ERROR_ROW is used only when nothing is
     * loaded.
     */
    override fun getItemViewType(position: Int): Int = if (loaded == null) ERROR_ROW else position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(
        when (viewType) {
            SWITCH_ROW -> MaterialSwitch(context).apply { setText(R.string.biometric_authentication) }
            EMAIL_ROW, PASSWORD_ROW -> field(viewType == EMAIL_ROW)
            RESET_ROW -> Button(context).apply { setText(R.string.forget_saved_login) }
            else -> TextView(context).apply { setText(R.string.biometrical_authentication_fail) }
        }
    )

    private fun field(email: Boolean): View {
        val layout = TextInputLayout(context)
        layout.hint = context.getString(if (email) R.string.email else R.string.password)
        val input = TextInputEditText(layout.context)
        // The password variation masks the text; a variation takes effect only when combined with
        // TYPE_CLASS_TEXT.
        input.inputType = InputType.TYPE_CLASS_TEXT or
            if (email) InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Attached once when the view is created, so a recycled field keeps reporting as the same
        // kind of field.
        input.doAfterTextChanged {
            val value = it?.toString()
            if (email) listener.usernameChanged(value) else listener.passwordChanged(value)
        }
        layout.addView(input)
        return layout
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val state = loaded ?: return
        when (val view = holder.view) {
            is MaterialSwitch -> {
                // The listener is cleared before isChecked is set, so showing the stored value
                // doesn't report a change back.
                view.setOnCheckedChangeListener(null)
                view.isChecked = state.enabled
                view.setOnCheckedChangeListener { _, checked -> listener.rememberPassword(checked) }
            }
            is Button -> {
                // Forgetting the login is enabled only while a password is saved.
                view.isEnabled = state.rememberPassword
                view.setOnClickListener { listener.reset(true) }
            }
            is TextInputLayout -> if (position == EMAIL_ROW && view.editText?.text.isNullOrEmpty()) {
                // Filled only when empty, so a rebind keeps what the user typed; the password
                // field is never filled.
                view.editText?.setText(state.username.orEmpty())
            }
        }
    }

    companion object {
        const val SWITCH_ROW = 0
        const val EMAIL_ROW = 1
        const val PASSWORD_ROW = 2
        const val RESET_ROW = 3
        const val ERROR_ROW = 4
    }
}
