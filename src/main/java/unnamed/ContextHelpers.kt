package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Small context helpers of the screens' event handling. */
object ContextHelpers {
    fun string(context: Context, id: Int): String = context.getString(id)

    /** Hands the signed-in result back to the screen that started the login. */
    fun setLoginResult(activity: Activity, result: Serializable) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
    }
}
