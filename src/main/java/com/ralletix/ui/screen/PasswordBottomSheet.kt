/*
 * Shows a bottom sheet for setting a new password, with a toolbar, a vertical list and a save
 * button. It inflates the same NameBottomSheetBinding type as NameBottomSheet, so it uses the same
 * toolbar, recyclerView, btnConfirm and progressBar views. onViewCreated builds the adapter and
 * then subscribes a value observer and an error observer to passwordManager, both tied to the view
 * lifecycle. onDestroyView removes the list and button wiring.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.PasswordViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import javax.inject.Inject
import unnamed.BaseBottomSheet as BasePasswordBottomSheet
import unnamed.NameBottomSheetBinding
import unnamed.PasswordAdapter
import unnamed.PasswordErrorObserver
import unnamed.PasswordItemListener
import unnamed.PasswordObserver
import unnamed.gone
import unnamed.setTitle
import unnamed.hide as invisible
import unnamed.show as visible
/**
 * This is the Password BottomSheet.
 */
class PasswordBottomSheet : BasePasswordBottomSheet<NameBottomSheetBinding>() {

    val viewModel: PasswordViewModel by viewModels()

    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    private val sharedViewModel: SettingsSharedViewModel by activityViewModels()
    
    //--- Public Properties

    lateinit var adapter: PasswordAdapter

    /**
     * A non-private JVM field so it can be field-injected; it is null until injection.
     */
    @JvmField
    @Inject
    var errorTranslator: ErrorTranslator? = null

    //--- Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = 
        createBindingView(NameBottomSheetBinding.inflate(inflater, container, false))

    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        // Unregisters RecyclerView from the adapter, which the fragment keeps after its view is
        // gone.
        binding.recyclerView.adapter = null
        // Releases the click lambda that captures this fragment.
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialise Toolbar

        val title = resString(R.string.new_password)
        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationClickListener { dismiss() }

        // Initialise RecyclerView

        adapter = PasswordAdapter(hostContext(), PasswordItemListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // No item animator, so list updates are applied without change animations.
        binding.recyclerView.itemAnimator = null

        // Initialise Buttons

        binding.btnConfirm.setText(R.string.save)
        binding.btnConfirm.setOnClickListener {
            val event = viewModel.passwordManager.firstEventValue
            // Loading starts only when passwordManager already has a first event; a null event
            // leaves the button showing.
            if (event != null) setLoading(true) }

        // initialise observers

        viewModel.passwordManager.observe(viewLifecycleOwner, PasswordObserver(this))
        // Observers receive this fragment only once adapter is set, so reading the lateinit field
        // from them cannot throw.
        viewModel.passwordManager.observeError(viewLifecycleOwner, PasswordErrorObserver(this))
    }

    /**
     * Loading hides the button and shows the progress bar; false reverses this.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.btnConfirm.invisible()
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
            binding.btnConfirm.visible()
        }
    }

    companion object {
        const val NONE = 0
    }
}
