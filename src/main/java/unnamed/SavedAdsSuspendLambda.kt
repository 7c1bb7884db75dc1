/*
 * Turns one Advert2 into the sections shown for it among saved adverts. The key is built from the
 * advert's name, the "saved_ads" label and ids, and it feeds a leading section from
 * AdvertViewModelBase.toSection and an Advert4. The two are combined with the sections that
 * store.quantityBuilder.createSections builds from flags. Those flags come from ItemId6 feature
 * checks, the advert's hidden state, whether filterState's selected list or best id matches the
 * advert's name, and the auth, paywall and choice states.
 */
package unnamed

class SavedAdsSuspendLambda(private val store: ListingSectionsBuilder, private val ids: List<String>, private val filterState: DraftState) :
    suspend (Advert2) -> Any {

    override suspend fun invoke(advert: Advert2): Any {
        val advertId = advert.getNameOrEmpty()

        val id = Backoff.buildKey(advertId, "saved_ads", ids)

        val itemSpec = AdvertViewModelBase.toSection(AdvertReference(id))
        val flatListNode = Advert4(id)

        val viewAllButtonSection = ItemId6.isViewAllEnabled()

        val towardsContextualHeadingSectionVisible = ItemId6.isViewAllEnabled()

        val actionsSectionEnabled = ItemId6.isActionsEnabled()

        // mainActionsBannerVisible and flatListNodeEnabled are opposite readings of
        // advert.isHidden(), so exactly one of them is true.
        val mainActionsBannerVisible = !advert.isHidden()

        val flatListNodeVisible = filterState.selectedListId == advert.getNameOrEmpty()

        val flatListNodeEnabled = advert.isHidden()

        val bestLayoutSmallVisible = filterState.selectedBestId == advert.getNameOrEmpty()

        val authSectionVisible = AdvertViewModelBase.toState(AuthSectionItem(advert.getNameOrEmpty()))
        val paywallSectionVisible = AdvertViewModelBase.toState(PaywallSectionItem(advert.getNameOrEmpty()))
        val choiceSectionVisible = AdvertViewModelBase.toState(ChoiceSectionItem(advert.getNameOrEmpty()))

        // createSections takes its many flags by position, so adding or moving one means keeping
        // this argument order in step with its parameters.
        return ArrayUtils2.combine(
            arrayOf(itemSpec, store.quantityBuilder.createSections(
                advert,
                flatListNode,
                true,
                viewAllButtonSection,
                true,
                towardsContextualHeadingSectionVisible,
                true,
                true,
                true,
                actionsSectionEnabled,
                true,
                true,
                true,
                mainActionsBannerVisible,
                flatListNodeVisible,
                flatListNodeEnabled,
                bestLayoutSmallVisible,
                false,
                authSectionVisible,
                paywallSectionVisible,
                choiceSectionVisible
            ))
        )
    }
}
