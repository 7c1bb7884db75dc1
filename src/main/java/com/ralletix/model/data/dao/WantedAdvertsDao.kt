/*
 * Gives unnamed.WantedAdvertsDao the name WantedAdvertsDao in this package.
 */
package com.ralletix.model.data.dao

typealias WantedAdvertsDao = unnamed.WantedAdvertsDao
