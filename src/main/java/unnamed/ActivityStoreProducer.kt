/*
 * Returns one value read from a ComponentActivity, picked by a case index fixed at construction,
 * so one no-argument function class can act as several producers. Each call reads the activity
 * again and caches nothing.
 */
package unnamed

import androidx.activity.ComponentActivity

class ActivityStoreProducer(
    private val activity: ComponentActivity,
    private val caseIndex: Int,
) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Indexes 4, 7 and 10 call d(). Of the other indexes up to 17, even ones give the store
        // and odd ones the extras. Any index above 17, or a negative one, falls to the extras:
        // index 16 and index 40 both give the extras.
        return when (caseIndex) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.d()
            5 -> activity.viewModelStore
            6 -> activity.defaultViewModelCreationExtras
            7 -> activity.d()
            8 -> activity.viewModelStore
            9 -> activity.defaultViewModelCreationExtras
            10 -> activity.d()
            11 -> activity.viewModelStore
            12 -> activity.defaultViewModelCreationExtras
            13 -> activity.viewModelStore
            14 -> activity.defaultViewModelCreationExtras
            15 -> activity.viewModelStore
            16 -> activity.defaultViewModelCreationExtras
            17 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
