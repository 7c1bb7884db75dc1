/*
 * Implements many unrelated configuration, parsing and factory interfaces in one class, where an
 * integer kind picks the result in the few members that branch on it. Most overrides return fixed
 * values, such as a retry limit, backoff, tag and group name, whatever the kind. The companion
 * holds prebuilt instances, a mutable current slot and static helpers. The helpers build default
 * padding, show a themed snackbar and turn a JSON array into strings, and they share no state with
 * the instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.Composable
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ralletix.spareroomuk.R
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONException
import androidx.compose.foundation.text.selection.SelectionAdjustment

/**
 * Only getTimeout, readValue and create read kind; every other override ignores it, so instances
 * differ just in those three.
 */
class SavedSearchKind(val kind: Int) : RetryConfig, AddressSource, FieldValidator2, ChannelConfig, BackoffConfig, TimeoutConfig, kotlin.coroutines.CoroutineContext.Key<Nothing>, ComposeContentSource, ReaderFunction, NotificationParser, LookupKey, ComponentFactory<Any> {
   override fun getRetryLimit(): Int {
      return 4
   }

   override fun getBackoffSeconds(): Double {
      return 10.0
   }

   override fun getTag(): String {
      return "com.ralletix.spareroomuk_savedSearch"
   }

   override fun createRequest(value: String): Coroutines2 {
      return ViewUtils2.build(this, value)
   }

   override fun getTimeout(): Double {
      // Kind 4 gives 1000.0; any other kind, such as 10, gives 10000.0.
      return when (this.kind) {
         4 -> 1000.0
         else -> 10000.0
      }
   }

   @Composable
   override fun provideEmpty(request: ContentRequest): ComposeContent {
      return EmptyContent.DEFAULT;
   }

   override fun readValue(bodyObj: Any?): Any {
      // The argument must be a ValueReader or the cast throws. Kind 5 closes the reader without
      // reading and yields Unit, kind 22 converts the value read to Double, and every other kind
      // converts it to Short.
      return when (this.kind) {
         5 -> {
            val reader = bodyObj as ValueReader
            reader.close()
            Unit
         }
         22 -> (bodyObj as ValueReader).read().toDouble()
         else -> (bodyObj as ValueReader).read().toShort()
      }
   }

   override fun getGroupName(): String {
      return "savedSearchGroup"
   }

   override fun parseNotification(holder: PayloadHolder): Any? {
      // The payload must be a Bundle or the cast throws; a missing notification_data entry yields
      // null rather than a payload.
      val intent = (holder.payload() as Bundle).getParcelable<Intent>("notification_data")
      return if (intent != null) NotificationPayload(intent) else null
   }

   override fun create(registry: ComponentContainer): Any {
      // Kind 10 looks up the Executor qualified by PrimaryExecutorTag; every other kind uses the
      // one qualified by SecondaryExecutorTag, and both are wrapped the same way.
      val executor = when (this.kind) {
         10 -> {
            val key: Qualified<Executor> = Qualified(PrimaryExecutorTag::class.java, Executor::class.java)
            registry.get(key) as Executor
         }
         else -> {
            val key: Qualified<Executor> = Qualified(SecondaryExecutorTag::class.java, Executor::class.java)
            registry.get(key) as Executor
         }
      }

      return ExecutorWrapper(executor)
   }

