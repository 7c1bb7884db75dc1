package com.ralletix.model.data.dao

/** Reads the states, and the cities of each, a registration can choose from. */
typealias StatesDao = unnamed.LocalDataLoader
