/*
 * Shows a screen offering a choice between registering and signing in, with a close-icon toolbar,
 * and finishes when the home item is tapped. The companion object starts it for a result. Starting
 * from an activity passes the joining page, name, email, target and advert type as intent extras.
 * Starting from a fragment passes only the joining page. The request code the caller supplies
 * comes back with the result.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.ralletix.spareroomuk.R
import unnamed.BaseActivity as AppContext
import unnamed.BindingFragment as FragmentExtensions
import unnamed.setupToolbar

/**
 * Screen in which the user can navigate to either the Register Screen or to the
 * Login Screen.
 *
 * The [start] and [startFromFragment] methods can be used to navigate to this page.
 */
internal class NewExistingActivity : AppContext() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.new_existing_activity)

    setupToolbar("", true, R.drawable.ic_close)
  }

  /**
   * Returns true for every item, so each menu selection counts as handled even though only home
   * does anything.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
    }

    return true
  }

  companion object Launcher {
    fun start(
      activity: AppContext,
      requestCode: Int,
      pageJoinedFrom: String? = null,
      firstName: String? = null,
      lastName: String? = null,
      email: String? = null,
      target: String? = null,
      advertType: String? = null
    ) {
      // Null arguments are still written, so every key is present and an absent value reads back
      // as null.
      val intent = Intent(activity, NewExistingActivity::class.java).apply {
        putExtra("email", email)
        putExtra("first_name", firstName)
        putExtra("last_name", lastName)
        putExtra("page_joined_from", pageJoinedFrom)
        putExtra("target", target)
        putExtra("advert_type", advertType)
      }

      activity.startActivityForResult(intent, requestCode)
    }

    fun startFromFragment(
      fragment: FragmentExtensions<*>,
      requestCode: Int,
      pageJoinedFrom: String?
    ) {
      val intent = Intent(fragment.baseActivity, NewExistingActivity::class.java).apply {
        putExtra("page_joined_from", pageJoinedFrom)
      }

      // Starting through the fragment delivers the result to that fragment's onActivityResult, not
      // to the host activity's.
      fragment.startActivityForResult(intent, requestCode)
    }
  }
}
