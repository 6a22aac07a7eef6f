/*
 * Subclasses supply methodName as a fixed string, such as logEvent.
 */
package com.appsflyer.pluginbridge.model

/**
 * Base of every RPC request: each names the method it calls.
 */
abstract class RpcRequest {
    abstract val methodName: String
}
