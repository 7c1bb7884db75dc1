/*
 * Gathers all settings of a message input field into one value. createMessageField takes them one
 * by one and returns them as a MessageFieldItem, whose data-class equality and copy let callers
 * compare two fields or change a single setting.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** The text field a message is typed in, with its hint, text, selection, limits, keyboard and padding (dp). */
data class MessageFieldItem(
    val hint: String,
    val text: String?,
    val selection: TextRange?,
    val maxLength: Int,
    val focusRequester: FocusRequester?,
    val placeHolder: String?,
    val singleLine: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val keyboardType: KeyboardType,
    val capitalization: KeyboardCapitalization,
    val alignment: Alignment.Vertical,
    val startPadding: Float,
    val endPadding: Float,
    val key: Any?,
)

/**
 * Arguments are passed by position in declaration order. If a parameter is added or moved, it must
 * change in both this function and MessageFieldItem, or same-typed pairs such as minLines and
 * maxLines, or startPadding and endPadding, swap without any error.
 */
fun IconFactory.Companion.createMessageField(
    hint: String,
    text: String?,
    selection: TextRange?,
    maxLength: Int,
    focusRequester: FocusRequester?,
    placeHolder: String?,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization,
    alignment: Alignment.Vertical,
    startPadding: Float,
    endPadding: Float,
    key: Any?,
): MessageFieldItem = MessageFieldItem(
    hint, text, selection, maxLength, focusRequester, placeHolder, singleLine, minLines, maxLines,
    keyboardType, capitalization, alignment, startPadding, endPadding, key,
)
