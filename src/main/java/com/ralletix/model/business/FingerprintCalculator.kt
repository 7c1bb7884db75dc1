package com.ralletix.model.business

/** Works out the fingerprints of profile photos, so an unchanged photo is not loaded again. */
class FingerprintCalculator
