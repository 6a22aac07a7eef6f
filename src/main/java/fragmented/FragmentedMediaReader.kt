/*
 * A MediaReader that holds its parser options and integer flags.
 */
package fragmented

import media.MediaReader
import parser.ParserOptions

class FragmentedMediaReader(@JvmField val options: ParserOptions, @JvmField val flags: Int) : MediaReader
