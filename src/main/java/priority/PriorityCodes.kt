/*
 * fromCode maps 0, 1 and 2 to priorities and throws IllegalArgumentException for any other code.
 */
package priority

enum class PriorityCodes(@JvmField val code: Int) {
    DEFAULT(0),
    VERY_LOW(1),
    HIGHEST(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): PriorityCodes =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("Unknown priority code $code")
    }
}
