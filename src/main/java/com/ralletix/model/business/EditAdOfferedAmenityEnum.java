package com.ralletix.model.business;

/**
 * All amenities you have when editing a room offered ad in the api.
 */
public enum EditAdOfferedAmenityEnum{
	/**
	 * Order of constants sets the order of the amenities preference list.
	 */
	SHARED_LIVING_ROOM,
	BROADBAND,
	PARKING,
	BALCONY,
	GARDEN,
	DISABLED_ACCESS,
	GARAGE
}
