package com.ralletix.model.business

import java.io.Serializable

/** An advert (or a search by advert reference) the search list offers; its id tells them apart. */
data class SearchListAdvert(val advertId: String, val searchId: String) : Serializable

/** A row of the search list that opens an advert; position is its place in the list. */
data class SearchResultItem(val advert: SearchListAdvert, val position: Int) :
    SearchListItem(advert.advertId.ifBlank { advert.searchId })

/** A suggestion that opens an advert directly, for a query that is an advert reference. */
data class AdvertSuggestionItem(val advert: SearchListAdvert, val position: Int) :
    SearchSuggestionListItem("advert_suggestion_${advert.advertId}")
