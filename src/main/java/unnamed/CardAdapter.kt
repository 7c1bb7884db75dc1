package unnamed

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * The card list of the featured ads screens: each item is drawn as a card; clicks go to
 * [clickListener], [filter] and [changeListener] as the screen gives them.
 */
class CardAdapter(
    val fragment: Fragment,
    val clickListener: Any?,
    val filter: Any?,
    val imageLoader: ImageLoader,
    val animation: Animation,
    val changeListener: Any?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(CardDiffCallback()) {

    constructor(
        fragment: Fragment,
        clickListener: Any?,
        onChanged: (Any?) -> Unit,
        imageLoader: ImageLoader,
        animation: Animation,
        changeListener: Any?,
    ) : this(fragment, clickListener, onChanged as Any?, imageLoader, animation, changeListener)

    class CardViewHolder(val card: MaterialCardView, val text: TextView) : RecyclerView.ViewHolder(card)

    fun findItemForView(view: android.view.View): Any? {
        val parent = view.parent
        if (parent !is RecyclerView) return findItemForView(parent as? android.view.View ?: return null)
        return parent.getChildAdapterPosition(view).takeIf { it in 0 until itemCount }?.let { getItem(it) }
    }

    fun submitItems(items: List<Any>?, commitCallback: Runnable?) = submitList(items, commitCallback)

    /** A row with text fields: its views, each tagged with the row's item when bound. */
    class InputViewHolder(val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Rows with text fields (or the bid's checkbox) get their own views; the others are drawn as cards of text. */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is InputLayoutCheckbox -> 1
        is BudgetTopUp -> 2
        is CardInputLayoutItem -> 3
        is AdBlock -> 4
        else -> 0
    }

    /** The fields' text changes go to [filter] and their focus changes to [changeListener], as (view, text) and (view, focused). */
    @Suppress("UNCHECKED_CAST")
    private fun watch(field: android.widget.EditText) {
        (filter as? Function2<Any?, Any?, Any?>)?.let { listener -> field.addTextChangedListener(afterTextChanged = { text -> listener(field, text) }) }
        (changeListener as? Function2<Any?, Any?, Any?>)?.let { listener -> field.setOnFocusChangeListener { view, focused -> listener(view, focused) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> {
                val card = MaterialCardView(parent.context)
                val text = TextView(parent.context)
                card.addView(text)
                return CardViewHolder(card, text)
            }
            1 -> InputLayoutCheckboxItemBinding.inflate(inflater, parent, false).also { watch(it.editText) }
            2 -> TwoInputLayoutsItemBinding.inflate(inflater, parent, false).also { watch(it.editTextOne); watch(it.editTextTwo) }
            3 -> CardNumberItemBinding.inflate(inflater, parent, false).also { watch(it.editText) }
            else -> CardFieldsBinding.inflate(inflater, parent, false).also { watch(it.editTextExpiry); watch(it.editTextCvc) }
        }
        return InputViewHolder(binding)
    }

    /** Shows [label], [text], [prefix] and [error] in the field. */
    private fun bindField(layout: com.google.android.material.textfield.TextInputLayout, field: android.widget.EditText, item: Any, label: String?, text: String?, setText: Boolean, error: String?, prefix: String? = null) {
        // A field keeps what was typed into it while it shows the same row, unless the row sets its text.
        val shown = field.getTag(com.ralletix.spareroomuk.R.id.item_tag)
        val sameRow = if (shown is ListItem && item is ListItem) shown.id == item.id else shown == item
        field.setTag(com.ralletix.spareroomuk.R.id.item_tag, item)
        layout.hint = label
        layout.prefixText = prefix
        layout.error = error
        if ((setText || !sameRow) && field.text.toString() != text.orEmpty()) field.setText(text)
    }

    private fun bindInputs(binding: androidx.viewbinding.ViewBinding, item: Any) {
        when {
            binding is InputLayoutCheckboxItemBinding && item is InputLayoutCheckbox -> {
                val input = item.item.inputData
                bindField(binding.inputLayout, binding.editText, item, input.label, input.text, input.hasFocus, input.error, input.prefix)
                binding.editText.inputType = input.inputType
                val box = item.item.checkbox
                binding.checkBox.text = listOfNotNull(box.text, box.subtitle).joinToString("\n")
                binding.checkBox.isChecked = box.checked
                // A tap on the box goes to the screen's click listener, which reads the row from the box's tag.
                binding.checkBox.setTag(com.ralletix.spareroomuk.R.id.item_tag, item)
                binding.checkBox.setOnClickListener { view -> (clickListener as? android.view.View.OnClickListener)?.onClick(view) }
            }
            binding is TwoInputLayoutsItemBinding && item is BudgetTopUp -> {
                // The top-up amount, then the daily budget.
                listOf(binding.inputLayoutOne to item.budget.topUp, binding.inputLayoutTwo to item.budget.dailyBudget).forEach { (layout, data) ->
                    bindField(layout, layout.editText!!, item, data.label, data.text, data.setText, data.error, data.prefix)
                    layout.editText!!.inputType = data.inputType
                }
            }
            binding is CardNumberItemBinding && item is CardInputLayoutItem -> item.cardNumber.let { number ->
                bindField(binding.cardNumberInputLayout, binding.editText, item, number.hint, number.text, number.forceText, number.error)
            }
            binding is CardFieldsBinding && item is AdBlock -> {
                val (expiry, cvc) = item.cardDetails
                bindField(binding.expiryInputLayout, binding.editTextExpiry, item, expiry.hint, expiry.text, expiry.forceText, expiry.error)
                bindField(binding.cvcInputLayout, binding.editTextCvc, item, cvc.hint, cvc.text, cvc.forceText, cvc.error)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is InputViewHolder) return bindInputs(holder.binding, item)
        holder as CardViewHolder
        holder.text.text = when (item) {
            // A campaign advert's card: its title, then its description and bid.
            is com.ralletix.model.business.fads.FeaturedAdsAdvertItem -> item.advertItem.title + "\n" + item.advertItem.subTitle
            is HeaderItem9 -> item.data.title
            is HeaderItem3 -> item.header.title + "\n" + item.header.subtitle
            is FormTextRow -> item.text
            is SpaceItem6, is SpaceItem8, is DividerItem8 -> ""
            is SpaceItem11, is ImageItem -> ""
            // A featured advert's details: its bid field and default-bid choice, status, save button, headers and rows.
            is InputLayoutCheckbox -> listOfNotNull(item.item.inputData.label, item.item.inputData.prefix.orEmpty() + item.item.inputData.text.orEmpty(),
                item.item.inputData.error, item.item.checkbox.text, item.item.checkbox.subtitle).joinToString("\n")
            is InputButton -> listOfNotNull(item.inputData.hint, item.inputData.buttonLabel).joinToString("\n")
            is ButtonItem2 -> item.button.text.orEmpty()
            is SmallHeader -> item.header.title.orEmpty()
            is SectionHeaderItem2 -> listOfNotNull(item.header.superHeader, item.header.subHeader, item.header.paragraph).joinToString("\n")
            is ActionButton4 -> listOfNotNull(item.row.label, item.row.value).joinToString("\n")
            is ActionButton2 -> item.button.title.orEmpty()
            // A campaign's payment: a charge (cost) or a top-up, its amount and its date.
            is CardViewModel2.CampaignTransactionItem -> item.transaction.let {
                listOfNotNull(fragment.getString(if (it.isBilling()) com.ralletix.spareroomuk.R.string.cost else com.ralletix.spareroomuk.R.string.top_up),
                    CurrencyUtils.formatCurrency(it.amount.currency, it.amount.amount, 2, 2), DateUtils.formatShortDate(it.date.date)).joinToString("\n")
            }
            else -> item.toString()
        }
        // The screens' click listeners read the tapped row's item from its tag.
        holder.card.setTag(com.ralletix.spareroomuk.R.id.item_tag, item)
        holder.card.setOnClickListener {
            when (val listener = clickListener) {
                is Function0<*> -> listener()
                is android.view.View.OnClickListener -> listener.onClick(it)
            }
        }
    }
}
