/*
 * Shows the page given by the intent's "url" extra in a WebView, after copying the session's
 * cookies into the platform CookieManager. Hilt wiring is done by hand. An init listener injects
 * the dependencies once a context is available, and the component manager is created lazily under
 * a lock. initialize runs super.onCreate and takes the saved-state holder, which onDestroy clears.
 * Back presses move through the WebView history before finishing the activity.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast

import com.ralletix.spareroomuk.R

import javax.inject.Inject

import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.AppContextProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.BaseActivity as BaseBindingActivity
import unnamed.NavigationHelper
import unnamed.SRWebViewActivityInjector
import unnamed.SRWebViewClient
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import unnamed.SessionManager
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import unnamed.WebViewActivityBinding
import unnamed.WebViewChromeClient
import unnamed.handleBackPress
import unnamed.setupActionBar
import unnamed.logger

class SRWebViewActivity : BaseBindingActivity(), GeneratedComponentManager<Any> {

    /**
     * Only set when the application is itself a generated component manager; onDestroy clears it.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile, so the unlocked check in componentManager sees a fully built manager that another
     * thread created.
     */
    @Volatile
    private var _componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var navigationHelper: NavigationHelper

    private val componentManagerLock = Any()

    /**
     * Guards against injecting a second time if the listener fires again.
     */
    private var injected = false

    init {
        // Injects the dependencies once a context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as SRWebViewActivityInjector).injectSRWebViewActivity(this)
            }
        }
    }

    /**
     * The WebView is created on first access, which is inside the try block in onCreate, so a
     * failure in its constructor is caught there.
     */
    private val webViewLazy = lazy {
        WebView(this)
    }

    private val webView by webViewLazy

    /**
     * Double-checked locking, so only one manager is created even when several threads call this
     * at once.
     */
    fun componentManager(): ActivityComponentManager {
        if (_componentManager == null) {
            synchronized(componentManagerLock)
            {
                if (_componentManager == null) {
                    _componentManager = ActivityComponentManager(this)
                }
            }

        }
        return _componentManager as ActivityComponentManager
    }

    fun initialize(savedInstanceState: Bundle?) {
        // This is the only place super.onCreate is called, so onCreate must call initialize before
        // anything else.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            // Extras are given to the holder only when it reports itself invalid.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so that view models created for this activity go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProviderFactory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {

        initialize(savedInstanceState)

        setContentView(bindContent(WebViewActivityBinding.inflate(layoutInflater)))
        setupActionBar()

        // The label lets a failure leave only this block; the back handler below is still
        // registered.
        run setup@{
            try {
                (binding!! as WebViewActivityBinding).webViewContainer.addView(webView)
            }
            catch (e: Exception) {
                // The application context is used because this activity is about to finish.
                Toast.makeText(
                    AppContextProvider.context(),
                    getString(R.string.no_web_browsers_apps),
                    Toast.LENGTH_LONG
                ).show()
                logger().w("Web browser issue", e)
                finish()
                return@setup
            }

            webView.webChromeClient = WebViewChromeClient(
                (binding!! as WebViewActivityBinding).webViewProgressBar,
                (binding!! as WebViewActivityBinding).appBarLayout.toolbar
            )

            webView.webViewClient = SRWebViewClient(this)

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            val cookieManager = CookieManager.getInstance()
            // A null cookie store, or a null cookie list, means no cookies are copied.
            val cookieStore = sessionManager.cookieManager().cookieStore

            cookieStore?.cookies?.let {
                // Each cookie is set under its domain, using the cookie's toString form as the
                // cookie string.
                it.forEach { cookie ->
                    cookieManager.setCookie(
                        cookie.domain,
                        cookie.toString()
                    )
                }
            }

            webView.loadUrl(this@SRWebViewActivity.intent.getStringExtra("url") ?: "")
        }
        handleBackPress {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is cleared after super.onDestroy has run.
        savedStateHandleHolder?.clear()
    }

    companion object {

        const val NO_FLAGS = 0

    }

}
