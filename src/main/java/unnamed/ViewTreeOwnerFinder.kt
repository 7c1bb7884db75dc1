/*
 * Single-argument function objects that either step up a view hierarchy or read an owner tag
 * stored on a view, chosen by kind. The four shared instances cover the handled kinds. Each
 * expects a View argument and returns null rather than throwing when the parent or tag has another
 * type.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R

class ViewTreeOwnerFinder : ArityLambda, Function1<Any?, Any?> {

    companion object {
        @JvmField
        val PARENT_VIEW = ViewTreeOwnerFinder(1, 0)

        @JvmField
        val SAVED_STATE_OWNER = ViewTreeOwnerFinder(1, 1)

        @JvmField
        val PARENT_VIEW_2 = ViewTreeOwnerFinder(1, 2)

        @JvmField
        val VIEW_MODEL_STORE_OWNER = ViewTreeOwnerFinder(1, 3)
    }

    @JvmField
    val kind: Int

    /**
     * The no-argument form gets kind 5, which invoke does not handle, so calling it rejects the
     * argument and throws.
     */
    constructor() : super(1) {
        kind = 5
        val defaultSize = DimensionDefaults.size
        val defaultSize2 = DimensionDefaults.size
    }

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // A view whose parent is not a View, such as the root of the hierarchy, gives
                // null.
                val parent = (arg as View).parent
                if (parent is View) parent else null
            }
            1 -> {
                // Returns the stored owner only when the tag has the expected type; a missing or
                // foreign tag gives null.
                val tag = (arg as View).getTag(R.id.view_tree_saved_state_registry_owner)
                if (tag is StateRegistryOwner) tag else null
            }
            2 -> {
                // Behaves exactly like kind 0.
                val parent = (arg as View).parent
                if (parent is View) parent else null
            }
            3 -> {
                val tag = (arg as View).getTag(R.id.view_tree_view_model_store_owner)
                if (tag is ModelStoreOwner) tag else null
            }
            else -> {
                SharedHelpers.rejectArgument(arg)
                throw NullPointerException()
            }
        }
    }

}
