/*
 * A stateless singleton advert-details response for an unsaved advert, tagged NoOp.
 */
package com.ralletix.model.business

object AdvertUnSaved: AdvertDetailsResponse(), NoOp
