package com.ralletix.model.business

import android.graphics.Color
import com.ralletix.spareroomuk.R
import unnamed.ActionButtonItem
import unnamed.ActionItemA

/** Turns labels into the rows of the labels lists: one row per label, ticked when it is on the conversation. */
class LabelsBuilder {

    fun build(labels: List<Label>, checkedIds: Set<String>): List<Any> = labels.map { label ->
        val checked = label.id in checkedIds
        ActionItemA(
            itemId = label.id,
            labelId = label.id,
            checked = checked,
            button = ActionButtonItem(
                title = label.name,
                leftIconRes = R.drawable.ic_label,
                leftIconTint = label.color?.let { runCatching { Color.parseColor(it) }.getOrNull() },
                primaryIconRes = if (checked) R.drawable.ic_check_circle else R.drawable.ic_check_circle_border,
            ),
        )
    }
}
