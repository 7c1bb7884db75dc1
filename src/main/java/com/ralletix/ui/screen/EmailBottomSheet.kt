/*
 * Shows a bottom sheet for changing the account email, with list rows that edit the new address
 * and its confirmation and a save button. Row edits go through the adapter callbacks into the
 * EmailViewModel's emailManager. Saving calls changeEmail with no arguments, so it acts on what
 * those callbacks already delivered. The change-email observer ends the loading state on error or
 * success and updates the adapter. A separate status observer also writes the adapter state.
 * Closing posts a cancel action to the activity-scoped SettingsSharedViewModel.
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
import com.ralletix.viewmodel.EmailViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import javax.inject.Inject
import unnamed.BaseBottomSheet as BaseEmailBottomSheet
import unnamed.BottomSheetListBinding
import unnamed.EmailAdapter
import unnamed.setOnCloseClick
import unnamed.setTitle
import unnamed.snackbar
import unnamed.gone as makeGone
import unnamed.hide as makeInvisible
import unnamed.show as makeVisible
class EmailBottomSheet : BaseEmailBottomSheet<BottomSheetListBinding>() {
    private val emailViewModelProvider = viewModels<EmailViewModel>()
    private val sharedViewModelProvider = activityViewModels<SettingsSharedViewModel>()
    lateinit var adapter: EmailAdapter
    @Inject
    lateinit var errorTranslator: ErrorTranslator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = bindRoot(
        BottomSheetListBinding.inflate(
            inflater, container,
            false
        )
    )

    override fun onDestroyView() {
        // Releases the list and the save listener before super, matching what onViewCreated set
        // up.
        binding.recyclerView.run {
            layoutManager = null
            adapter = null
        }
        binding.btnConfirm.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run {
            setTitle(getString(R.string.email))
            setOnCloseClick {
                // Closing reports ACTION_CANCEL with the sheet's requestCode.
                sharedViewModelProvider.value.emailResponse(
                    result(
                        requestCode = requestCode,
                        data = bundleOf(
                            BUNDLE_KEY to BUNDLE_VALUE,
                            KEY_ACTION to ACTION_CANCEL
                        )
                    )
                )
            }
        }

        adapter = EmailAdapter(
            hostContext(),
            object : EmailAdapter.EmailItemClick {
                // Both fields forward each edit to the manager as it happens, so the manager has
                // been given the latest email and confirmation by the time save is pressed.
                override fun emailChanged(value: String) =
                    getEmailViewModel().emailManager.emailChanged(value)

                override fun emailConfirmationChanged(value: String) =
                    getEmailViewModel().emailManager.emailConfirmationChanged(value)

                // Adapter errors arrive as ready text and are shown as plain snackbars without
                // translation.
                override fun error(value: String) {
                    snackbar(value)?.show()
                }
            }
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
            adapter = this@EmailBottomSheet.adapter
            // With no item animator, state changes redraw rows without animation.
            itemAnimator = null
        }

        binding.btnConfirm.run {
            setText(R.string.save)
            setOnClickListener {
                // Loading starts before changeEmail, and the error and success callbacks below end
                // it.
                setLoading(true)
                getEmailViewModel().emailManager.changeEmail()
            }
        }

        // On error, the throwable is translated and shown through the root view. On success, the
        // returned flag is stored and a snackbar says instructions were sent. Consumed only resets
        // the adapter state to false.
        getEmailViewModel().emailManager.observeChangeEmailStatus(
            viewLifecycleOwner,
            result(
                error = {
                    setLoading(false)

                    errorTranslator.snackbar(it.throwable, binding.root)?.show()
                },
                success = {
                    setLoading(false)

                    adapter.state = it.data

                    snackbar(getString(R.string.email_confirmation_instructions_sent))?.show()
                },
                consumed = {
                    adapter.state = false
                }
            )
        )
        // Status events write the adapter state directly, so whichever observer fires last decides
        // what the list shows.
        getEmailViewModel().emailManager.observeEmailStatus(viewLifecycleOwner) {
            adapter.state = it
        }
    }

    /**
     * true hides the save button and shows the progress bar, and false reverses both.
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

    fun getEmailViewModel() = emailViewModelProvider.value

    companion object {

        const val defaultRequestCode = 0
    }
}
