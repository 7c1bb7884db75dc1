package unnamed

import android.Manifest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import com.ralletix.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * J85: the notifications prompt the main screen opens (MainActivityObserver2:
 * RequestNotificationPermission) explains what notifications bring and asks for the permission.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPermissionPromptTest {

    @Test
    fun grantAsksForThePermissionToPostNotifications() {
        val activity = Launcher.start() as FragmentActivity
        val sheet = PermissionsBottomSheet()
        sheet.setArgs(PermissionWrapper(NotificationPermission), null)
        sheet.show(activity, "PermissionsBottomSheet")
        var nodes = emptyList<SemanticsNode>()
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            nodes = nodes(sheet.requireView())
            if (nodes.any { text(it) == "Grant permissions" }) break
            Thread.sleep(100)
        }
        val texts = nodes.map { text(it) }
        assertTrue(texts.toString(), "Allow notifications" in texts)

        nodes.first { text(it) == "Grant permissions" && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
