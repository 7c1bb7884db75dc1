/*
 * Maps a fixed caseIndex to one small transformation of its argument. Some branches turn
 * throwables into shared failure values, some read a statistic as a Float, some apply view flags
 * and some filter list items. The configurer branches pass blocks that construct further
 * SwitchCallback or TypeCallback instances and run them on the block's receiver, so one index can
 * lead to another. Every branch casts its argument first, so the wrong type throws even where the
 * value is then discarded.
 */
package unnamed

import com.ralletix.model.business.fads.CampaignStats

class SwitchCallback(val caseIndex : Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                val holder = obj as ViewFlagsHolder
                ViewFlagsHolder.applyDefaultFlags(holder)

                Unit
            }
            // Returns the list unchanged after checking its type.
            1 -> {
                obj as List<*>
                obj
            }
            // Cases 2–4 and 7–10 drop the throwable and return LoadError.GENERIC; cases 5 and 6
            // keep it inside a DrawError.
            2 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            3 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            4 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            5 -> {
                val e = obj as Throwable
                DrawError(e)
            }
            6 -> {
                val e = obj as Throwable
                DrawError(e)
            }
            7 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            8 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            9 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            10 -> {
                obj as Throwable
                LoadError.GENERIC
            }
            11 -> {
                // Cases 11–16 read one statistic each as a Float; case 13 uses the length of the
                // period.
                val stats = obj as CampaignStats2
                stats.count().toFloat()
            }
            12 -> {
                val stats = obj as CampaignStats2
                stats.total().toFloat()
            }
            13 -> {
                val stats = obj as CampaignStats2
                stats.period().length().toFloat()
            }
            14 -> {
                val stats = obj as CampaignStats2
                stats.average().toFloat()
            }
            15 -> {
                val stats = obj as CampaignStats2
                stats.minimum().toFloat()
            }
            16 -> {
                val stats = obj as CampaignStats2
                stats.maximum().toFloat()
            }
            17 -> {
                obj as Throwable
                RequestFailure
            }
            18 -> {
                obj as Throwable
                LoadFailure
            }
            19 -> {
                val configurer = obj as TypeConfigurer
                // Cases 19, 21 and 22 configure with different flag triples and a block that runs
                // case 25, 23 or 24 on the block's receiver.
                configurer.configure(true, true, false) { SwitchCallback(25)(this) }

                Unit
            }
            20 -> {
                // Only checks that the argument is an Int.
                obj as Int

                Unit
            }
            21 -> {
                val configurer = obj as TypeConfigurer
                configurer.configure(true, true, true) { SwitchCallback(23)(this) }

                Unit
            }
            22 -> {
                val configurer = obj as TypeConfigurer
                configurer.configure(true, false, true) { SwitchCallback(24)(this) }

                Unit
            }
            23 -> {
                val holder = obj as ViewFlagsHolder
                ViewFlagsHolder.applyDefaultFlags(holder)

                Unit
            }
            24 -> {
                val holder = obj as ViewFlagsHolder
                val builder = holder.builder
                // Only the second of the six flags is true, unlike the default flags that cases 0,
                // 23 and 25 apply.
                val flags = AppUtils.computeFlags(false, true, false, false, false, false)
                (builder.table as FlagTable).setFlags(holder.key, flags)
                // Writes the builder back to the holder after its table is updated.
                holder.builder = builder

                Unit
            }
            25 -> {
                val holder = obj as ViewFlagsHolder
                ViewFlagsHolder.applyDefaultFlags(holder)

                Unit
            }
            26 -> {
                obj as Throwable
                FetchFailure
            }
            27 -> {
                val item = obj as GroupItem2

                // Returns true only for items that are none of the four listed types, so the
                // branch works as a filter predicate.
                item !is Shape && item !is HeaderItem && item !is RowItem && item !is BlogsItem
            }
            28 -> {
                // Only checks the argument's type and returns Unit.
                val placeholder = obj as Placeholder

                Unit
            }
            else -> {
                val configurer = obj as TypeConfigurer
                // The fallback configures with its own flag triple and runs TypeCallback(0) on the
                // receiver, not a SwitchCallback.
                configurer.configure(false, true, false) { TypeCallback(0)(this) }

                Unit
            }
        }
    }
}
