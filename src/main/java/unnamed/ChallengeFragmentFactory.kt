/*
 * Lets the fragment manager build the challenge fragment with the constructor arguments this
 * factory holds, while every other class name falls back to the default FragmentFactory behavior.
 */
package unnamed

internal class ChallengeFragmentFactory(
     private val uiCustomization: ParcelableState2,
     private val transactionTimer: TransactionTimeout,
     private val errorRequestExecutor: JsonRequestSender,
     private val errorReporter: ErrorReporter,
     private val challengeActionHandler: ChallengeActionHandler,
     private val cancelHandler: UiType?,
     private val intentData: IntentData,
     private val workContext: CoroutineContext2
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // Matches the fully qualified class name, so any other fragment class takes the
            // default branch; workContext is passed by name rather than by position.
            ChallengeFragment::class.java.name -> ChallengeFragment(
                uiCustomization,
                transactionTimer,
                errorRequestExecutor,
                errorReporter,
                challengeActionHandler,
                cancelHandler,
                intentData,
                workContext = workContext
            )
            else -> super.instantiate(classLoader, className)
        }
    }
}
