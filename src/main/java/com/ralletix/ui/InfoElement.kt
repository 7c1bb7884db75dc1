/*
 * A Serializable base type with no members of its own, for subclasses stored where Serializable is
 * required.
 */
package com.ralletix.ui

import java.io.Serializable

abstract class InfoElement : Serializable
