/*
 * Because this is a functional interface, a lambda taking code, length and result can implement
 * it.
 */
package app.listener

fun interface ResultListener {
    fun onResult(code: Int, length: Int, result: String)
}
