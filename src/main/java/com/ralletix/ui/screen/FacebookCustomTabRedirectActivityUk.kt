/*
 * Redirect activity that inherits all its behaviour from RedirectActivityBase unchanged.
 */
package com.ralletix.ui.screen

import unnamed.RedirectActivityBase

class FacebookCustomTabRedirectActivityUk : RedirectActivityBase()
