// Stand-in for the attribution SDK's invite link generator: builds the link from the base and
// the parameters, with no network.
package com.appsflyer.share

import android.content.Context
import android.net.Uri

class LinkGenerator(private val baseUrl: String) {
    private val parameters = LinkedHashMap<String, String>()

    fun addParameter(key: String, value: String): LinkGenerator {
        parameters[key] = value
        return this
    }

    fun generateLink(context: Context, listener: ResponseListener) {
        val builder = Uri.parse(baseUrl).buildUpon()
        parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        listener.onResponse(builder.build().toString())
    }

    fun interface ResponseListener {
        fun onResponse(link: String)
    }
}
