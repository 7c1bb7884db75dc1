package unnamed

import com.ralletix.model.business.Label
import java.io.Serializable

/** The result the single-label sheet hands back: the label picked, if any. */
interface LabelResult : Serializable {
    companion object {
        operator fun invoke(newLabel: Label?): LabelResult = NewLabel(newLabel)
    }

    data class NewLabel(val newLabel: Label?) : LabelResult
}
