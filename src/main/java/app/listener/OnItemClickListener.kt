package app.listener

/**
 * Tap on one item of a list or grid. Callers pass a lambda for onItemClick; some views report
 * through onItemClicked or onClick, which hand on to it.
 */
fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)

    fun onItemClicked(item: T) {
        onItemClick(item)
    }

    fun onClick(item: T) {
        onItemClick(item)
    }
}
