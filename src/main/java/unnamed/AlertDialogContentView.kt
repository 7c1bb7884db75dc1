package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralletix.spareroomuk.R

/** A message view set as the dialog's content; its text goes in R.id.txtMessage. */
val AlertDialog.Builder.contentView: View
    get() = LayoutInflater.from(context).inflate(R.layout.confirmation_dialog_message, null).also { setView(it) }
