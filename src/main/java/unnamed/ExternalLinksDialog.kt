/*
 * Bottom sheet that warns about an external link and offers to send anyway or to edit the message.
 * onViewCreated reads ExternalLinksArgs from the fragment arguments and puts the link into the
 * warning text. It then wires the toolbar and the two buttons to DispatchingClickListener with
 * codes 0, 1 and 2. Cancelling sends DismissAction through the activity-scoped view model before
 * dismissing.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet as BottomSheetBase

class ExternalLinksDialog : BottomSheetBase<ExternalLinksBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is made cancellable so that back presses and outside taps reach onCancel
        // below.
        isCancelable = true
        this.dialog?.setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        var binding:ExternalLinksBinding = ExternalLinksBinding.inflate(inflater,container)
        return createRootView(binding)
    }

    override fun onViewCreated(view:View,savedInstanceState: Bundle?) {
        var binding = viewBinding!! as ExternalLinksBinding
        val title = getString(R.string.confirm)
        binding.toolbar.setTitle(title)
        // Code 0 marks toolbar navigation. Codes 1 and 2 below mark send and edit, and
        // DispatchingClickListener tells the three apart.
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this,0))
        val arguments = requireArguments()
        // Newer SDKs use the typed Bundle getter, and older ones use getSerializable under "args".
        // Any failure or missing value becomes null, and the !! then throws, so the arguments must
        // carry ExternalLinksArgs.
        val args = runCatching {
            if (SdkCheck.hasTypedBundleGetters()) {
                BundleSerializables.readArgs(arguments)
            } else {
                arguments.getSerializable("args") as? ExternalLinksArgs
            }
        }.getOrNull()!! as ExternalLinksArgs
        val message = getString(R.string.external_links_warning, args.link)
        binding.message.text = message
        ViewUtils2.show(binding.message)
        val continueMessaging = getString(R.string.send_anyway)
        val continueButton: View.OnClickListener = DispatchingClickListener(this,1)
        binding.sendButton.setLeftIconRes(R.drawable.ic_send)
        binding.sendButton.setTitle(continueMessaging)
        binding.sendButton.setOnClickListener(continueButton)
        ViewUtils2.show(binding.sendButton)
        ViewUtils2.show(binding.divider)
        val edit = getString(R.string.edit_message)
        val editButton: View.OnClickListener = DispatchingClickListener(this,2)
        binding.editButton.setLeftIconRes(R.drawable.ic_edit)
        binding.editButton.setTitle(edit)
        binding.editButton.setOnClickListener(editButton)
        ViewUtils2.show(binding.editButton)
    }

    /**
     * activityViewModels scopes this view model to the host activity, so the activity and its
     * other fragments share the same instance and its cache.
     */
    val viewModel = activityViewModels<AppComponent2>()

    override fun onCancel(dialog: DialogInterface) {
        viewModel.value.cache.send(DismissAction)
        dismiss()
    }
}
