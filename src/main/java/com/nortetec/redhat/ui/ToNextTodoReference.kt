package com.nortetec.redhat.ui

// Helper reference for toNextTodo
internal class ToNextTodoReference(private val receiver: MainActivity) : (com.nortetec.redhat.data.Todo) -> Unit {
    override fun invoke(p1: com.nortetec.redhat.data.Todo) { receiver.toNextTodo(p1) }
}
