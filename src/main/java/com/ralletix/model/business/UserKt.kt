/*
 * Private constants for "M" and "F", visible only here; JvmName fixes the Java class name.
 */
@file:JvmName("UserKt")

package com.ralletix.model.business

private const val MALE = "M"

private const val FEMALE = "F"
