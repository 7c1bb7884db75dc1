/*
 * A stateless singleton advert-details response for a saved advert, tagged NoOp.
 */
package com.ralletix.model.business

object AdvertSaved: AdvertDetailsResponse(), NoOp
