/*
 * Shows a bottom sheet for editing notes, with the text box filled from the navigation argument.
 * Save swaps the button for a progress bar and hands the text to the ConversationViewModel. When
 * that view model reports the notes saved, the button returns and the sheet navigates up. The
 * toolbar's navigation icon navigates up without saving.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConversationViewModel
import unnamed.BaseBottomSheet
import unnamed.NotesBottomSheetArgs
import unnamed.NotesBottomSheetBinding
import unnamed.hide
import unnamed.hide as invisible
import unnamed.show
import unnamed.setOnNavigationClickListener

/**
 * Provides a [BottomSheetDialogFragment] where the user can make text based notes.
 */
internal class NotesBottomSheet : BaseBottomSheet<NotesBottomSheetBinding>() {
  private val navArgs: NotesBottomSheetArgs by navArgs()

  /**
   * Scoping to conversation_nav_graph shares one view model instance with the other destinations
   * in that graph.
   */
  val viewModel: ConversationViewModel by navGraphViewModels(R.id.conversation_nav_graph) {
    defaultViewModelProviderFactory
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = NotesBottomSheetBinding.inflate(inflater, container, false).run {
    initBinding(this)
  }

  override fun onDestroyView() {
    // Clearing the listener drops the lambda's reference to this fragment once the view is gone.
    binding.btnSave.setOnClickListener(null)

    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbar.setOnNavigationClickListener {
      findNavController().navigateUp()
    }

    binding.editText.setText(navArgs.notes)

    binding.btnSave.setOnClickListener {
      setLoading(true)

      viewModel.saveNotes(binding.editText.text.toString())
    }

    // Observing with viewLifecycleOwner stops callbacks after the view is destroyed, so the
    // binding is not used afterwards.
    viewModel.observeNotesSaved(viewLifecycleOwner) {
      setLoading(false)

      findNavController().navigateUp()
    }
  }

  /**
   * When true, hides Save and shows the progress bar; when false, reverses this so Save can be
   * pressed again.
   */
  fun setLoading(loading: Boolean) {
    if (loading) {
      binding.btnSave.invisible()
      binding.progressBar.show()
    } else {
      binding.progressBar.hide()
      binding.btnSave.show()
    }
  }
}
