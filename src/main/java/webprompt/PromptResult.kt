/*
 * isFailure is true exactly when an error is set, whatever value holds.
 */
package webprompt

/**
 * The answer to a prompt: a text (null to cancel) or the error that prevented one.
 */
class PromptResult(@JvmField val value: Any?, @JvmField val error: Throwable? = null) {
    val isFailure: Boolean get() = error != null
}
