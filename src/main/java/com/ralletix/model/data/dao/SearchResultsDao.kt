package com.ralletix.model.data.dao

/** Search calls; the search results screens hand it on to their handler. */
typealias SearchResultsDao = unnamed.SearchRepository
