/*
 * Shows a bottom sheet for confirming the account email, with a list driven by a boolean state and
 * a button that asks the ConfirmEmailViewModel's confirmEmailManager to resend the confirmation.
 * Two observers feed the adapter. The resend result sets the state from its data, or to false on
 * error or consumed. The confirm-email status sets it directly. A successful resend also shows a
 * snackbar saying instructions were sent. Closing posts a cancel action to the activity-scoped
 * SettingsSharedViewModel.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConfirmEmailViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import javax.inject.Inject
import unnamed.BaseBottomSheet as BaseConfirmEmailBottomSheet
import unnamed.BottomSheetListBinding
import unnamed.ConfirmEmailAdapter
import unnamed.setOnCloseClick
import unnamed.setTitle
import unnamed.snackbar
import unnamed.gone as makeGone
import unnamed.hide as makeInvisible
import unnamed.show as makeVisible
class ConfirmEmailBottomSheet : BaseConfirmEmailBottomSheet<BottomSheetListBinding>() {
    private val confirmEmailViewModelProvider = viewModels<ConfirmEmailViewModel>()
    private val sharedViewModelProvider = activityViewModels<SettingsSharedViewModel>()
    lateinit var adapter: ConfirmEmailAdapter
    @Inject
    lateinit var errorTranslator: ErrorTranslator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) = bindRoot(
        BottomSheetListBinding.inflate(
            inflater, container,
            false
        )
    )

    override fun onDestroyView() {
        // Releases the list and the button listener before super, matching what onViewCreated
        // attached.
        binding.recyclerView.run {
            layoutManager = null
            adapter = null
        }
        binding.btnConfirm.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run {
            setTitle(getString(R.string.confirm_email))
            setOnCloseClick {
                // The close result uses the fixed CONFIRM_EMAIL request code instead of the
                // sheet's requestCode.
                sharedViewModelProvider.value.confirmEmailResponse(
                    result(
                        requestCode = TargetFragment.AME.BottomSheetRequestCode.CONFIRM_EMAIL,
                        data = bundleOf(
                            BUNDLE_KEY to BUNDLE_VALUE,
                            KEY_ACTION to ACTION_CANCEL
                        )
                    )
                )
            }
        }

        adapter = ConfirmEmailAdapter(
            hostContext()
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
            adapter = this@ConfirmEmailBottomSheet.adapter
            // With no item animator, state changes redraw rows without animation.
            itemAnimator = null
        }

        binding.btnConfirm.run {
            // The shared list layout's button is relabelled here for resending.
            setText(R.string.resend_confirmation)
            setOnClickListener {
                // The click only starts the resend, and the observer below calls setLoading(false)
                // on every outcome.
                getConfirmEmailViewModel().confirmEmailManager.resend()
            }
        }

        // Error and consumed events reset the adapter state to false, while success uses the
        // returned flag and confirms with a snackbar.
        getConfirmEmailViewModel().confirmEmailManager.observeResendEmail(
            viewLifecycleOwner,
            result(
                error = {
                    setLoading(false)

                    adapter.state = false
                },
                success = {
                    setLoading(false)

                    adapter.state = it.data
                    snackbar(getString(R.string.confirm_email_instructions_sent))?.show()
                },
                consumed = {
                    setLoading(false)

                    adapter.state = false
                }
            )
        )
        // Status updates overwrite the adapter state directly, so the latest event from either
        // observer decides what is shown.
        getConfirmEmailViewModel().confirmEmailManager.observeConfirmEmailStatus(viewLifecycleOwner) {
            adapter.state = it
        }
    }

    /**
     * true hides the confirm button and shows the progress bar, and false reverses both.
     */
    fun setLoading(loading: Boolean) = binding.run {
        if (loading) {
            btnConfirm.makeInvisible()
            progressBar.makeVisible()
        } else {
            progressBar.makeGone()
            btnConfirm.makeVisible()
        }
    }

    fun getConfirmEmailViewModel() = confirmEmailViewModelProvider.value

    companion object {

        const val defaultRequestCode = 0
    }
}
