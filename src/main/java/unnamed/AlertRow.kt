package unnamed

import com.ralletix.model.business.Alert
import com.ralletix.model.business.OptionCategory

/** One channel row of the alert sheet: its [alert], the sheet that edits it, and its texts. */
data class AlertRow(
    val alert: Alert,
    val category: OptionCategory.Alerts,
    val title: String,
    val summary: String,
)
