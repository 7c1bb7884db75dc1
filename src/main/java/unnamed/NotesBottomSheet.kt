/*
 * Bottom sheet for editing a note. It fills the text field from the NoteArgs in its arguments and
 * sends the text to ConversationViewModel5 on save. A progress bar replaces the button while the
 * view model reports Loading3. On SuccessResult4, the sheet publishes the edited text as a
 * fragment result under notes_key and pops itself off the back stack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

class NotesBottomSheet : BindingFragment<NotesBottomSheetBinding>() {

    val noteViewModel by activityViewModels<SharedViewModel>()

    /**
     * Scoped to this fragment, so it lives only as long as the sheet.
     */
    val detailsViewModel by viewModels<ConversationViewModel5>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        attachBinding(NotesBottomSheetBinding.inflate(inflater, container, false))

    override fun onDestroyView() {
        // The listener is cleared before the view goes, so it no longer holds the old binding.
        binding.btnSave.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener { dismiss() }
        // Back closes the sheet, as a dialog's back would: the conversation under it handles back itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { dismiss() }
        binding.editText.setText(args.notes)
        binding.btnSave.setOnClickListener {
            detailsViewModel.saveNote(binding.editText.text.toString())
        }
        detailsViewModel.observe(viewLifecycleOwner) {
            setLoading(it is Loading3)

            when (it) {
                is SuccessResult4 -> {
                    // The text is read again from the field, not from the success result's notes.
                    setFragmentResult("notes_key", bundleOf("notes" to binding.editText.text.toString()))
                    dismiss()
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.btnSave.invisible()
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.btnSave.show()
        }
    }

    /**
     * Missing or wrongly typed arguments become null inside runCatching, and the final !! then
     * throws NullPointerException; before API level T the value is read under the key args.
     */
    val args: NoteArgs get() {
        val args = requireArguments()

        return runCatching {
            if (BuildVersion.isAtLeastT()) {
                args.serializableArg()
            } else {
                @Suppress("DEPRECATION") args.getSerializable("args") as? NoteArgs
            }
        }.getOrNull()!! as NoteArgs
    }

    /** Closes the notes sheet: pops its own entry (shown on the back stack by [show]), not the conversation under it. */
    fun dismiss() {
        parentFragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
