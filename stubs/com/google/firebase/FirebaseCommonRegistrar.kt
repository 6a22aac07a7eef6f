// Stand-in for the component library's common registrar, as far as its value formatting.
package com.google.firebase

object FirebaseCommonRegistrar {
    /** The installer name made safe for a version string: spaces and slashes become underscores. */
    @JvmStatic
    fun a(installer: String): String = installer.replace(' ', '_').replace('/', '_')
}
