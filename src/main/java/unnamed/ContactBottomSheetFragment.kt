/*
 * Bottom sheet offering email and phone contact options, each forwarded to actionHandler.handle
 * with a ContactMethod. A contact choice does not close the sheet at once; it sets shouldDismiss,
 * which onResume consumes to dismiss. The flag is saved and restored across recreation. The
 * toolbar's navigation button dismisses right away.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseBottomSheet as BindingBottomSheetFragment

class ContactBottomSheetFragment : BindingBottomSheetFragment<SupportBottomSheetBinding>() {

    /**
     * Pending dismissal flag; a contact click sets it and onResume clears it when acting on it.
     */
    private var shouldDismiss = false

    /**
     * Must be assigned before a contact button is clicked, or the lateinit access throws.
     */
    lateinit var actionHandler: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldDismiss = savedInstanceState?.getBoolean("shouldDismiss") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachBinding(
            SupportBottomSheetBinding.inflate(inflater, container, false)
        )
    }

    override fun onDestroyView() {
        binding.btnEmail.setOnClickListener(null)
        binding.btnPhone.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (shouldDismiss) {
            shouldDismiss = false
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("shouldDismiss", shouldDismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            dismiss()
        }
        binding.btnEmail.setOnClickListener {
            actionHandler.handle(ContactMethod.EMAIL)
            shouldDismiss = true
        }
        binding.btnPhone.setOnClickListener {
            actionHandler.handle(ContactMethod.PHONE)
            shouldDismiss = true
        }
    }
}
