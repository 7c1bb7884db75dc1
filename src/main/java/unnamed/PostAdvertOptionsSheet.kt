package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PostAdvertFragment
import java.io.Serializable
import kotlinx.coroutines.launch

/** The draft in progress as the options sheet shows it. */
data class PostAdvertOptionsArgs(
    val title: String?,
    val progress: Int,
    val isOffered: Boolean,
    val quotaReached: Boolean,
    val picturePath: String?,
) : Serializable

/**
 * The options of the advert draft in progress (its title and progress, under "args"): continuing
 * it opens the flow on that draft, unless the listing quota is reached.
 */
class PostAdvertOptionsSheet : BottomSheetDialogFragment() {

    private val args: PostAdvertOptionsArgs get() = requireArguments().getSerializable("args") as PostAdvertOptionsArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = args
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = args.title })
            addView(TextView(context).apply { text = getString(R.string.advert_progress, args.progress) })
            addView(MaterialButton(context).apply {
                setText(R.string.continue_draft)
                setOnClickListener { onContinue() }
            })
        }
    }

    private fun onContinue() {
        val host = parentFragment as? PostAdvertFragment
        dismiss()
        if (host == null) return
        // The flow reopens on the draft of its type: an offered draft may be a whole property's.
        if (args.quotaReached) host.showListingQuotasSheet() else host.lifecycleScope.launch {
            host.startPlaceAd(args.isOffered, (host.advertDraftHelper.getDraft().draft as? ShortLetDraft)?.isWholeProperty == true)
        }
    }
}
