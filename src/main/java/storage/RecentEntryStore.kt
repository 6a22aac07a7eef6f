package storage

import R0.b_2
import R0.d_2
import V4.L5_2

/**
 * Recent names kept in Set-valued preferences, with a count and the last name recorded.
 */
class RecentEntryStore {
    companion object {
        @JvmField
        val COUNT_KEY = d_2<Long>("recent_entry_count")

        @JvmField
        val LAST_NAME_KEY = d_2<String>("recent_entry_last_name")

        /**
         * The key of the Set-valued preference that holds [name], or null.
         */
        @JvmStatic
        fun keyFor(prefs: b_2, name: String): d_2<*>? =
            prefs.a().entries.firstOrNull { (_, value) -> value is Set<*> && name in value }?.key

        @JvmStatic
        fun removeEntry(prefs: b_2, name: String) {
            val key = keyFor(prefs, name) ?: return
            @Suppress("UNCHECKED_CAST")
            prefs.e(L5_2.a(key.a), (prefs.a()[key] as Set<String>) - name)
        }
    }
}
