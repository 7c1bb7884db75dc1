package unnamed

import android.view.View

/** A video row of the manage-video list; its cancel, delete and retry buttons go to the listener. */
class VideoViewHolder(val binding: ManageVideoItemBinding, onClickListener: View.OnClickListener) :
    ViewHolderBase(binding.root) {

    init {
        binding.btnCancel.setOnClickListener(onClickListener)
        binding.btnDelete.setOnClickListener(onClickListener)
        binding.btnRetry.setOnClickListener(onClickListener)
    }
}
