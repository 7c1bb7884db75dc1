package com.ralletix.model.business

/** The options of the about-the-seekers pets and smoking groups. */
object WithPets : OptionId()
object NoPets : OptionId()
object Smokers : OptionId()
object NonSmokers : OptionId()
