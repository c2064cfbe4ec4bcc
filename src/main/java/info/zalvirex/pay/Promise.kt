/*
 * Settlement callbacks: one resolve with a value, plus reject overloads taking codes, messages or
 * throwables.
 */
package info.zalvirex.pay

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String)
    fun reject(code: String, message: String, e: Throwable)
    fun reject(code: String, e: Throwable)
    fun reject(reason: Throwable)
}
