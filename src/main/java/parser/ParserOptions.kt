/*
 * Parser settings with no fields; DEFAULT is one shared instance.
 */
package parser

class ParserOptions {
    companion object {
        @JvmField
        val DEFAULT = ParserOptions()
    }
}
