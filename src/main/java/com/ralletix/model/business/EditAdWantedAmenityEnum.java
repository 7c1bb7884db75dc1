package com.ralletix.model.business;

/**
 * All amenities you have when editing a room wanted ad in the api.
 */
public enum EditAdWantedAmenityEnum{
	/**
	 * Order of constants sets the order of the amenities preference list.
	 */
	FURNITURE,
	SHARED_LIVING_ROOM,
	GARAGE,
	WASHING_MACHINE,
	DISABLE_ACCESS,
	GARDEN,
	BROADBAND,
	BALCONY,
	EN_SUITE,
	PARKING
}
