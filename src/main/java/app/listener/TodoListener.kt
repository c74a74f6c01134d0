package app.listener

import com.nortetec.redhat.data.Todo

interface TodoListener {
    fun onTodoAdded(todo: Todo)
    fun onTodoChanged(todo: Todo)
    fun onTodoRemoved(todo: Todo)
}
