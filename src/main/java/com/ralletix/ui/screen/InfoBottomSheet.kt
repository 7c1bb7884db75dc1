/*
 * Shows an information bottom sheet whose text and action depend on the illegal-ad argument passed
 * through navigation. Only the whole-property case fills in a description and a website button;
 * any other case leaves the inflated layout as it is. Tapping that button opens the website
 * deep-link dialog and sets a flag, and onResume dismisses the sheet when it returns to the
 * foreground. The flag is written to saved state and read back in onCreate, so a pending dismissal
 * survives recreation.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet
import unnamed.IllegalAdArg
import unnamed.InfoBottomSheetArgs
import unnamed.InfoBottomSheetBinding
import unnamed.InfoCloseListener
import unnamed.setIcon
import unnamed.setOnCloseListener
import unnamed.setTitle
import unnamed.stringOf

class InfoBottomSheet : BaseBottomSheet<InfoBottomSheetBinding>() {

    /**
     * Set by the website button, then read and reset in onResume.
     */
    private var dismissOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissOnResume = savedInstanceState?.getBoolean(SHOULD_DISMISS_KEY) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setupBinding(InfoBottomSheetBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: InfoBottomSheetArgs by navArgs()

        with(binding) {
            toolbar.setTitle(stringOf(R.string.info))
            toolbar.setOnCloseListener(InfoCloseListener(this@InfoBottomSheet))

            val illegalArg = args.illegalArg

            if (illegalArg is IllegalAdArg.WholePropertyAdArg) {
                txtDescription.setText(R.string.post_whole_property_ad_unavailable)

                btnAction.setIcon(R.drawable.ic_web)
                btnAction.setTitle(stringOf(R.string.open_ralletix_website))
                btnAction.setOnClickListener {
                    // Set before navigating so that when the user comes back, onResume closes this
                    // sheet instead of leaving it open.
                    dismissOnResume = true
                    findNavController().navigate(R.id.action_infoBottomSheet_dest_to_websiteDeepLinkDialog)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismissal requested by the website button is deferred until the sheet is resumed
        if (dismissOnResume) {
            dismissOnResume = false
            dismiss()
        }
    }

    override fun onDestroyView() {
        with(binding) {
            btnAction.setOnClickListener(null)
            super.onDestroyView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps a pending dismissal across recreation. onCreate restores it and falls back to
        // false when there is no saved state.
        outState.putBoolean(SHOULD_DISMISS_KEY, dismissOnResume)
    }

    private companion object {
        const val SHOULD_DISMISS_KEY = "shouldDismiss"
    }
}
