package com.ralletix.model.business

/** One row of the password screen, as loaded into PasswordResponse.Loaded. */
class PasswordItem
