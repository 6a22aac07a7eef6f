/*
 * A MediaReader with no members of its own and no state.
 */
package defaults

import media.MediaReader

class DefaultMediaReader : MediaReader
