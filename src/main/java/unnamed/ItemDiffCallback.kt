/*
 * Compares list items of many model types for RecyclerView's DiffUtil, with the constructor's kind
 * fixing one type per list. For most kinds, areItemsTheSame compares whole objects with equals,
 * while areContentsTheSame compares only the id, or getKey() for kind 2. Pictures (kinds 22 and
 * 23) are matched by largeUrl in both methods. Markers (kind 26) use equals in both.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.ralletix.model.business.ColorItem
import com.ralletix.model.business.InterestSuggestionListItem as InterestItem
import com.ralletix.model.business.Picture

// One callback for many list item types; kind selects which type is compared.
class ItemDiffCallback(
		val kind: Int
) : DiffUtil.ItemCallback<Any>() {
	/**
	 * Both arguments are cast to the type chosen by kind, so a list holding another type throws
	 * ClassCastException. Any kind outside 0–28 is treated as UnitItem.
	 */
	override fun areItemsTheSame(a: Any, b: Any): Boolean {
		return when (kind) {
			0 -> (a as AboutSeekersListItem) == (b as AboutSeekersListItem)
			1 -> a as AccountItem == b as AccountItem
			2 -> a as GroupItem2 == b as GroupItem2
			3 -> a as AlertItem == b as AlertItem
			4 -> a as BiometricsItem == b as BiometricsItem
			5 -> a as CardItem == b as CardItem
			6 -> a as ColorItem == b as ColorItem
			7 -> a as ChipItem == b as ChipItem
			8 -> a as BadgeItem2 == b as BadgeItem2
			9 -> a as NoteItem == b as NoteItem
			10 -> a as ListItem == b as ListItem
			11 -> a as ProfileItem == b as ProfileItem
			12 -> a as FilterItemParams == b as FilterItemParams
			13 -> a as HeaderBase == b as HeaderBase
			14 -> a as CommentItem == b as CommentItem
			15 -> a as InterestItem == b as InterestItem
			16 -> a as ChipGroupItem == b as ChipGroupItem
			17 -> a as ActionItem == b as ActionItem
			18 -> a as ThreadItem == b as ThreadItem
			19 -> a as TaskItem == b as TaskItem
			20 -> a as AlertItem2 == b as AlertItem2
			21 -> a as FilterItem == b as FilterItem
			// Two Picture objects count as the same item whenever their large image URLs are
			// equal, even if their other fields differ.
			22 -> (a as Picture).largeUrl == (b as Picture).largeUrl
			23 -> (a as Picture).largeUrl == (b as Picture).largeUrl
			24 -> a as ConversationItem == b as ConversationItem
			25 -> b as SettingItem == a as SettingItem
			26 -> a as AbstractMarker == b as AbstractMarker
			27 -> a as ItemTag == b as ItemTag
			28 -> a as GroupItem == b as GroupItem
			else -> a as UnitItem == b as UnitItem
		}
	}

	/**
	 * DiffUtil calls this only for pairs that areItemsTheSame accepted, so a false here marks an
	 * existing item as changed rather than as new.
	 */
	override fun areContentsTheSame(a: Any, b: Any): Boolean {
		return when (kind) {
			0 -> (a as AboutSeekersListItem).id == (b as AboutSeekersListItem).id
			1 -> (a as AccountItem).id == (b as AccountItem).id
			2 -> (a as GroupItem2).getKey() == (b as GroupItem2).getKey()
			3 -> (a as AlertItem).id == (b as AlertItem).id
			4 -> (a as BiometricsItem).id == (b as BiometricsItem).id
			5 -> (a as CardItem).id == (b as CardItem).id
			6 -> (a as ColorItem).id == (b as ColorItem).id
			7 -> (a as ChipItem).id == (b as ChipItem).id
			8 -> (a as BadgeItem2).id == (b as BadgeItem2).id
			9 -> (a as NoteItem).id == (b as NoteItem).id
			10 -> (a as ListItem).id == (b as ListItem).id
			11 -> (a as ProfileItem).id == (b as ProfileItem).id
			12 -> (a as FilterItemParams).id == (b as FilterItemParams).id
			13 -> (a as HeaderBase).id == (b as HeaderBase).id
			14 -> (a as CommentItem).id == (b as CommentItem).id
			15 -> (a as InterestItem).id == (b as InterestItem).id
			16 -> (a as ChipGroupItem).id == (b as ChipGroupItem).id
			17 -> (a as ActionItem).id == (b as ActionItem).id
			18 -> (a as ThreadItem).id == (b as ThreadItem).id
			19 -> (a as TaskItem).id == (b as TaskItem).id
			20 -> (a as AlertItem2).id == (b as AlertItem2).id
			21 -> (a as FilterItem).id == (b as FilterItem).id
			22 -> (a as Picture).largeUrl == (b as Picture).largeUrl
			23 -> (a as Picture).largeUrl == (b as Picture).largeUrl
			24 -> (a as ConversationItem).id == (b as ConversationItem).id
			25 -> (b as SettingItem).id == (a as SettingItem).id
			// Markers compare whole objects here, as in areItemsTheSame, so equal markers never
			// count as changed.
			26 -> a as AbstractMarker == b as AbstractMarker
			27 -> (a as ItemTag).id == (b as ItemTag).id
			28 -> (a as GroupItem).id == (b as GroupItem).id
			else -> (a as UnitItem).id == (b as UnitItem).id
		}
	}
}
