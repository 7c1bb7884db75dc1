/*
 * Lifecycle observer bound to one MainActivity that turns emitted events into navigation, activity
 * launches, bottom sheets and snackbars. The kind fixed at construction picks the event family: 0
 * casts each value to MainEvent, and any other kind casts it to SaveSearchEvent, so a value of the
 * wrong type throws ClassCastException. In-app navigation goes through the activity's
 * systemBarsHelper and is dropped without notice when that helper is null.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.ui.screen.PostAdvertActivity
import unnamed.BaseBottomSheetFragment as BottomSheetBase

class MainActivityObserver2(
    val activity: MainActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(being: Any?) {
        when (kind) {
            0 -> {
                val event = being as MainEvent
                when (event) {
                    is OpenConversations -> {
                        val navigator = activity.systemBarsHelper
                        if (navigator != null) {
                            navigator.navigateToDestination(
                                R.id.conversations_list_nav_graph,
                                bundleOf("args" to event.args)
                            )
                        }
                    }

                    is OpenAccount -> {
                        val navigator = activity.systemBarsHelper
                        if (navigator != null) {
                            navigator.navigateToDestination(
                                R.id.accountFragment,
                                bundleOf("args" to event.args)
                            )
                        }
                    }

                    is OpenPostAd -> {
                        activity.systemBarsHelper?.openPostAd()
                    }

                    is StartPostAdvert -> {
                        val intent =
                            Intent(activity, PostAdvertActivity::class.java)
                        // The args travel under the key "args", the same key the navigation
                        // bundles use.
                        intent.putExtra("args", event.args)
                        activity.startActivity(intent)
                    }

                    is OpenHome -> {
                        val navigator = activity.systemBarsHelper
                        if (navigator != null) {
                            navigator.navigateToDestination(
                                R.id.homeFragment,
                                bundleOf("args" to event.args)
                            )
                        }
                    }

                    is OpenNavHost -> {
                        val intent = Intent(
                            activity, NavHostActivity::class.java
                        )
                        intent.putExtra("args", event.args)
                        // Request code 4 identifies this launch when its result is delivered back
                        // to the activity.
                        activity.startActivityForResult(
                            intent,
                            4
                        )
                    }

                    is RefreshSettings -> {
                        // Posts the default request to the settings view model's request stream
                        // rather than navigating.
                        activity.settingsViewModel.requests.post(SettingsRequest.DEFAULT)
                    }

                    is ShowBasicProfile -> {
                        val sheet: BottomSheetBase = BasicProfileBottomSheet()
                        // The basic profile sheet gets SheetConfig(false), while the permission
                        // sheet below gets a null config.
                        sheet.setArgs(event.args, SheetConfig(false))
                        sheet.show(activity, "BasicProfileBottomSheet")
                    }

                    is ShowMessage -> {
                        // Asserts that the binding exists, so a ShowMessage that arrives while the
                        // binding is null throws NullPointerException.
                        val binding = activity.binding!!
                        val layout = (binding as MainActivityBinding).parentCoordinatorLayout
                        layout.showSnackbar(event.message)
                    }

                    is RequestNotificationPermission -> {
                        val args = PermissionWrapper(NotificationPermission)
                        val sheet: BottomSheetBase = PermissionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(activity, "PermissionsBottomSheet")
                    }

                    is StartOneTap -> {
                        activity.oneTapManager.startOneTap(activity, event.args, 3)
                    }

                    is FinishActivity -> activity.finish()
                }
            }

            else -> {
                // Only SearchSavedEvent is handled; other SaveSearchEvent values are ignored.
                val event = being as SaveSearchEvent
                when {
                    event is SearchSavedEvent -> {
                        val bottomNav = (activity.binding!! as MainActivityBinding).bottomNavigationView
                        // If the view is already laid out with no pending layout, a listener is
                        // attached to the AnimatorSet stored under animation_tag; a missing tag,
                        // or one that is not an AnimatorSet, adds nothing. Otherwise a layout
                        // change listener is registered for the next layout pass.
                        if (bottomNav.isLaidOut && bottomNav.isLayoutRequested.not()) {
                            (bottomNav.getTag(R.id.animation_tag) as? AnimatorSet)?.addListener(
                                AnimatorCallbackListener(
                                    bottomNav,
                                    activity
                                )
                            )
                        } else {
                            bottomNav.addOnLayoutChangeListener(
                                LayoutChangeHandler(
                                    3,
                                    activity
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
