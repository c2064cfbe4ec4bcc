/*
 * IOException built from a message or a cause; retry never reschedules it.
 */
package soft.eac.appmvptemplate.exceptions

import java.io.IOException

class AuthException : IOException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
