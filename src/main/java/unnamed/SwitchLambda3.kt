/*
 * One Function1 class packs many small, unrelated one-argument bodies and chooses one by the
 * clusterItemClickListener index given at construction. The companion holds the shared instances
 * LAMBDA_0 to LAMBDA_29, each index matching its name. Most branches cast their argument first, so
 * a wrong type throws ClassCastException and null throws NullPointerException. Branches 4, 10 and
 * 21 never throw, since they only return the argument or test its type.
 */
package unnamed

import com.google.android.material.chip.Chip
import kotlin.Pair
import kotlin.Unit

/**
 * clusterItemClickListener is a plain Int branch index, fixed at construction and read on every
 * invoke.
 */
class SwitchLambda3(arity: Int, @JvmField val clusterItemClickListener: Int) : Function1<Any?, Any?>, LambdaBase(arity) {
    override fun invoke(p1: Any?): Any? {
        when (clusterItemClickListener) {
            0 -> {
                // Branches 0–3, 9, 11, 19, 22, 23, 27, 28 and the else case only cast and return
                // Unit, acting as no-ops that still reject a wrong argument type.
                p1 as LayoutResult
                return Unit
            }

            1 -> {
                p1 as ScopeReceiver
                return Unit
            }

            2 -> {
                p1 as ItemEvent
                return Unit
            }

            3 -> {
                p1 as ItemAction
                return Unit
            }

            4 -> {
                // Identity: returns the argument unchanged, null included.
                return p1
            }

            5 -> {
                (p1 as TransformMatrix).values
                return Unit
            }

            6 -> {
                (p1 as TransformMatrix).values
                return Unit
            }

            7 -> {
                // Joins a Pair of two Strings as key=value; e.g. Pair("size", "10") gives
                // "size=10". A non-String component throws ClassCastException.
                val (key, value) = p1 as Pair<*, *>
                return (key as String) + "=" + (value as String)
            }

            8 -> {
                return Utils.mapValue(p1)
            }

            9 -> {
                p1 as ScopeReceiver
                return Unit
            }

            10 -> {
                return p1
            }

            11 -> {
                p1 as ScopeReceiver
                return Unit
            }

            12 -> {
                (p1 as ValidationResult).value
                // value is read only through the cast, and the answer is always
                // ValidationOutcome.DEFAULT, whatever the result holds.
                return ValidationOutcome.DEFAULT
            }

            13 -> {
                (p1 as ValidationResult).value
                return ValidationOutcome.DEFAULT
            }

            14 -> {
                // Wraps the item in a one-element list through Lists.of; cases 14 and 15 behave
                // alike.
                return Lists.of(p1 as IdentifiedItem)
            }

            15 -> {
                return Lists.of(p1 as IdentifiedItem)
            }

            16 -> {
                p1 as ViewModelCreationExtras
                // The creation extras are checked by cast but not used; each call returns a new
                // SimpleViewModel.
                return SimpleViewModel()
            }

            17 -> {
                val (key, _) = p1 as Pair<*, *>
                // Returns only the Pair's first component, which must be a String; the second is
                // ignored.
                return key as String
            }

            18 -> {
                // Any non-null argument becomes its toString(); null throws NullPointerException
                // through !!.
                return p1!!.toString()
            }

            19 -> {
                p1 as ScopeReceiver
                return Unit
            }

            20 -> {
                Consumers.consume(p1)
                return Unit
            }

            21 -> {
                // A type test, not a cast: null or any non-Chip gives false instead of throwing.
                return p1 is Chip
            }

            22 -> {
                p1 as StateChange
                return Unit
            }

            23 -> {
                p1 as ScopeReceiver
                return Unit
            }

            24 -> {
                val list = p1 as List<*>
                // Expects a list of at least two numbers, each narrowed with toInt, so [3, 12.9]
                // gives ScrollPosition(3, 12). A shorter list throws IndexOutOfBoundsException,
                // and extra elements are ignored.
                val first = (list[0] as Number).toInt()
                val second = (list[1] as Number).toInt()
                return ScrollPosition(first, second)
            }

            // The Long conversion is computed and discarded; the branch returns Unit.
            25 -> {
                (p1 as Number).toLong()
                return Unit
            }

            26 -> {
                p1 as ShapeType
                // Accepts only a ShapeType and always answers false.
                return false
            }

            27 -> {
                p1 as ShapeType
                return Unit
            }

            28 -> {
                p1 as ShapeType
                return Unit
            }

            else -> {
                // Index 29, and any index outside 0..28, lands here and requires a ShapeType.
                p1 as ShapeType
                return Unit
            }
        }
    }

