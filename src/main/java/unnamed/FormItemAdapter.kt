/*
 * Supplies a RecyclerView with form rows of one of four kinds, caption, email, free text or
 * password, chosen by which constructor is called. Each constructor stores the activity and the
 * text change callback, fixes a type code from 0 to 3 and gives the base list adapter the matching
 * diff callback from the companion object. getItemViewType maps each item to an ordinal of that
 * kind's view type enum, onCreateViewHolder turns the ordinal into a header, input layout or space
 * holder, and onBindViewHolder casts the item back to fill that holder. All three branch on the
 * same type code, which never changes after construction.
 */
package unnamed

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R
import kotlin.Function2
import android.view.ViewGroup

/**
 * The adapter for the recycler view that contains the list of items
 */
class FormItemAdapter : BaseListAdapter<Any, ViewHolderBase> {

    /**
     * Holds the text change callback for an item view field
     */
    @JvmField
    val onTextChanged: Function2<Any?, Any?, Unit>

    /**
     * Stores the kind of items this adapter shows, which decides the view types and layouts used
     */
    @JvmField
    val type: Int

    /**
     * Type used for password input items
     */
    constructor(
        context: BaseToolbarActivity,
        onTextChanged: ViewTextChangeHandler,
        passwordType: Int
    ) : super(passwordDiff) {
        this.context = context
        // The cast only checks at runtime that the handler is a Function2; its argument types are
        // erased and not checked.
        this.onTextChanged = onTextChanged as Function2<Any?, Any?, Unit>
        // Only the overload choice matters here: the marker argument's value is not read, and type
        // 3 selects the password branches below.
        type = 3
    }

    /**
     * Type used for free text input items
     */
    constructor(
        context: BaseToolbarActivity,
        onTextChanged: ViewTextChangeHandler,
        freeTextType: Char
    ) : super(freeTextDiff) {
        this.context = context
        this.onTextChanged = onTextChanged as Function2<Any?, Any?, Unit>
        // Choosing the Char overload gives type 2, the free text branches.
        type = 2
    }

    /**
     * Type used for email text input items
     */
    constructor(
        context: BaseToolbarActivity,
        onTextChanged: ViewTextChangeHandler,
        emailType: Byte
    ) : super(emailDiff) {
        this.context = context
        this.onTextChanged = onTextChanged as Function2<Any?, Any?, Unit>
        // Choosing the Byte overload gives type 1, the email branches.
        type = 1
    }

    /**
     * Type used for caption input items
     */
    constructor(
        context: BaseToolbarActivity,
        onTextChanged: ViewTextChangeHandler
    ) : super(captionDiff) {
        this.context = context
        this.onTextChanged = onTextChanged as Function2<Any?, Any?, Unit>
        // With no marker argument the adapter takes type 0, which the else branches below handle
        // as captions.
        type = 0
    }

    /**
     * Method to return the view type we want to use in our layout depending on the type of adapter
     * The view types returned are the ordinals of the view type enum of that kind of items
     */
    override fun getItemViewType(position: Int): Int {
        // Each type code casts the item to its own base class, so an item from another kind throws
        // ClassCastException. Within a kind, anything that is neither of the two named subclasses
        // becomes SPACE; e.g. with type 1 an InputLayout3 yields
        // EmailViewType.INPUT_LAYOUT.ordinal.
        return when (type) {
            3 -> when (getItem(position) as AlertItem2) {
                is TextItem2 -> PasswordViewType.TEXT.ordinal
                is InputLayout4 -> PasswordViewType.INPUT_LAYOUT.ordinal
                else -> PasswordViewType.SPACE.ordinal
            }
            2 -> when (getItem(position) as HeaderBase) {
                is HeaderItem7 -> FreeTextViewType.HEADER.ordinal
                is FreeTextInputLayoutItem -> FreeTextViewType.INPUT_LAYOUT.ordinal
                else -> FreeTextViewType.SPACE.ordinal
            }
            1 -> when (getItem(position) as NoteItem) {
                is EmailHeaderItem -> EmailViewType.HEADER.ordinal
                is InputLayout3 -> EmailViewType.INPUT_LAYOUT.ordinal
                else -> EmailViewType.SPACE.ordinal
            }
            else -> when (getItem(position) as CardItem) {
                is CaptionHeader -> CaptionViewType.HEADER.ordinal
                is InputLayout -> CaptionViewType.INPUT_LAYOUT.ordinal
                else -> CaptionViewType.SPACE.ordinal
            }
        }
    }

