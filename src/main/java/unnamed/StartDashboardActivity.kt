package unnamed

import android.content.Context
import android.content.Intent
import com.ralletix.ui.screen.MainActivity

/** Returns to the dashboard (the main screen), passing [message] for it to show. */
fun startDashboardActivity(context: Context, message: String) {
    context.startActivity(
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("message", message)
    )
}
