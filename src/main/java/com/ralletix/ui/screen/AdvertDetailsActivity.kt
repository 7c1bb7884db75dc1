package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.ralletix.model.business.Picture
import com.ralletix.spareroomuk.R
import unnamed.AdvertArgs
import unnamed.BaseActivity

/** An advert's details page on a screen of its own (the owner's preview), hosting AdvertDetailsFragment. */
class AdvertDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MaterialDesignTheme)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragmentContainer }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = AdvertDetailsFragment().apply { arguments = bundleOf("args" to intent.getSerializableExtra("args")) }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, advertId: String, offered: Boolean, showPromotion: Boolean, retryWithOtherType: Boolean, picture: Picture?) {
            val args = AdvertArgs("MyAd", advertId, showPromotion, offered, null, retryWithOtherType, false, false, picture = picture)
            activity.startActivity(Intent(activity, AdvertDetailsActivity::class.java).putExtra("args", args))
        }
    }
}
