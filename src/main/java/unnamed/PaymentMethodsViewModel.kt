/*
 * Android view model for the payment methods screen. It keeps the source object and a mutable
 * default tag, builds a set of allowed element names from the Google Pay flag, and creates the
 * live data for state and one-off events. It also reads Resources and builds a PreferenceStore
 * from the application at construction.
 */
package unnamed

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel

public class PaymentMethodsViewModel(application: Application, source: Any?, defaultTag: String?, useGooglePay: Boolean): AndroidViewModel(application) {
  public val source: Any? = source
  public var defaultTag: String? = defaultTag
  public val allowedElements: Set<*>
  public val eventFlow: MutableLiveData<Any?>
  public val preferences: PreferenceStore
  public val resources: Resources

  public val stateFlow: MutableLiveData<Any?>

  init {
    resources = application.getResources()
    preferences = PreferenceStore(application)
    // With useGooglePay true the set is {"PaymentSession", "PaymentMethodsActivity"}; otherwise
    // the null entry is dropped and only "PaymentMethodsActivity" remains.
    this.allowedElements = arrayOf(if (useGooglePay) "PaymentSession" else null, "PaymentMethodsActivity").filterNotNull().toSet()
    this.stateFlow = MutableLiveData()
    this.eventFlow = MutableLiveData()
  }
}
