/*
 * Preference keys for the recent-entry count and last name, plus lookup and removal of a name
 * across Set-valued entries.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Recent names kept in Set-valued preferences, with a count and the last name recorded.
 */
class RecentEntryStore {
    companion object {
        @JvmField
        val COUNT_KEY = longPreferencesKey("recent_entry_count")

        @JvmField
        val LAST_NAME_KEY = stringPreferencesKey("recent_entry_last_name")

        /**
         * The key of the Set-valued preference that holds [name], or null.
         */
        @JvmStatic
        fun keyFor(prefs: Preferences, name: String): Preferences.Key<*>? =
            prefs.asMap().entries.firstOrNull { (_, value) -> value is Set<*> && name in value }?.key

        /**
         * Removes name from whichever set holds it, leaving an emptied set in place rather than
         * deleting the key; an absent name changes nothing.
         */
        @JvmStatic
        fun removeEntry(prefs: MutablePreferences, name: String) {
            val key = keyFor(prefs, name) ?: return
            // keyFor's key is untyped, so a string-set key with the same name is rebuilt for the
            // write.
            @Suppress("UNCHECKED_CAST")
            prefs[stringSetPreferencesKey(key.name)] = (prefs.asMap()[key] as Set<String>) - name
        }
    }
}
