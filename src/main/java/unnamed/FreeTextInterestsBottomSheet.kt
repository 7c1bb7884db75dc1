/*
 * Opens with the given text in one input field. On save, it splits the typed text at commas, trims
 * each piece, drops the empty ones, hands the list to the parent screen's view model and closes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The sheet where the About-you screen's interests are written as free text, comma separated. */
class FreeTextInterestsBottomSheet : BaseBottomSheet<SingleLabelBottomSheetBinding>() {

    /**
     * Read on each access; requireArguments throws unless the sheet was built through show, which
     * stores the arguments.
     */
    private val args get() = requireArguments().getSerializable(ARGS) as FreeTextInterestsArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindRoot(SingleLabelBottomSheetBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtInputEditText.setText(args.text)
        // The parent must be an AboutYouFragment or the cast throws.
        binding.btnSave.setOnClickListener {
            // For example, typing "a, ,b " yields the list [a, b], and an empty field yields an
            // empty list.
            val text = binding.txtInputEditText.text?.toString().orEmpty()
            (parentFragment as AboutYouFragment).viewModel.onFreeText(
                text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            )
            dismiss()
        }
    }

    companion object {
        private const val ARGS = "args"

        fun show(parent: Fragment, args: FreeTextInterestsArgs) {
            val sheet = FreeTextInterestsBottomSheet()
            sheet.arguments = bundleOf(ARGS to args)
            sheet.show(parent, "FreeTextInterestsBottomSheet")
        }
    }
}
