/*
 * Packs many unrelated single-argument callbacks into one function object. invoke picks a body by
 * id and casts p1 and captured to the types that body expects, so a wrong pairing throws
 * ClassCastException. Most bodies return Unit; ids 4, 22, 26 and 28 return Boolean tests, 5
 * returns a label string and 27 returns an ErrorMessage. Ids 6 to 20 each hand the captured object
 * to a different AnalyticsListener method. Any id not matched, including negative ones and those
 * above 28, runs the date-picker body.
 */
package unnamed

import com.ralletix.ui.screen.AuthenticationBottomSheet
import com.ralletix.model.business.AlertFrequency
import com.ralletix.model.business.AlertFrequency.Daily as OnceDailyFrequency
import com.ralletix.model.business.AlertFrequency.Every2days as EveryOtherDayFrequency

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

import androidx.compose.ui.platform.ComposeView

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ConversationListFragment

import java.time.Instant
import java.time.ZoneOffset

import kotlin.NoWhenBranchMatchedException
import com.ralletix.model.business.PendingPhoto

/**
 * Single-argument callback that runs one of several bodies, chosen by [id], against [captured].
 */
class LambdaDispatcher2(val id : Int, val captured : Any?) : (Any?) -> Any? {

  override fun invoke(p1 : Any?) : Any? {
    when (id) {
      0 -> {
        // A null list is allowed here and is passed on unchanged to SearchFormEffects.
        val list = p1 as List<*>?
        captured as AboutSeekersViewModel
        captured.launch(SearchFormEffects(captured, list, null, 2) as suspend () -> Unit)
        return Unit
      }

      1 -> {
        // The result is never read; the cast only checks its type before the click is replayed on
        // the bound ComposeView.
        p1 as ActivityResult
        captured as ComposeViewHolder2
        captured.onClick.onClick(captured.binding.composeView as ComposeView)
        return Unit
      }

      2 -> {
        p1 as LocationResult
        captured as AddressViewModel2
        captured.launchInScope(SearchFormEffects(p1, captured, null, 12))
        return Unit
      }

      3 -> {
        p1 as LocationEvent?
        captured as BaseScreenFragment
        val stream = captured.eventStream
        val lifecycleOwner = captured.viewLifecycleOwner
        // Each call adds another ObserverDispatcher with id 3 under viewLifecycleOwner; p1 is only
        // type-checked.
        stream.events.observe(lifecycleOwner, ObserverDispatcher(3, captured))
        return Unit
      }

      4 -> {
        // Matches the photo with the same id
        p1 as PendingPhoto
        captured as PendingPhoto
        return p1.id == captured.id
      }

      5 -> {
        p1 as AlertFrequency
        captured as AdvertFormFields
        // Each of the three known frequencies maps to its string resource; any other
        // AlertFrequency subtype throws NoWhenBranchMatchedException.
        val label = when (p1) {
          is InstantFrequency -> captured.getString(R.string.instant)
          is OnceDailyFrequency -> captured.getString(R.string.once_daily)
          is EveryOtherDayFrequency -> captured.getString(R.string.every_other_day)
          else -> {
            throw NoWhenBranchMatchedException()
          }
        }
        return label
      }

      6 -> {
        // From here through id 20 every body has this shape: the listener is the argument, and the
        // captured object goes to one tracking method.
        p1 as AnalyticsListener
        captured as Event
        p1.onEvent(captured)
        return Unit
      }

      7 -> {
        p1 as AnalyticsListener
        captured as SessionEvent2
        p1.onSessionEvent(captured)
        return Unit
      }

      8 -> {
        p1 as AnalyticsListener
        captured as ActionHitBuilder
        p1.trackLoginAccount(captured)
        return Unit
      }

      9 -> {
        p1 as AnalyticsListener
        captured as DependencyHolder
        p1.onDependency(captured)
        return Unit
      }

      10 -> {
        p1 as AnalyticsListener
        captured as ScreenEvent3
        p1.trackScreenEvent(captured)
        return Unit
      }

      11 -> {
        p1 as AnalyticsListener
        captured as Event
        p1.onEventTracked(captured)
        return Unit
      }

      12 -> {
        p1 as AnalyticsListener
        captured as Activity
        p1.trackActivityScreen(captured)
        return Unit
      }

      13 -> {
        p1 as AnalyticsListener
        captured as Event
        p1.onAdvertEvent(captured)
        return Unit
      }

      14 -> {
        p1 as AnalyticsListener
        captured as PriceCalculator
        p1.trackRegistration(captured)
        return Unit
      }

      15 -> {
        p1 as AnalyticsListener
        captured as DependencyHolder
        p1.onDependencyChanged(captured)
        return Unit
      }

      16 -> {
        p1 as AnalyticsListener
        captured as Event
        p1.onEventLogged(captured)
        return Unit
      }

      17 -> {
        p1 as AnalyticsListener
        captured as Event
        p1.onEventFired(captured)
        return Unit
      }

      18 -> {
        p1 as AnalyticsListener
        captured as EnumBase
        p1.logCustomEvent(captured)
        return Unit
      }

      19 -> {
        p1 as AnalyticsListener
        captured as AdvertEvent
        p1.logFilterMapsRadius(captured)
        return Unit
      }

      20 -> {
        p1 as AnalyticsListener
        captured as Event
        p1.onEventRecorded(captured)
        return Unit
      }

      21 -> {
        p1 as LimitedSource
        captured as AuthenticationBottomSheet
        // next() is called exactly once; only a BiometricAuthSuccess leads to authenticate with
        // its password, and any other result is dropped.
        val useContentResult = p1.next()
        if (useContentResult is BiometricAuthSuccess) {
          captured.authenticate(useContentResult.password)
        }
        return Unit
      }

      22 -> {
        p1 as KeyedJob
        captured as ActivityResult
        // Matches a job whose key equals the captured ActivityResult, compared with equals rather
        // than identity.
        return p1.key == captured
      }

      23 -> {
        p1 as Drawable
        captured as ImageHolder
        // The drawable itself is ignored; only the holder's ready flag changes.
        captured.ready = true
        return Unit
      }

      24 -> {
        p1 as Placeholder
        captured as BoostsViewModel
        captured.runAction(ActionContinuation(p1, captured, null, 7))
        return Unit
      }

      25 -> {
        captured as ConversationViewModel
        // p1 is ignored. The draft is saved and ConversationJob started only with a PersistedDraft
        // and an available session; any exception from either is caught and discarded, and Unit is
        // returned in every case.
        kotlin.runCatching {
          if (captured.draft.relax is PersistedDraft && captured.sessionManager.isAvailable) {
            captured.saveDraft()
            captured.runInScope(ConversationJob(captured, null, 0))
          }
        }
        return Unit
      }

      26 -> {
        p1 as GroupItem2
        captured as ConversationListFragment
        // Keeps every item except DialogHeader and Shape ones; for example a DialogHeader gives
        // false and is filtered out.
        return !(p1 is DialogHeader || p1 is Shape)
      }

      27 -> {
        p1 as Throwable
        captured as SheetHandler
        // The throwable's own message is not used; the text is always the failed-to-save-notes
        // string.
        val message = (captured.state as AuthErrorMapper).getString(R.string.failed_to_save_notes)
        return ErrorMessage(message)
      }

      28 -> {
        p1 as ResolveInfo
        captured as PackageManager
        val intent = Intent()
        // Asks whether the package p1 resolved to also exports a Custom Tabs service. Tiramisu and
        // above use the flags-object overload, older versions the int overload, both with no
        // flags, and any non-null match gives true.
        intent.setAction("android.support.customtabs.action.CustomTabsService")
        intent.setPackage(p1.activityInfo.packageName)
        val service = if (SdkChecks.isTiramisuOrAbove()) {
          captured.resolveService(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
          captured.resolveService(intent, 0)
        }
        return service != null
      }

      else -> {
        p1 as Long
        captured as DatePickerFragment
        // The millis are read at UTC, so the chosen day does not shift with the device time zone.
        val selectedDate = Instant.ofEpochMilli(p1)
          .atZone(ZoneOffset.UTC)
          .toLocalDate()
        val viewModel = captured.viewModel
        // Throws NullPointerException when the dialog has no arguments.
        val args = captured.dialogArgs!!
        // trySend does not suspend and its result is ignored, so an action the channel cannot
        // accept is dropped.
        viewModel.actions.trySend(SetDateAction(SelectedDate(args.parent, selectedDate)))

        return Unit
      }
    }
  }
}
