// Stand-in for the attribution SDK's log tags.
package com.appsflyer.sdk_base.logger

enum class LogTag {
    GENERAL
}
