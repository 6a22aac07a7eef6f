package com.appsflyer.pluginbridge.model

/**
 * Base sealed class for RPC responses.
 */
sealed class RpcResponse {
    /**
     * Success response with a result value.
     */
    data class Success<T>(val result: T) : RpcResponse()
    
    /**
     * Success response with no result (for void methods).
     */
    data object VoidSuccess : RpcResponse()
    
    /**
     * Error response with code and message.
     */
    data class Error(val code: Int, val message: String) : RpcResponse()
}