   companion object {
      /**
       * Mutable and nullable, starting as null, so readers must check it before use.
       */
      @JvmField
      var current: SavedSearchKind? = null
      /**
       * Prebuilt instances, each holding the kind given in its name.
       */
      @JvmField val variant1 = SavedSearchKind(1);
      @JvmField val variant2 = SavedSearchKind(2);
      @JvmField val variant3 = SavedSearchKind(3);
      @JvmField val variant4 = SavedSearchKind(4)
      @JvmField val variant5 = SavedSearchKind(5);
      @JvmField val variant6 = SavedSearchKind(6);
      @JvmField val variant7 = SavedSearchKind(7);
      @JvmField val variant8 = SavedSearchKind(8);
      @JvmField val variant9 = SavedSearchKind(9)
      @JvmField val variant10 = SavedSearchKind(10);
      @JvmField val variant11 = SavedSearchKind(11);
      @JvmField val variant12 = SavedSearchKind(12);
      @JvmField val variant14 = SavedSearchKind(14)
      @JvmField val variant15 = SavedSearchKind(15);
      @JvmField val variant16 = SavedSearchKind(16);
      @JvmField val variant17 = SavedSearchKind(17);
      @JvmField val variant18 = SavedSearchKind(18);
      @JvmField val variant19 = SavedSearchKind(19)
      @JvmField val variant20 = SavedSearchKind(20);
      @JvmField val variant21 = SavedSearchKind(21);
      @JvmField val variant22 = SavedSearchKind(22);
      @JvmField val variant23 = SavedSearchKind(23);
      /**
       * These four hold SelectionAdjustment values, typed as Any, rather than SavedSearchKind
       * instances.
       */
      @JvmField val wideVariant0: Any = SelectionAdjustment.None
      @JvmField val wideVariant1: Any = SelectionAdjustment.Word;
      @JvmField val wideVariant2: Any = SelectionAdjustment.Paragraph;
      @JvmField val wideVariant3: Any = SelectionAdjustment.CharacterWithWordAccelerate
      @JvmField val variant27 = SavedSearchKind(27)
      @JvmField val variant28 = SavedSearchKind(28)
      @JvmField val variant29 = SavedSearchKind(29)

      @JvmStatic
      fun defaultPadding(): PaddingSpec = PaddingSpec(
         Spacing.horizontal,
         Spacing.top,
         Spacing.horizontal,
         0
      )

      @JvmStatic
      fun showSnackbar(rootView: View, message: CharSequence, actionText: CharSequence? = null, actionListener: View.OnClickListener? = null, indefinite: Boolean = false) {
         // Indefinite passes -2 as the duration, otherwise 0; the value goes unchanged to
         // AppSnackbar.make.
         val duration = if (indefinite) -2 else 0
         val snackbar: AppSnackbar = AppSnackbar.make(rootView, message, duration)
         val layout = snackbar.view as android.view.ViewGroup
         // The action area is touched only when both text and listener are given, and the first
         // child of the snackbar view must be a SnackbarContentLayout or the cast throws.
         if (actionText != null && actionListener != null) {
            val actionView = (layout.getChildAt(0) as SnackbarContentLayout).actionView
            // Non-empty text shows the action view and wraps the listener in a ClickWrapper with
            // the snackbar; empty text hides the view and clears both its click listener and the
            // snackbar action.
            if (!TextUtils.isEmpty(actionText)) {
               snackbar.setAction(actionText, actionListener)
               actionView.visibility = View.VISIBLE
               actionView.text = actionText
               actionView.setOnClickListener(ClickWrapper(snackbar, 14, actionListener))
            } else {
               actionView.visibility = View.GONE
               actionView.setOnClickListener(null as View.OnClickListener?)
               snackbar.setAction(null, null)
            }

            actionView.setTextColor(ThemeColors.resolve(rootView, R.color.pizzaz_to_carrot_orange))
         }

         // Background tint and message color are applied on every call, whether or not an action
         // was set, before the snackbar is shown.
         layout.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.resolve(rootView, R.color.mineshaft_to_mirage)))
         (layout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(ThemeColors.resolve(rootView, R.color.white_to_alice_blue))
         snackbar.show()
      }

      @JvmStatic
      @Throws(JSONException::class)
      fun toStringList(array: JSONArray?): List<String> {
         val list: List<String>
         // A null array yields an empty list instead of throwing. Otherwise each index from 0 to
         // length minus one is read with getString, so three entries are read at 0, 1 and 2, and
         // any JSONException from getString reaches the caller.
         if (array != null) {
            val range = 0 until array.length()
            val strings = ArrayList<String>(CollectionUtils4.sizeOrDefault(range))
            val iterator = range.iterator()

            while (iterator.hasNext()) {
               strings.add(array.getString(iterator.nextInt()))
            }

            list = strings
         } else {
            list = emptyList()
         }

         return list
      }
   }
}
