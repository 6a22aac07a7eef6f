/*
 * Implements one (Any?) -> Any? function object whose behaviour depends on which constructor built
 * it. An instance from the first constructor forwards its handler, purchase details and request,
 * together with the callback passed to invoke, to
 * AppsFlyerRpcHandler.startInAppPurchaseValidation. An instance from the second constructor treats
 * the invoke argument as MutablePreferences and records a name in stored string sets, keeping a
 * running count and the last recorded name. The three untyped fields carry the constructor
 * arguments and are cast back inside invoke, so the argument passed to invoke must match the kind
 * or a ClassCastException follows.
 */
package com.appsflyer.pluginbridge.handler

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.appsflyer.pluginbridge.model.ValidateAndLogInAppPurchaseRequest
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import storage.RecentEntryStore

/**
 * Shared body of two lambdas: [kind] 0 starts the in-app purchase validation with the given callback,
 * [kind] 1 records a name in the stored preference sets.
 */
class PurchaseValidationCallback : (Any?) -> Any? {
        /**
         * Selects the branch in invoke: 0 comes from the purchase constructor and 1 from the
         * preferences constructor, and any value other than 0 takes the preferences branch.
         */
        @JvmField
        val kind: Int

        /**
         * Untyped slots whose meaning depends on kind: handler, purchase details and request for
         * kind 0, and name, value and set key for kind 1.
         */
        @JvmField
        val primary: Any

        @JvmField
        val secondary: Any

        @JvmField
        val tertiary: Any

        /**
         * Builds a kind 0 instance, and the validation callback itself is supplied later as the
         * invoke argument.
         */
        constructor(
                handler: AppsFlyerRpcHandler,
                purchaseDetails: AFPurchaseDetails,
                request: ValidateAndLogInAppPurchaseRequest
        ) {
                kind = 0
                primary = handler
                secondary = purchaseDetails
                tertiary = request
        }

        override fun invoke(argument: Any?): Any? {
                when (kind) {
                        // kind 0: argument must be the validation callback; the result of
                        // startInAppPurchaseValidation is returned as is. Each branch casts fields
                        // set by its own constructor.
                        0 -> return AppsFlyerRpcHandler.startInAppPurchaseValidation(
                                primary as AppsFlyerRpcHandler,
                                secondary as AFPurchaseDetails,
                                tertiary as ValidateAndLogInAppPurchaseRequest,
                                argument as AppsFlyerInAppPurchaseValidationCallback
                        )
                        else -> {
                                val name = primary as String
                                val value = secondary as String
                                @Suppress("UNCHECKED_CAST")
                                val setKey = tertiary as Preferences.Key<Set<String>>
                                // kind 1: argument must be the mutable preferences, and this branch
                                // always returns null.
                                val prefs = argument as MutablePreferences
                                val countKey = RecentEntryStore.COUNT_KEY
                                val lastNameKey = RecentEntryStore.LAST_NAME_KEY
                                // Holds the name of the preference key whose set gave up the
                                // evicted element, and is assigned during the eviction scan.
                                var oldestKeyName = ""
                                // A repeat of the last recorded name leaves count and last name
                                // untouched, and re-files the entry only when
                                // RecentEntryStore.keyFor yields a key whose name differs from
                                // value.
                                if (prefs[lastNameKey] == name) {
                                        val existingKey = RecentEntryStore.keyFor(prefs, name)
                                        if (existingKey != null && existingKey.name != value) {
                                                RecentEntryStore.removeEntry(prefs, name)
                                                // The stored set is copied into a new HashSet and
                                                // written back, because the value read from
                                                // preferences is a read-only Set.
                                                val names = HashSet(prefs[setKey] ?: HashSet())
                                                names.add(name)
                                                prefs[setKey] = names
                                        }
                                } else {
                                        // Only a stored count of exactly 29 triggers eviction: for
                                        // example 29 drops to 28 and the add below stores 29
                                        // again, while a count of 5 simply becomes 6.
                                        var count = prefs[countKey] ?: 0L
                                        // At 30 entries the smallest stored value is evicted first.
                                        if (count + 1L == 30L) {
                                                val currentCount = prefs[countKey] ?: 0L
                                                var oldestSet: Set<String> = HashSet()
                                                var oldest: String? = null
                                                // Scans every Set-valued preference, not only the
                                                // one under setKey, for the lexicographically
                                                // smallest string, and the <= test keeps the first
                                                // one found on ties.
                                                for ((key, entryValue) in prefs.asMap()) {
                                                        if (entryValue is Set<*>) {
                                                                @Suppress("UNCHECKED_CAST")
                                                                val entrySet = entryValue as Set<String>
                                                                for (element in entrySet) {
                                                                        if (oldest != null && oldest <= element) {
                                                                                continue
                                                                        }
                                                                        oldestKeyName = key.name
                                                                        oldestSet = entrySet
                                                                        oldest = element
                                                                }
                                                        }
                                                }
                                                val remaining = HashSet(oldestSet)
                                                // oldest is null only when no stored set held any
                                                // element.
                                                if (oldest != null) {
                                                        remaining.remove(oldest)
                                                }
                                                // The shrunken set is written back under a
                                                // string-set key rebuilt from the found key name.
                                                prefs[stringSetPreferencesKey(oldestKeyName)] = remaining
                                                count = currentCount - 1L
                                                prefs[countKey] = count
                                        }
                                        val names = HashSet(prefs[setKey] ?: HashSet())
                                        names.add(name)
                                        prefs[setKey] = names
                                        // Count and last name are updated after the set, so the
                                        // next call with the same name takes the repeat branch
                                        // above.
                                        prefs[countKey] = count + 1L
                                        prefs[lastNameKey] = name
                                }
                                return null
                        }
                }
        }

        /**
         * Builds a kind 1 instance that holds name, value and setKey for the preferences branch of
         * invoke.
         */
        constructor(store: RecentEntryStore, name: String, value: String, setKey: Preferences.Key<Set<String>>) {
                kind = 1
                primary = name
                secondary = value
                tertiary = setKey
        }
}
