/*
 * Home result that carries the list of home items after a refresh.
 */
package com.ralletix.model.business

import unnamed.HomeListItem

class HomeRefreshed(val items: List<HomeListItem>) : HomeResponse()
