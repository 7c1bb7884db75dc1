package unnamed

import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A list's item [index] drawn as a chip with the label at that index of [labels]. */
class ChipContent(val kind: Int, val labels: List<String>) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        val label = labels[index as Int]
        val content: @Composable () -> Unit = {
            SuggestionChip(onClick = {}, label = { Text(label) })
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The entry of [list] at an index. */
class ListLookup(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = list[index]
}
