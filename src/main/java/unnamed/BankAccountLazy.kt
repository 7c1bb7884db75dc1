/*
 * Supplies a value for CollectBankAccountActivity chosen by kind: kind 0 gives the SearchItem from
 * the launch intent's args extra, kind 1 gives a SearchItem read from the activity, and any other
 * kind gives a ViewModelFactory3 built over a kind-1 lookup.
 */
package unnamed

import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity

internal class BankAccountLazy(activity: CollectBankAccountActivity, kind: Int) :
	LambdaBase(0), kotlin.jvm.functions.Function0<Any?> {
	val activity: CollectBankAccountActivity = activity
	val kind: Int = kind

	override fun invoke(): Any? =
		when (this.kind) {
			0 -> this.activity.getIntent()
				.getParcelableExtra("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_args") as SearchItem?

			1 -> this.activity.D0.value as SearchItem?
				?: throw IllegalArgumentException("Required value was null.".toString())

			else -> ViewModelFactory3(BankAccountLazy(this.activity, 1))
		}

}
