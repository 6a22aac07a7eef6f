/*
 * A result event with no data, handed to a ResultListener.
 */
package events

class ResultEvent
