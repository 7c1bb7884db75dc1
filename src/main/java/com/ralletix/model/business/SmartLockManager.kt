package com.ralletix.model.business

/** Saves and reads sign-in credentials for the login screens. */
class SmartLockManager