    /**
     * Thirty shared presets, one per index 0..29, each built with arity 1 to match the single
     * parameter of invoke.
     */
    companion object {
        @JvmField
        val LAMBDA_0: SwitchLambda3 = SwitchLambda3(1, 0)

        @JvmField
        val LAMBDA_1: SwitchLambda3 = SwitchLambda3(1, 1)

        @JvmField
        val LAMBDA_2: SwitchLambda3 = SwitchLambda3(1, 2)

        @JvmField
        val LAMBDA_3: SwitchLambda3 = SwitchLambda3(1, 3)

        @JvmField
        val LAMBDA_4: SwitchLambda3 = SwitchLambda3(1, 4)

        @JvmField
        val LAMBDA_5: SwitchLambda3 = SwitchLambda3(1, 5)

        @JvmField
        val LAMBDA_6: SwitchLambda3 = SwitchLambda3(1, 6)

        @JvmField
        val LAMBDA_7: SwitchLambda3 = SwitchLambda3(1, 7)

        @JvmField
        val LAMBDA_8: SwitchLambda3 = SwitchLambda3(1, 8)

        @JvmField
        val LAMBDA_9: SwitchLambda3 = SwitchLambda3(1, 9)

        @JvmField
        val LAMBDA_10: SwitchLambda3 = SwitchLambda3(1, 10)

        @JvmField
        val LAMBDA_11: SwitchLambda3 = SwitchLambda3(1, 11)

        @JvmField
        val LAMBDA_12: SwitchLambda3 = SwitchLambda3(1, 12)

        @JvmField
        val LAMBDA_13: SwitchLambda3 = SwitchLambda3(1, 13)

        @JvmField
        val LAMBDA_14: SwitchLambda3 = SwitchLambda3(1, 14)

        @JvmField
        val LAMBDA_15: SwitchLambda3 = SwitchLambda3(1, 15)

        @JvmField
        val LAMBDA_16: SwitchLambda3 = SwitchLambda3(1, 16)

        @JvmField
        val LAMBDA_17: SwitchLambda3 = SwitchLambda3(1, 17)

        @JvmField
        val LAMBDA_18: SwitchLambda3 = SwitchLambda3(1, 18)

        @JvmField
        val LAMBDA_19: SwitchLambda3 = SwitchLambda3(1, 19)

        @JvmField
        val LAMBDA_20: SwitchLambda3 = SwitchLambda3(1, 20)

        @JvmField
        val LAMBDA_21: SwitchLambda3 = SwitchLambda3(1, 21)

        @JvmField
        val LAMBDA_22: SwitchLambda3 = SwitchLambda3(1, 22)

        @JvmField
        val LAMBDA_23: SwitchLambda3 = SwitchLambda3(1, 23)

        @JvmField
        val LAMBDA_24: SwitchLambda3 = SwitchLambda3(1, 24)

        @JvmField
        val LAMBDA_25: SwitchLambda3 = SwitchLambda3(1, 25)

        @JvmField
        val LAMBDA_26: SwitchLambda3 = SwitchLambda3(1, 26)

        @JvmField
        val LAMBDA_27: SwitchLambda3 = SwitchLambda3(1, 27)

        @JvmField
        val LAMBDA_28: SwitchLambda3 = SwitchLambda3(1, 28)

        @JvmField
        val LAMBDA_29: SwitchLambda3 = SwitchLambda3(1, 29)
    }
}
