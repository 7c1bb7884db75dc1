/*
 * Offers email and phone support from a bottom sheet, using SupportContact to build the intents
 * and to check that some app can handle them. When an external app is launched, a flag is set so
 * the sheet closes itself once the user comes back and the fragment resumes. The flag is written
 * to and read from the saved instance state, so it survives the fragment being recreated while the
 * other app is in front. If no handling app is found, an error dialog is shown and the sheet stays
 * open.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletix.spareroomuk.R
import javax.inject.Inject
import unnamed.BaseBottomSheet
import unnamed.SupportBottomSheetBinding
import unnamed.SupportContact
import unnamed.dismissSheet
import unnamed.setOnNavigationClickListener
import unnamed.showDialog

class SupportBottomSheet : BaseBottomSheet<SupportBottomSheetBinding>() {

    /**
     * Set to true only after the email chooser or a direct call is started, and read and cleared
     * in onResume.
     */
    private var shouldDismiss: Boolean = false

    @Inject lateinit var supportContact: SupportContact

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Restoring here, before onResume runs, lets a sheet that was recreated while the user was
        // away still close on return; a fresh sheet starts with false.
        shouldDismiss = savedInstance?.getBoolean(KEY_SHOULD_DISMISS) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstances: Bundle?
    ): View =
        SupportBottomSheetBinding.inflate(inflater, container, false)
            .bindRoot()

    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        binding.toolbar.setOnNavigationClickListener {
            dismiss()
        }
        binding.btnEmail.setOnClickListener {
            val intent = supportContact.emailIntent
            if (supportContact.isEmailAvailable(requireContext().packageManager, intent)) {
                val title = getString(R.string.email_choose_app)
                // Wrapping the intent in a chooser makes the system ask which mail app to use
                // instead of picking a default.
                val emailIntentChooser = Intent.createChooser(intent, title)

                startActivity(emailIntentChooser)
                shouldDismiss = true
            } else {
                showDialog(getString(R.string.error_no_email_app))
            }
        }
        binding.btnPhone.setOnClickListener {
            val intent = supportContact.dialerIntent
            if (supportContact.isSupportAvailable(requireContext().packageManager, intent)) {
                // Without call permission, the intent's number URI is reused with ACTION_DIAL,
                // which opens the dialer without placing the call; shouldDismiss is not set on
                // this path, so the sheet stays open after returning.
                if (supportContact.doesHavePermissionToCall(requireContext())) {
                    startActivity(intent)
                    shouldDismiss = true
                } else {
                    val phoneIntent = Intent(Intent.ACTION_DIAL, intent.data)
                    startActivity(phoneIntent)
                }
            } else {
                showDialog(getString(R.string.error_no_call_app))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (shouldDismiss) {
            // The flag is cleared before dismissing so a later resume cannot try to close the
            // sheet a second time.
            shouldDismiss = false
            dismissSheet()
        }
    }

    override fun onDestroyView() {
        // Listeners are cleared before the base class tears down the view.
        binding.btnEmail.setOnClickListener(null)
        binding.btnPhone.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(KEY_SHOULD_DISMISS, shouldDismiss)
    }

    private companion object {

        const val KEY_SHOULD_DISMISS = "shouldDismiss"
    }
}
