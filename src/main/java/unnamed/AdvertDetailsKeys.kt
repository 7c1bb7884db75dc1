/*
 * Declares singleton row identifiers for the advert details lists, so two rows match only when
 * they share the same object. AdvertIdItem is a data class instead, so ids built from equal
 * advertId strings are equal. AdvertiserNameKey is also an AdvertId3.
 */
package unnamed

/** Ids of the fixed rows of the advert details lists. */

object AboutMeDividerKey : Identifier

object AboutMeSpacingKey : Identifier

object AboutMeTitleKey : Identifier

object AdvertiserNameKey : Identifier, AdvertId3

object AdvertiserNameSpacingKey : Identifier

object AmenitiesDividerKey : Identifier

object AmenitiesTitleKey : Identifier

object BudgetKey : Identifier

object CompatibleWithDividerKey : Identifier

object CompatibleWithTitleKey : Identifier

object DetailsSpacingKey : Identifier

object InterestsKey : Identifier

object LengthOfStayKey : Identifier

object MoveInDateKey : Identifier

object SearchingInAreasKey : Identifier

object SearchingInDividerKey : Identifier

object SearchingInTitleKey : Identifier

object TitleSpacingKey : Identifier

object TypeOfStayKey : Identifier

object VerifiedUserSpacingKey : Identifier

object SectionHeaderType : Identifier

object HeaderType : Identifier

object TitleType : Identifier

data class AdvertIdItem(val advertId: String) : Identifier
