/*
 * This bottom sheet lets the user set a new password. It shows a form list and a confirm button,
 * and it reports progress by swapping the button for a progress bar. The form state comes from an
 * AccountSetupViewModel scoped to the parent fragment. Two ChangeObserver2 instances, with indices
 * 0 and 1, receive the model's plain updates and one-shot events. The sheet also holds a factory
 * of type AuthErrorMapper and an activity-scoped EventChannel.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R
import unnamed.show as visible
import unnamed.hide as invisible

class ChangePasswordFragment : BaseBottomSheet<ChangePasswordFragmentBinding>() {

    lateinit var factory: AuthErrorMapper
    val passwordViewModel : AccountSetupViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val settingsViewModel : EventChannel by activityViewModels()

    lateinit var adapter : FormItemAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container : ViewGroup?,
            savedInstanceState: Bundle?
    ) : View = bindView(ChangePasswordFragmentBinding.inflate(inflater, container))

    /**
     * The adapter, the text handler and the click listeners all hold this fragment. Detaching them
     * here keeps the dead view from referencing it.
     */
    override fun onDestroyView() {
        binding!!.recyclerView.layoutManager = null
        binding!!.recyclerView.adapter = null

        binding!!.btnConfirm.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.let {
            it.setTitle(getString(R.string.new_password))
            it.setNavigationOnClickListener(SheetClickListener(this, 0))
        }

        // The host activity must be a BaseToolbarActivity, otherwise this cast throws.
        adapter = FormItemAdapter(requireContext() as BaseToolbarActivity, ViewTextChangeHandler(12, this), 0)
        binding!!.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.itemAnimator = null
        }

        binding!!.btnConfirm.setTextResource(R.string.save)
        binding!!.btnConfirm.setOnClickListener(SheetClickListener(this, 1))

        passwordViewModel.model.observe(viewLifecycleOwner, ChangeObserver2(this, 0))
        passwordViewModel.model.observeEvent(viewLifecycleOwner, ChangeObserver2(this, 1))
    }

    fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    /**
     * While loading, the confirm button is hidden and the bar is shown, so the user cannot confirm
     * twice. Otherwise the bar is removed with gone and the button is shown again.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            binding!!.btnConfirm.invisible()
            binding!!.progressBar.visible()
        } else {
            binding!!.progressBar.gone()
            binding!!.btnConfirm.visible()
        }
    }

}
