/*
 * Configures Glide through its AppGlideModule hooks: applyOptions adjusts the GlideBuilder before
 * Glide exists, and registerComponents edits the built instance's registry. URL loads go through a
 * factory made from an OkHttp client builder, and requests default to RGB_565 decoding.
 */
package com.ralletix.integration.imageloader

import android.content.Context
import com.bumptech.glide.Registry
import unnamed.configureHttpClient
import unnamed.gg0
import okhttp3.OkHttpClient
import com.bumptech.glide.load.model.GlideUrl
import unnamed.lo6
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.Glide
import unnamed.vg0
import com.bumptech.glide.module.AppGlideModule
import unnamed.wb0
import unnamed.wg0
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import java.io.InputStream

class GlideConfigModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val clientBuilder = OkHttpClient.Builder()
        // Runs before lo6 receives the builder, so whatever it sets is already applied.
        configureHttpClient(clientBuilder)
        // replace removes every loader for GlideUrl to InputStream, Glide's default included, and
        // leaves only this factory.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            wb0.a(
                lo6(clientBuilder)
            )
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.h = vg0(context, 20971520)
        builder.e = wg0(0)
        builder.c = gg0(0)
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000×1000 bitmap takes 2 MB
        // rather than 4 MB.
        val requestOptions = RequestOptions().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
        builder.setDefaultRequestOptions(requestOptions)
    }
}
