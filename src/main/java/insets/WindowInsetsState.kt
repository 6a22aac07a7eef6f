/*
 * Immutable left, top, right and bottom inset sizes of a window.
 */
package insets

class WindowInsetsState(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
