package unnamed

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.ralletix.model.business.AdvertPostedInfo

/** Typed reads of the extras other screens put into their result intents. */
object IntentExtras {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getAdvertPostedInfoArgs(intent: Intent): AdvertPostedInfo? =
        intent.getSerializableExtra("advertPostedInfoArgs", AdvertPostedInfo::class.java)
}
