package unnamed

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AccountFragment
import com.ralletix.ui.screen.LoginForgottenPasswordFragment
import com.ralletix.ui.screen.ManageVideoFragment
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.ui.screen.SettingsFragment
import unnamed.BaseBottomSheetFragment as BottomSheetBase

/**
 * One listener class serves many screens: `kind` selects the branch, and `target` must be the type
 * that branch casts to, or the click throws ClassCastException.
 */
class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as AboutYouFragment
                // Runs on every click in this branch, before the item is looked up, even when no
                // item branch matches.
                fragment.clearList(null)
                // fails fast if the adapter has not been initialised yet
                fragment.adapter
                // The lookup may return null; a null item matches no branch below, so the click
                // does nothing more.
                val listItem = ListAdapter.findItemForView(view) as AboutSeekersListItem?
                val item = listItem?.id
                when (item) {
                    is AgeItem -> {
                        val viewModel = fragment.viewModel.delegate
                        viewModel.launch(FilterBuilderLambda(viewModel, 5))
                    }

                    is OccupationItem -> {
                        val viewModel = fragment.viewModel.delegate
                        viewModel.launch(FilterBuilderLambda(viewModel, 1))
                    }

                    is OptionsItem -> {
                        val viewModel = fragment.viewModel.delegate
                        viewModel.launch(FilterBuilderLambda(viewModel, 2))
                    }

                    is TagItem -> {
                        // The tag's payload decides delete versus edit; a missing tag or any other
                        // payload leaves the click without effect.
                        val tag = view.getTag(R.id.item_tag)
                        val tagged = tag as? ActivityResult
                        val action = tagged?.payload
                        if (action is DeleteAction) {
                            val viewModel = fragment.viewModel.delegate
                            viewModel.launch(FilterBuilderLambda(viewModel, 4))
                        } else if (action is EditAction) {
                            val viewModel = fragment.viewModel.delegate
                            viewModel.launch(FilterBuilderLambda(viewModel, 3))
                        }
                    }

                    is AddItem -> {
                        // Opens NavHostActivity with fresh, empty NavArgs under the "args" extra.
                        val args = InterestsArgs()
                        val activity = fragment.requireActivity()
                        val intent = Intent(activity, NavHostActivity::class.java)
                        intent.putExtra("args", args)
                        fragment.startActivity(intent)
                    }

                    is ClearItem -> {
                        val viewModel = fragment.viewModel.delegate
                        viewModel.launch(FilterBuilderLambda(viewModel, 0))
                    }

                    is SaveItem -> {
                        val viewModel = fragment.viewModel.delegate
                        viewModel.launch(FilterBuilderLambda(viewModel, 7))
                    }

                }
            }

            1 -> {
                val fragment = target as AccountFragment
                val adapter = fragment.adapter
                val listItem = (ListAdapter.findItemForView(view) as AccountItem?)
                if (listItem != null) {
                    val item = listItem.id
                    // For this item only the two buttons act; a click on any other view returns
                    // without dispatching the item.
                    if (item is NoOpHandler2) {
                        val id = view.id
                        if (id == R.id.btnPrimary) {
                            val args = ModePair(TimeOption, null)
                            val sheet: BottomSheetBase = OnboardingBottomSheet()
                            sheet.putArgs(args, null)
                            // Both buttons show the sheet under the same tag, differing only in
                            // the target passed as the args.
                            sheet.show(fragment, "OnboardingBottomSheetTag")
                            return
                        }
                        if (id == R.id.btnSecondary) {
                            val args = ModePair(DateOption, null)
                            val sheet: BottomSheetBase = OnboardingBottomSheet()
                            sheet.putArgs(args, null)
                            sheet.show(fragment, "OnboardingBottomSheetTag")
                            return
                        }
                        return
                    }
                    // Every item type other than NoOpHandler2 is handed to the view model
                    // unchanged.
                    val viewModel = fragment.getViewModel()
                    viewModel.dispatch(item)
                }
            }

            2 -> {
                val presenter = target as ViewPresenter
                val input = presenter.input
                if (input != null) {
                    // The presenter is refreshed only when an input exists; a null text is skipped
                    // without clearing.
                    input.text?.clear()
                    presenter.refresh()
                }
            }

            3 -> {
                val holder = target as FocusStateHolder
                holder.reset()
            }

            4 -> {
                val controller = target as SaveSearchHighlightController
                // Clicks are ignored unless a touch is being tracked.
                if (!controller.isTracking) return
                val rect = controller.hitRect
                // Touch coordinates are truncated to Int before the distance is measured.
                val inInnerDeleteTarget =
                    SaveSearchHighlightController.distance(
                        rect.centerX(), rect.centerY(),
                        controller.touchX.toInt(), controller.touchY.toInt()
                    ) <= controller.innerRadius
                val pos = controller.anchor
                val inAnchorCircle =
                    SaveSearchHighlightController.distance(
                        pos[0], pos[1],
                        controller.touchX.toInt(), controller.touchY.toInt()
                    ) <= controller.outerRadius
                val helper = controller.helper
                // The inner target is checked first, so a touch inside both circles counts as the
                // inner target. Inside only the anchor circle, tracking continues; anywhere else,
                // it stops.
                if (inInnerDeleteTarget) {
                    controller.isTracking = false
                    SaveSearchHighlightController.applyState(controller, isActive = true, brightness = 2)
                } else if (inAnchorCircle) {
                    SaveSearchHighlightController.applyState(controller, isActive = false, brightness = 3)
                } else {
                    controller.isTracking = false
                    SaveSearchHighlightController.applyState(controller, isActive = false, brightness = 3)
                }
            }

            5 -> {
                val fragment = target as LoginForgottenPasswordFragment
                fragment.resetPassword()
            }

            6 -> {
                val fragment = target as ManageVideoFragment
                // fails fast if the adapter has not been initialised yet
                fragment.adapter
                val listItem = (ListAdapter.findItemForView(view) as ThreadItem?)
                val item = listItem?.id
                when (item) {
                    is RecordVideoItem -> {
                        val recordVideoPermissions = fragment.recordVideoPermissions
                        val callback = PermissionGrantedCallback(fragment, 1)
                        recordVideoPermissions.request(fragment.documentLauncher, callback)
                    }

                    is GalleryVideoItem -> {
                        val launcher = fragment.galleryLauncher
                        try {
                            launcher.launch("video/*")
                        } catch (e: Exception) {
                            AnalyticsEventBus.recordNonFatal("pickVideoFromGallery", e)
                            fragment.showMessage(fragment.getString(R.string.no_gallery_apps))
                        }
                    }

                    else -> {
                        // Any other item, including null, falls through to dispatch by button id;
                        // unknown ids do nothing.
                        val id = view.id
                        if (id == R.id.btnCancel) {
                            val viewModel = fragment.advertsViewModel.repository
                            // Cancel and Delete reset the view model before launching; Retry does
                            // not.
                            viewModel.reset()
                            viewModel.launch(SuspendInvokeLambda(viewModel, null, 0))
                            return
                        }
                        if (id == R.id.btnRetry) {
                            val viewModel = fragment.advertsViewModel.repository
                            viewModel.launch(SuspendInvokeLambda(viewModel, null, 3))
                            return
                        }
                        if (id == R.id.btnDelete) {
                            val viewModel = fragment.advertsViewModel.repository
                            viewModel.reset()
                            viewModel.launch(SuspendInvokeLambda(viewModel, null, 1))
                            return
                        }
                        return
                    }
                }
            }

            7 -> {
                val fragment = target as ToggleFragment
                // Enabled state comes from the current selection and is set before the toggle
                // changes.
                fragment.applyButton.isEnabled = fragment.getFilterState().selection != null
                fragment.toggleView.toggle()
                // Flips between 1 and 0; any value other than 1 becomes 1.
                fragment.toggleState = if (fragment.toggleState == 1) 0 else 1
                fragment.updateToggle(fragment.toggleView)
                fragment.refresh()
            }

            8 -> {
                val holder = target as PasswordInputHolder
                val textView = holder.textView
                if (textView != null) {
                    // Saved before the transformation method changes, because changing it can move
                    // the cursor. A negative value means no selection, so nothing is restored.
                    val selectionEnd = textView.getSelectionEnd()
                    val current = holder.textView
                    // Masked text becomes plain; anything else, including no method, becomes
                    // masked.
                    if (current != null && current.getTransformationMethod() is PasswordTransformationMethod) {
                        holder.textView!!.setTransformationMethod(null)
                    } else {
                        holder.textView!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        holder.textView!!.setSelection(selectionEnd)
                    }
                    holder.refresh()
                }
            }

            9 -> {
                val fragment = target as BidRankingFragment
                fragment.close()
            }

            10 -> {
                val fragment = target as RatingDialogFragment
                // Cleared before close() so this dismissal is not tracked separately from the
                // rating.
                fragment.trackOnDismiss = false
                fragment.trackRating(ScreenEvent3.RATED)
                val eventsDao = fragment.eventsDao
                // The app is marked as rated before the store opens, whatever happens there.
                eventsDao.markAppRated()
                val appRating = fragment.ratingHelper
                appRating.openPlayStore()
                fragment.close()
            }

            else -> {
                // Handles every kind not listed above, including negative values.
                val fragment = target as SettingsFragment
                // fails fast if the adapter has not been initialised yet
                fragment.adapter
                val listItem = (ListAdapter.findItemForView(view) as SettingsListItem?)
                if (listItem != null) {
                    val id = listItem.id
                    // Items without an id are ignored.
                    if (id != null) {
                        val value = fragment.settingsViewModel
                        val viewModel = value
                        viewModel.runInBackground(ActionHandlerLambda(id, viewModel, null, 23))
                    }
                }
            }
        }
    }
}
