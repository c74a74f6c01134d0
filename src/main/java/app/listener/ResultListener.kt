package app.listener

interface ResultListener {
    fun onResult(code: Int, length: Int, result: String)
}
