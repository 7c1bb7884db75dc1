package com.ralletix.model.business

/**
 * Marker for the NoOp case of the screen response types.
 */
interface NoOp
