package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.NewExistingFragmentBinding

/**
 * Host a [View] in which the user can
 * choose to either create a new account or sign in into an existing one.
 */
internal class NewExistingFragment : BaseBindingFragment<NewExistingFragmentBinding>() {

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Request code 2 is the register screen, which may ask to continue on the login screen
    if (requestCode == 2 && resultCode == DEFAULT_CODE
        && data?.getBooleanExtra("redirect_to_login_screen", false) == true
    ) {
      // A missing email becomes an empty string, and openLogin leaves the host's email extra
      // unchanged in that case.
      openLogin(data?.getStringExtra("email") ?: "")
    } else {
      // Every other result is handed back to the host's caller, but the screen only closes on OK,
      // so a cancel keeps it open.
      baseActivity.setResult(resultCode, data)

      if (resultCode == DEFAULT_CODE) {
        baseActivity.finish()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = NewExistingFragmentBinding.inflate(inflater, container, false).run {
    initBinding(this)
  }

  fun openLogin(email: String) {
    val intent = Intent(baseActivity, LoginActivity::class.java)
    // Copying the host's extras passes the launch data, such as the joining page, on to the login
    // screen.
    val extras = baseActivity.intent.extras

    if (extras != null) {
      intent.putExtras(extras)
    }

    // A blank email would otherwise replace an email passed in with the host's extras.
    if (email.isNotBlank()) {
      intent.putExtra("email", email)
    }

    // Request code 1 marks login, so its result is forwarded through the else branch above.
    startActivityForResult(intent, 1)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.btnRegister.setOnClickListener {
      RegisterActivity.startFromFragment(
          this,
          2,
          requireArguments().getString("page_joined_from")
      )
    }

    binding.btnSignIn.setOnClickListener {
      openLogin("")
    }
  }

  companion object {
    private const val DEFAULT_CODE = Activity.RESULT_OK
  }
}
