/*
 * Owner is nested so prompt state reaches its logger through owner.errorLogger.
 */
package webprompt

import errors.ErrorLogger

/**
 * State of a web page's prompt; its [owner] reports failures.
 */
class WebPromptState(@JvmField val owner: Owner) {
    class Owner(@JvmField val errorLogger: ErrorLogger)
}
