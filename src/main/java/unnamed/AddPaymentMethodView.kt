package unnamed

import android.util.AttributeSet
import android.widget.FrameLayout
import com.stripe.android.view.AddPaymentMethodActivity

/**
 * A [FrameLayout] that allows the user to input information about their payment method.
 */
public abstract class AddPaymentMethodView public constructor(
    context: AddPaymentMethodActivity,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The [PaymentMethodCreateParams] built from the current input.
     */
    public abstract val createParams: PaymentMethodCreateParams?

    /**
     * @param isCommunicating whether the UI should show communication progress
     */
    public open fun setCommunicatingProgress(isCommunicating: Boolean): Unit = Unit
}
