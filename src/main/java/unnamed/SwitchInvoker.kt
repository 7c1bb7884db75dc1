/*
 * SwitchInvoker implements a one-argument function whose behaviour is fixed by kind at
 * construction: values 0 to 18 each select a branch, and any other value falls to the scaffold
 * reset. Each branch casts target, and usually p0, to one expected type, so a mismatch throws
 * ClassCastException. Most branches start work on a view model or update a view and return Unit.
 * Kinds 5, 6 and 12 return computed values: a mapped list, a Boolean and a colour.
 */
package unnamed

import android.graphics.Path
import com.ralletix.viewmodel.FilterViewModel
import android.view.View
import android.widget.ImageView

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.EmailSignInFragment
import com.ralletix.ui.screen.PictureGalleryFragment
import com.ralletix.ui.screen.SettingsFragment
import com.ralletix.ui.widget.LoadingImageView
import com.ralletix.ui.widget.ProfilePhotoView

import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.math.min
import com.ralletix.model.business.interests.Interest
import com.ralletix.model.business.Picture
import com.ralletix.model.business.interests.DraftInterests

/**
 * target is the object every branch acts on; kind never changes, so one instance always runs the
 * same branch.
 */
class SwitchInvoker(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                // Both the fragment's view and the toggle lookup can be null, and the
                // accessibility delegate is set only when the toggle is found.
                val view = (target as androidx.fragment.app.Fragment).view?.findViewById<View>(R.id.month_navigation_fragment_toggle)
                if (view != null) {
                    androidx.core.view.ViewCompat.setAccessibilityDelegate(view, ViewTask(11, view))
                }
                Unit
            }

            1 -> {
                val fragment = target as EmailSignInFragment
                // The consumed event value is cast to a nullable SignInResult, and the sign-in
                // task is launched only when it is not null.
                val result = (p0 as ConsumableEvent).consume() as SignInResult?
                if (result != null) {
                    val handler = fragment.signInViewModel.signInHandler
                    handler.launchAction(ScopedTask(result, handler, null, 12))
                }
                Unit
            }

            2 -> {
                val viewModel = target as SelectionViewModel
                viewModel.submit(ScopedTask(viewModel, p0 as List<*>, null, 19))
                Unit
            }

            3 -> {
                val viewModel = target as ChoiceViewModel
                viewModel.dispatch(ResultTask(p0 as DialogResult, viewModel, null, 13))
                Unit
            }

            4 ->
                run {
                    // One animation frame of a ripple highlight. For example, with progress 0.5
                    // and maxRadius 100 the radius becomes 50, ringAlpha becomes 0.75 of the base
                    // fill alpha, strokeAlpha becomes 191, and shadowAlpha stays 0.
                    val progress: Float = (p0 as Float)
                    val holder: SaveSearchHighlightController = target as SaveSearchHighlightController
                    val newRadius = holder.maxRadius * progress
                    // This must be computed before radius is overwritten, because it compares the
                    // new radius with the previous frame's radius to tell growing from shrinking.
                    val expanding = newRadius > holder.radius
                    val baseFillAlpha = holder.maxAlpha * 255f
                    // Update ripple radius based on animation progress
                    holder.radius = newRadius
                    // Ring alpha ramps up with progress, capped at its base value
                    holder.ringAlpha = min(baseFillAlpha, progress * 1.5f * baseFillAlpha).toInt()
                    // Update the clip path to reflect the current radius
                    holder.path.apply {
                        reset()
                        addCircle(
                            holder.center[0].toFloat(),
                            holder.center[1].toFloat(),
                            holder.radius,
                            Path.Direction.CW,
                        )
                    }
                    // Stroke alpha ramps up over the first two thirds, then stays opaque
                    holder.strokeAlpha = min(255f, progress * 1.5f * 255f).toInt()
                    // Animate fill alpha
                    holder.fillAlpha =
                        if (expanding) {
                            holder.baseAlpha * min(1f, progress * 1.5f) // fade in fill first
                        } else {
                            holder.baseAlpha * progress // normal fade out
                        }
                    // The multiply applies to the current width, so it compounds across frames:
                    // collapsing frames at 0.8 and then 0.6 leave 0.48 of the starting width.
                    if (!expanding) {
                        // Shrink stroke while collapsing
                        holder.strokeWidth *= progress
                    }
                    // Shadow fades in over the last 30% of the animation only
                    val shadowProgress = if (progress < 0.7f) 0f else (progress - 0.7f) / 0.3f
                    // For example, progress 0.85 gives shadowProgress 0.5 and shadowAlpha 127, and
                    // progress 1 gives 255.
                    holder.shadowAlpha = (shadowProgress * 255f).toInt()
                    // Redraw view with updated path, ringAlpha, and shadow alpha
                    holder.invalidate()
                    // invalidateOutline makes the view rebuild its outline, which is what draws
                    // the shadow, in step with the new path.
                    holder.invalidateOutline()
                }

            5 ->
                ListItemMapper.mapItems(p0 as List<*>, false, false)

            6 ->
                ((target as DraftInterests).current() as Iterable<*>)
                    .map { (it as Interest).key() }
                    .contains((p0 as Interest).key())

            7 -> {
                val viewModel = (target as UserInterestsViewModel).conversationsDao
                val query = p0 as String
                // Pending work is cancelled before a new QueryTask for this query is launched with
                // its own failure handler.
                viewModel.cancelPending()
                val task = QueryTask(viewModel, query, null, 10)
                viewModel.launch(block = TaskWrapper(task, null, 1), onError = FailureHandler(2))
                Unit
            }

            8 -> {
                // Passing resource 0 to setBackgroundResource removes the background; the loading
                // image then has its animation cleared and is hidden.
                val view = target as LoadingImageView
                (view.binding.imgBackground as ImageView).setBackgroundResource(0)
                val binding = view.binding
                (binding.imgLoadingPhoto as ImageView).clearAnimation()
                val imgLoadingPhoto = binding.imgLoadingPhoto as ImageView
                imgLoadingPhoto.hide()
                Unit
            }

            9 -> {
                (target as BindingHolder).refresh()
                Unit
            }

            10 -> {
                (target as RequestTracker).currentCall = p0 as PendingCall
                Unit
            }

            11 -> {
                val viewModel = target as FilterViewModel
                val task = RefreshTask(viewModel, null, 18)
                viewModel.launch(block = TaskWrapper(task, null, 7))
                Unit
            }

            12 -> {
                val fragment = target as PictureGalleryFragment
                // Returns the palette colour recorded for the picture's large URL. The default
                // advert colour is used when the position has no item, the URL is null or no
                // colour was recorded.
                val picture = fragment.picturesAdapter.getItemOrNull(p0 as Int) as Picture?
                val url = picture?.largeUrl
                fragment.paletteHelper.entries[url]?.color ?: fragment.defaultAdvertColor
            }

            13 -> {
                val viewModel = target as DialogResultViewModel
                // A confirmed result starts background work on the io dispatcher without
                // cancelling anything. Each other listed result cancels pending work first and
                // then runs a ResultActionTask, and any other result type does nothing.
                when (p0) {
                    is ConfirmedResult -> {
                        viewModel.coroutineScope.launch(
                            viewModel.dispatchers.io,
                            block = BackgroundResultTask(viewModel, null),
                        )
                    }

                    is DismissedResult -> {
                        viewModel.cancelPending()
                        viewModel.runAction(ResultActionTask(viewModel, null, 7))
                    }

                    is CancelledResult -> {
                        viewModel.cancelPending()
                        viewModel.runAction(ResultActionTask(viewModel, null, 3))
                    }

                    is PrimaryActionResult -> {
                        viewModel.cancelPending()
                        viewModel.runAction(ResultActionTask(viewModel, null, 0))
                    }

                    is SecondaryActionResult -> {
                        viewModel.cancelPending()
                        viewModel.runAction(ResultActionTask(viewModel, null, 2))
                    }
                }
                Unit
            }

            14 -> {
                (target as ProfilePhotoView).setPlaceholderVisible(
                    visible = true,
                )
                Unit
            }

            15 -> {
                val viewModel = (target as QuerySubmitHandler).viewModel
                val query = p0 as String
                viewModel.cancelPending()
                val task = ActionTask(viewModel, query, null, 19)
                viewModel.launch(block = TaskWrapper(task, null, 26), onError = FailureHandler(1))
                Unit
            }

            16 -> {
                val fragment = target as SettingsFragment
                // Only the settings menu id enqueues navigation to the settings screen; any other
                // id is ignored.
                if (p0 as Int == R.id.settings) {
                    val settingsViewModel = fragment.settingsViewModel
                    val id = ScreenId(SettingsDestination)
                    val filterViewModel = settingsViewModel.filterViewModel
                    filterViewModel.enqueue(ActionTask(id, filterViewModel, null, 23))
                }
                Unit
            }

            17 -> {
                // Emits one lazy item per label with no stable key; ListLookup is passed in the
                // contentType slot, and ChipContent renders the chip at each index.
                val list = (target as ListOfChips).labels
                (p0 as LazyListScope).items(
                    list.size,
                    null,
                    ListLookup(16, list),
                    composableLambdaInstance(-632812321, true, ChipContent(3, list)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            18 -> {
                val viewModel = target as ResultConsumerViewModel
                // p0 must be a DialogResult, and it is handed to the view model wrapped in a task.
                viewModel.handle(ResultDispatchTask(p0 as DialogResult, viewModel, null, 4))
                Unit
            }

            else -> {
                (target as RefreshableViewModel).scaffoldState(
                    isRefreshing = false,
                    isBlocking = false,
                )
                Unit
            }
        }
}
