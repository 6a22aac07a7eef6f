/*
 * Builds an array of media readers; entries may be null.
 */
package media

fun interface MediaReaderFactory {
    fun createInitializers(): Array<MediaReader?>
}
