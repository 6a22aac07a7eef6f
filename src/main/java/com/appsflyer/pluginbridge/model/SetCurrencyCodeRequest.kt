/*
 * Request for setCurrencyCode whose constructor rejects any code that is not exactly three
 * characters.
 */
package com.appsflyer.pluginbridge.model

data class SetCurrencyCodeRequest(val currencyCode: String) : RpcRequest() {
    override val methodName: String = "setCurrencyCode"

    init {
        require(currencyCode.isNotEmpty()) { "currencyCode cannot be empty" }
        // "USD" passes; "US" or "EURO" throws IllegalArgumentException.
        require(currencyCode.length == CURRENCY_CODE_LENGTH) { "currencyCode must be a 3 character ISO 4217 code" }
    }

    private companion object {
        const val CURRENCY_CODE_LENGTH = 3
    }
}
