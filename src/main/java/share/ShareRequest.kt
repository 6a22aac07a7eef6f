/*
 * Wraps the shared state of one share operation.
 */
package share

class ShareRequest(@JvmField val state: ShareState)
