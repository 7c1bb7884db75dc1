package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Shows the save-search highlight over the activity: the overlay is anchored on [anchor], says
 * [title] and [description] to accessibility services, and keeps [listener] as its helper; its
 * touches are tracked by the highlight's click handler.
 */
object SaveSearchHighlightFactory {
    fun show(
        activity: Activity,
        anchor: View,
        title: String,
        description: String,
        listener: Any?,
    ): SaveSearchHighlightController {
        val controller = SaveSearchHighlightController(activity)
        anchor.getLocationInWindow(controller.anchor)
        controller.anchor[0] += anchor.width / 2
        controller.anchor[1] += anchor.height / 2
        controller.contentDescription = "$title\n$description"
        controller.helper = listener
        controller.isTracking = true
        (activity.window.decorView as ViewGroup).addView(
            controller,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        SaveSearchHighlightController.applyState(controller, true, 255)
        return controller
    }
}
