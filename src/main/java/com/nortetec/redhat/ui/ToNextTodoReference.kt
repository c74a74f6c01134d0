package com.nortetec.redhat.ui

// Helper reference for toNextTodo
internal class ToNextTodoReference(private val receiver: MainActivity) : (com.nortetec.redhat.data.Todo) -> Unit {
    override fun invoke(todo: com.nortetec.redhat.data.Todo) { receiver.toNextTodo(todo) }
}
