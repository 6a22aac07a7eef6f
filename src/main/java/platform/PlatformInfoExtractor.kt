/*
 * Derives a string describing the platform from an Android context.
 */
package platform

import android.content.Context

fun interface PlatformInfoExtractor {
    fun getPlatformInfo(context: Context): String
}
