/*
 * Bottom sheet that shows a create or edit title depending on whether its serialized LabelArgs
 * carry a label. It inflates a SingleLabelBottomSheetBinding, then onViewCreated wires a
 * horizontal item list, a text watcher and a save handler, and observes the view model delegate's
 * state and events for the view's lifetime. Labels load through fetchLabels, which launches a
 * request on that delegate: on first display, or after view recreation only when shouldReload was
 * set. setLoading swaps the save button for a progress bar. onDestroyView undoes the view wiring
 * before the base class runs.
 */
package unnamed

import com.ralletix.viewmodel.SingleLabelViewModel
import com.ralletix.viewmodel.LabelsSharedViewModel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import java.io.Serializable
import unnamed.BaseBottomSheet as BindingBottomSheetFragment

public class AddLabelBottomSheet : BindingBottomSheetFragment<SingleLabelBottomSheetBinding>() {

    /**
     * Built anew in each onViewCreated and stays null until the first view exists.
     */
    @JvmField
    public var adapter: MultiTypeAdapter3? = null

    /**
     * Fragment-scoped via viewModels(), so it and its delegate's state outlive a destroyed view
     * while the fragment itself lives.
     */
    @get:JvmName("viewModelValue")
    val viewModel: SingleLabelViewModel by viewModels()

    /**
     * Kept so that onDestroyView removes the same watcher instance that onViewCreated added.
     */
    @JvmField
    public var textWatcher: SimpleTextWatcher? = null

    /**
     * Activity-scoped via activityViewModels(), so fragments of the same activity asking for it
     * share one instance.
     */
    val sharedViewModel: LabelsSharedViewModel by activityViewModels()

    /** Set when the label list must be fetched again once the view is recreated. */
    @JvmField
    public var shouldReload: Boolean = false

    /**
     * Inflates without attaching to container and hands the binding to attachBinding, whose
     * returned View becomes the fragment's view.
     */
    public override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val labelBinding: SingleLabelBottomSheetBinding =
            SingleLabelBottomSheetBinding.bind(layoutInflater.inflate(R.layout.single_label_bottom_sheet, container, false))
        return this.attachBinding(labelBinding)
    }

    /**
     * Detaches the end-icon listener, watcher, save listener, layout manager and adapter so the
     * old views keep no reference to this fragment or its adapter.
     */
    public override fun onDestroyView() {
        this.binding!!.txtInputLayout.setEndIconOnClickListener(null)
        this.binding!!.txtInputEditText.removeTextChangedListener(this.textWatcher)
        this.binding!!.btnSave.setOnClickListener(null as View.OnClickListener?)
        this.binding!!.recyclerView.setLayoutManager(null as RecyclerView.LayoutManager?)
        this.binding!!.recyclerView.setAdapter(null as RecyclerView.Adapter<*>?)
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        // No label in the args selects the create title: label = null gives
        // R.string.create_new_label, and any label gives R.string.edit_label.
        val titleRes: Int = if (this.getArgs().label == null) R.string.create_new_label else R.string.edit_label
        this.binding!!.toolbar.setToolbarTitle(this.getString(titleRes))
        this.binding!!.toolbar.setNavigationClickListener(LabelEditClickListener(this, 0))
        val context: Context = this.requireContext()
        this.adapter = MultiTypeAdapter3(context, LabelEditClickListener(this, 3))
        // Items are spaced by margin_small with no spacing at the outer edges (includeEdge false),
        // and the divider is tinted with the transparent colour.
        val decoration = SpacingItemDecoration(this.requireContext())
        decoration.includeEdge = false
        decoration.spacing = this.requireContext().getResources().getDimensionPixelSize(R.dimen.margin_small)
        decoration.color = ContextCompat.getColor(this.requireContext(), R.color.transparent)
        DrawableCompat.setTint(decoration.divider, decoration.color)
        this.binding!!.recyclerView.addItemDecoration(decoration)
        this.binding!!.recyclerView.setLayoutManager(
            LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        )
        this.binding!!.recyclerView.setAdapter(this.adapter)
        this.binding!!.txtInputLayout.setEndIconOnClickListener(LabelEditClickListener(this, 1))
        // The watcher is attached before setText, so it also sees the initial name; with no label,
        // setText(null) leaves the field empty.
        val watcher = SimpleTextWatcher(8, this)
        this.binding!!.txtInputEditText.addTextChangedListener(watcher)
        this.textWatcher = watcher
        this.binding!!.txtInputEditText.setText(this.getArgs().label?.name)
        this.binding!!.btnSave.setOnClickListener(LabelEditClickListener(this, 2))
        this.getViewModel().delegate.observeState(this.viewLifecycleOwner, ConsumerAdapter(this, 0))
        this.getViewModel().delegate.observeEvents(this.viewLifecycleOwner, ConsumerAdapter(this, 1))
        // An idle delegate loads using the id from the args; otherwise the kept state is reused
        // and a reload happens only if requested.
        if (this.getViewModel().delegate.isIdle()) {
            this.fetchLabels(this.getArgs().label?.id, true)
        } else {
            // The flag is read and cleared before fetching, so a later recreation reloads only if
            // it is set again; the id comes from currentLabelId, not the args.
            val reload: Boolean = this.shouldReload
            this.shouldReload = false
            if (reload) {
                this.fetchLabels(this.getViewModel().currentLabelId(), true)
            }
        }
    }

    /**
     * Reads the LabelArgs under "args", using the typed getSerializable on API 33+ and a safe cast
     * before that. runCatching turns any lookup failure into null, so a missing or mistyped entry
     * throws NullPointerException at the !! below.
     */
    public fun getArgs(): LabelArgs {
        val bundle: Bundle = this.requireArguments()
        val serializable: Serializable? = runCatching<Serializable?> {
            if (AndroidUtils.isTiramisuOrLater()) {
                bundle.getSerializable("args", LabelArgs::class.java)
            } else {
                bundle.getSerializable("args") as? LabelArgs
            }
        }.getOrNull()
        return serializable!! as LabelArgs
    }

    public fun getViewModel(): SingleLabelViewModel {
        return this.viewModel
    }

    /**
     * Launches a LabelRequestBlock on the view model's delegate with labelId, which may be null
     * when the args carry no label, and the refresh flag.
     */
    public fun fetchLabels(labelId: String?, refresh: Boolean) {
        val delegate: StateViewModel = this.getViewModel().delegate
        AbstractViewModel.launch(delegate, null, LabelRequestBlock(delegate, labelId, refresh, null, 2), HandlerLambda(7), 1)
    }

    /**
     * While loading, the save button is made invisible and the progress bar shown; otherwise the
     * bar is hidden and the button shown again.
     */
    public fun setLoading(loading: Boolean) {
        if (loading) {
            val saveButton = this.binding!!.btnSave
            ViewUtils.makeInvisible(saveButton)
            val progressBar = this.binding!!.progressBar
            ViewUtils.show(progressBar)
        } else {
            val progressBar = this.binding!!.progressBar
            ViewUtils.hide(progressBar)
            val saveButton = this.binding!!.btnSave
            ViewUtils.show(saveButton)
        }
    }
}