    /**
     * Called by the RecyclerView to set the data at the specified position the provided ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Holders are created from this position's own view type, so each holder class meets only
        // the item subclass it expects; the casts inside each branch depend on that pairing.
        when (type) {
            3 -> {
                val item = getItem(position) as AlertItem2
                when (holder) {
                    is HeaderViewHolder -> holder.bind(
                        (item as TextItem2).text
                    )
                    is PasswordInputLayoutViewHolder -> {
                        val input = (item as InputLayout4).input
                        val inputLayout = holder.binding.inputLayout
                        // Read before being cleared at the end of this branch, so the one-time
                        // editText setup runs only on a holder's first bind.
                        val isFirstBind = holder.isFirstBind
                        inputLayout.hint = input.hint
                        val error = input.error
                        inputLayout.error = error
                        // A null error also switches the error display off.
                        inputLayout.isErrorEnabled = error != null
                        val editText = inputLayout.editText
                        if (editText != null) {
                            // Filters, IME action and done action are only set up once per holder
                            if (isFirstBind) {
                                // Replaces any existing filters with a single length cap of 65535
                                // characters.
                                editText.filters = arrayOf(InputFilter.LengthFilter(65535))
                                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                                editText.setOnDoneAction(input.onDone)
                            }
                            // Text is pushed only when forced or while the field is unfocused, so
                            // a rebind during typing does not overwrite what the user has entered.
                            if (input.forceUpdate || !editText.isFocused) {
                                editText.updateText(input.text)
                            }
                            if (input.focus) {
                                editText.focus()
                            }
                        }
                        // Cleared even when editText is null, so the one-time setup is never
                        // attempted again on this holder.
                        holder.isFirstBind = false
                    }
                    is SpaceViewHolder3 -> holder.applySpace(
                        (item as Space3).space
                    )
                }
            }
            2 -> {
                val item = getItem(position) as HeaderBase
                when (holder) {
                    is HeaderViewHolder -> holder.bind(
                        (item as HeaderItem7).header
                    )
                    is InputLayoutViewHolder -> holder.bind(
                        (item as FreeTextInputLayoutItem).input
                    )
                    is SpaceViewHolder3 -> holder.applySpace(
                        (item as Space4).space
                    )
                }
            }
            1 -> {
                val item = getItem(position) as NoteItem
                when (holder) {
                    is HeaderViewHolder -> holder.bind(
                        (item as EmailHeaderItem).title
                    )
                    is InputLayoutViewHolder -> holder.bind(
                        (item as InputLayout3).input
                    )
                    is SpaceViewHolder3 -> holder.applySpace(
                        (item as EmailSpaceItem).space
                    )
                }
            }
            else -> {
                val item = getItem(position) as CardItem
                when (holder) {
                    is HeaderViewHolder -> holder.bind(
                        (item as CaptionHeader).title
                    )
                    is InputLayoutViewHolder -> holder.bind(
                        (item as InputLayout).input
                    )
                    is SpaceViewHolder3 -> holder.applySpace(
                        (item as ItemSpaceKey).space
                    )
                }
            }
        }
    }

    /**
     * Called when the RecyclerView needs a new ViewHolder of the given type to represent an item.
     * This new ViewHolder should be constructed with a new View that can represent the items of the
     * given type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // viewType is an ordinal from getItemViewType under the same type code; any ordinal other
        // than the header or input layout one gets a space holder.
        return when (type) {
            3 -> when (viewType) {
                PasswordViewType.TEXT.ordinal -> HeaderViewHolder(
                    AdvertCardSkeleton(context, 2)
                )
                PasswordViewType.INPUT_LAYOUT.ordinal -> {
                    // Inflated unattached because RecyclerView attaches holder views itself; the
                    // root must be a TextInputLayout or the cast below throws.
                    val view = layoutInflater.inflate(R.layout.password_input_layout_item, parent, false)
                    // Fails fast with the resource name if the layout lacks an editText child.
                    val editText = ViewLookup.findChildViewById(view, R.id.editText) as TextInputEditText?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.editText)
                        )
                    val inputLayout = view as TextInputLayout
                    // Unlike the other kinds, the password binding is built by hand, with the
                    // layout passed as both root and input layout.
                    PasswordInputLayoutViewHolder(
                        InputLayoutBinding(inputLayout, editText, inputLayout, 1),
                        onTextChanged as kotlin.jvm.functions.Function2<Any?, Any?, Unit>
                    )
                }
                else -> SpaceViewHolder3(
                    CountryItemInflater.inflate(layoutInflater, parent)
                )
            }
            2 -> when (viewType) {
                FreeTextViewType.HEADER.ordinal -> HeaderViewHolder(
                    AdvertCardSkeleton(context, 2)
                )
                // Free text, email and caption inputs share InputLayoutViewHolder, each holder
                // getting its own InputLayoutCallbacks and the shared text change callback.
                FreeTextViewType.INPUT_LAYOUT.ordinal -> InputLayoutViewHolder(
                    InputLayoutItemBinding.inflate(layoutInflater, parent, false),
                    InputLayoutCallbacks(),
                    onTextChanged
                )
                else -> SpaceViewHolder3(
                    CountryItemInflater.inflate(layoutInflater, parent)
                )
            }
            1 -> when (viewType) {
                EmailViewType.HEADER.ordinal -> HeaderViewHolder(
                    AdvertCardSkeleton(context, 2)
                )
                EmailViewType.INPUT_LAYOUT.ordinal -> InputLayoutViewHolder(
                    InputLayoutItemBinding.inflate(layoutInflater, parent, false),
                    InputLayoutCallbacks(),
                    onTextChanged
                )
                else -> SpaceViewHolder3(
                    CountryItemInflater.inflate(layoutInflater, parent)
                )
            }
            else -> when (viewType) {
                CaptionViewType.HEADER.ordinal -> HeaderViewHolder(
                    AdvertCardSkeleton(context, 2)
                )
                CaptionViewType.INPUT_LAYOUT.ordinal -> InputLayoutViewHolder(
                    InputLayoutItemBinding.inflate(layoutInflater, parent, false),
                    InputLayoutCallbacks(),
                    onTextChanged
                )
                else -> SpaceViewHolder3(
                    CountryItemInflater.inflate(layoutInflater, parent)
                )
            }
        }
    }

    /**
     * One diff callback per kind, created once and shared by every adapter of that kind; each
     * constructor hands its matching one to the base adapter.
     */
    companion object {
        @JvmField
        val captionDiff = ItemDiffCallback(5)

        @JvmField
        val emailDiff = ItemDiffCallback(9)

        @JvmField
        val freeTextDiff = ItemDiffCallback(13)

        @JvmField
        val passwordDiff = ItemDiffCallback(20)
    }
}
