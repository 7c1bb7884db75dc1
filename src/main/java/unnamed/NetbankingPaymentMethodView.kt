/*
 * A payment-method form that lists every Bank in a RecyclerView and turns the chosen row into
 * netbanking create params.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralletix.spareroomuk.R
import com.stripe.android.view.AddPaymentMethodActivity
import com.stripe.android.model.PaymentMethodCreateParams

internal class NetbankingPaymentMethodView @JvmOverloads internal constructor(
    activity: AddPaymentMethodActivity,
) : AddPaymentMethodView(activity, null, 0) {

    /**
     * The list is Bank.values() in enum order, and getCreateParams relies on that order to map a
     * row index back to a bank.
     */
    private val adapter = NetbankingAdapter(
        ThemeColors3(activity),
        Bank.values().toList(),
        CallbackDispatcher2(2, this)
    )

    private var selectedIndex: Int? = null

    init {
        val viewBinding = PaymentsWalletOptions.inflate(activity.layoutInflater, this)

        id = R.id.stripe_payment_methods_add_netbanking

        viewBinding.recyclerView.apply {
            adapter = this@NetbankingPaymentMethodView.adapter

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)

            itemAnimator = ListItemAnimator()
        }

        // restore selected state
        selectedIndex?.let { index ->
            adapter.setSelectedItem(index)
        }
    }

    override fun getCreateParams(): PaymentMethodCreateParams? {
        // With no selected row the form returns null. Otherwise the row index picks the bank, so
        // row 2, for example, becomes the third bank's code.
        return if (adapter.selectedIndex != RecyclerView.NO_POSITION) {
            val bank = Bank.values()[adapter.selectedIndex]

            PaymentMethodCreateParams.create(
                Netbanking2(
                    bank = bank.code,
                )
            )
        } else {
            null
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
