package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchStatusBottomSheet

class SearchStatusCloseListener(private val sheet: SearchStatusBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.dismiss()
}

/** A status was ticked or unticked: the sheet's draft follows. */
class SearchStatusItemClickListener(private val sheet: SearchStatusBottomSheet) {
    fun onChecked(item: CheckBoxItem2, checked: Boolean) {
        val helper = sheet.searchStatusViewModel.stateHolder
        if (!helper.hasDraft()) return
        val draft = helper.draft as? DraftAttachments ?: return
        when (item.itemId.name) {
            "seekingRoom" -> draft.seekingRoom = checked
            "offeringRoom" -> draft.offeringRoom = checked
            "makeAShare" -> draft.makeAShare = checked
        }
    }
}

/** Save: as the search status list twin does, shows progress and runs the status handler's load. */
class SearchStatusSaveClickListener(private val sheet: SearchStatusBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.showProgress(true)
        sheet.searchStatusViewModel.stateHolder.startLoading()
    }
}

/** Lists the statuses once loaded. */
class SearchStatusStateObserver(private val sheet: SearchStatusBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is SearchStatusLoaded) sheet.adapter.submitList(value.items)
    }
}

/** The outcome of saving: progress ends, then the sheet closes or tells what went wrong. */
class SearchStatusEventObserver(private val sheet: SearchStatusBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        sheet.showProgress(false)
        when (value) {
            is SearchStatusMissing -> sheet.showSnackbar(sheet.getString(R.string.search_status_must_be_specified))
            is SearchStatusUnchanged -> {
                sheet.settingsSharedViewModel.postDefaultEvent()
                sheet.dismiss()
            }
            is SearchStatusUpdated -> {
                sheet.settingsSharedViewModel.postMessage(sheet.getString(R.string.search_status_updated))
                sheet.dismiss()
            }
            is SearchStatusFailed -> {
                val message = sheet.errorTranslator.translate(value.error).message
                sheet.showSnackbar(message.ifEmpty { sheet.getString(R.string.failed_to_update_search_status) })
            }
        }
    }
}
