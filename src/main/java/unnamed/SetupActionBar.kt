package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Makes the layout's toolbar the action bar, with the up button. */
fun AppCompatActivity.setupActionBar() = setupToolbar()
