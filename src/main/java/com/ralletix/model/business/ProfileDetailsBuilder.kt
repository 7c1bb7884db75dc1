package com.ralletix.model.business

/** Builds the detail rows of a user's profile screen. */
class ProfileDetailsBuilder
