/*
 * Click listener that passes one of two values from the bound setting item to the adapter's
 * onClick callback, choosing the value by kind.
 */
package unnamed

import android.view.View

class ItemClickListener2 : View.OnClickListener {
    val kind: Int
    val operation: MultiTypeAdapter2
    val header: SettingItem

    constructor(operation: MultiTypeAdapter2, header: SettingItem, kind: Int) {
        this.kind = kind
        this.operation = operation
        this.header = header
    }

    override fun onClick(view: View?) {
        // kind 0 sends the item's primary value and any other kind sends its secondary value.
        // header must be an IdInfo, or the click throws ClassCastException.
        when (kind) {
            0 -> {
                val function1 = operation.onClick
                function1.invoke((header as IdInfo).info.primaryValue)
            }
            else -> {
                val function1 = operation.onClick
                function1.invoke((header as IdInfo).info.secondaryValue)
            }
        }
    }
}
