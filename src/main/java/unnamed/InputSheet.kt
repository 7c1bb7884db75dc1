package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Bottom sheet with one text field; typing clears the field's error. */
class InputSheet : BaseBottomSheet<InputSheetBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        bindRoot(InputSheetBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.editText.addTextChangedListener(SimpleTextWatcher(0, this))
    }
}
