package handlers

/**
 * The method call being answered.
 */
class MethodCallInfo(@JvmField val method: String)
