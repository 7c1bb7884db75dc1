package com.ralletix.integration.imageloader

import android.content.Context
import com.bumptech.glide.Registry
import unnamed.configureHttpClient
import unnamed.gg0
import unnamed.jo6
import unnamed.ki0
import unnamed.lo6
import unnamed.ol0
import unnamed.pp0
import unnamed.sn0
import unnamed.va0
import unnamed.vg0
import unnamed.vo0
import unnamed.wb0
import unnamed.wg0
import unnamed.xa0
import unnamed.ya0
import unnamed.yb0
import java.io.InputStream

/**
 * Glide module: registers a network loader built from the shared HTTP client setup and tunes cache
 * sizes and decode options.
 */
class GlideConfigModule : vo0() {

    override fun a(context: Context, glide: va0, registry: Registry) {
        val clientBuilder = jo6()
        // Configure the builder before wrapping it, so the image loader uses the same client
        // settings as the rest of the app.
        configureHttpClient(clientBuilder)
        registry.i(
            ki0::class.java,
            InputStream::class.java,
            wb0.a(
                lo6(clientBuilder)
            )
        )
    }

    override fun b(context: Context, builder: ya0) {
        // 20971520 bytes is 20 MiB (20 × 1024 × 1024).
        builder.h = vg0(context, 20971520)
        builder.e = wg0(0)
        builder.c = gg0(0)
        // Both decode options ask for RGB_565, which uses 2 bytes per pixel instead of 4 for
        // ARGB_8888, at the cost of alpha.
        val requestOptions = pp0().s(ol0.a, yb0.PREFER_RGB_565)
            .s(sn0.a, yb0.PREFER_RGB_565)
        builder.k = xa0(builder, requestOptions)
    }
}
