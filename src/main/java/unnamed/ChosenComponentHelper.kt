package unnamed

import android.content.ComponentName
import android.content.Intent
import androidx.annotation.RequiresApi

/** Reads the component a share chooser reports, with the typed extra of API 33. */
object ChosenComponentHelper {
    @JvmStatic
    @RequiresApi(33)
    fun getChosenComponent(intent: Intent): ComponentName? =
        intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
}
