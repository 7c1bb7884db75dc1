/*
 * Declares one private constant, visible only inside this file.
 */
package com.ralletix.model.business.advert.offered

private const val STUDIO = "Studio"
