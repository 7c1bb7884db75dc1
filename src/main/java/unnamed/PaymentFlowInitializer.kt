/*
 * Lazy initializer for PaymentFlowActivity, one Function0 whose type code picks which value invoke
 * builds. The values run from the launch args in the intent to a controller, the flow pages, the
 * payment config, the inflated view binding and the view pager. Several branches read other lazily
 * held values of the activity, so each depends on those values resolving and casting to the
 * expected types.
 */
package unnamed

import android.os.Parcelable
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout

import com.stripe.android.view.PaymentFlowActivity
import com.stripe.android.view.PaymentFlowViewPager

import kotlin.jvm.internal.Intrinsics

public class PaymentFlowInitializer(public val activity: PaymentFlowActivity, public val type: Int): ArityLambda(0), Function0<Any?> {
  public override fun invoke(): Any? {
    when (type) {
      0 -> {
        // The args must come in under the "extra_activity_args" extra; if it is missing,
        // IllegalArgumentException is thrown, and a parcelable of another class fails the cast.
        val parcelable: Parcelable? = activity.getIntent().getParcelableExtra("extra_activity_args")
        if (parcelable == null) {
          val message: String = "Required value was null.".toString()
          throw IllegalArgumentException(message)
        } else {
          return parcelable as PaymentSessionArgs
        }
      }
      1 -> return ActivityController(activity)
      2 -> {
        // The cast only forces M0 to resolve as PaymentSessionArgs, throwing ClassCastException
        // otherwise; the branch itself yields Unit.
        activity.M0.value as PaymentSessionArgs
        return Unit
      }
      3 -> {
        val shared = PaymentFlowPages.shared
        val code = PaymentFlowActivity.R0
        // The pages get the config and its allowed shipping countries, with a PaymentFlowCallback
        // of type 1 bound to the activity.
        val config = activity.K()
        val countries = activity.K().allowedShippingCountries
        val callback = PaymentFlowCallback(activity, 1)
        return PaymentFlowPages(activity, config, countries, callback)
      }
      4 -> return (activity.M0.value as PaymentSessionArgs).config
      5 -> {
        (activity.F0.value as ViewStub).setLayoutResource(com.ralletix.spareroomuk.R.layout.payment_flow_activity)
        val view = (activity.F0.value as ViewStub).inflate()
        val root = view as ViewGroup
        // A missing pager throws NullPointerException naming the resource, e.g. "Missing required
        // view with ID: " followed by the resource name of shipping_flow_viewpager.
        val pager = ViewFinder.findChild(root, com.ralletix.spareroomuk.R.id.shipping_flow_viewpager) as PaymentFlowViewPager?
        if (pager == null) {
          val message = "Missing required view with ID: " + root.getResources().getResourceName(com.ralletix.spareroomuk.R.id.shipping_flow_viewpager)
          throw NullPointerException(message)
        }
        // The inflated root is cast to FrameLayout, so the layout root has to be a FrameLayout.
        val layout = root as FrameLayout
        return PaymentFlowBinding(layout, pager)
      }
      6 -> {
        HashUtil.consume(activity.L0.value)
        val sessionData = (activity.M0.value as PaymentSessionArgs).sessionData
        Intrinsics.checkNotNullParameter(null, "customerSession")
        Intrinsics.checkNotNullParameter(sessionData, "paymentSessionData")
        throw NullPointerException()
      }
      else -> return (activity.J0.value as PaymentFlowBinding).viewPager
    }
  }
}
