package media

/**
 * A reader of one media container format.
 */
interface MediaReader
