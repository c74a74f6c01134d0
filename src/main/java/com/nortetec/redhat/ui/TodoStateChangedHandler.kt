package com.nortetec.redhat.ui

import com.nortetec.redhat.data.Todo

/**
 * Runs once a todo has been finished on the server: the home screen drops it and shows the next
 * one.
 */
class TodoStateChangedHandler(private val activity: MainActivity) : (Todo) -> Unit {
    override fun invoke(todo: Todo) {
        activity.toNextTodo(todo)
    }
}

// The names MainActivity gives the same step after each kind of finished todo.
typealias FinishTodoCallback = TodoStateChangedHandler
typealias PassShenHeFinishCallback = TodoStateChangedHandler
typealias RejectShenHeFinishCallback = TodoStateChangedHandler
typealias OnEventTodoCallback = TodoStateChangedHandler
typealias BohuiFinishCallback = TodoStateChangedHandler
typealias TongguoFinishCallback = TodoStateChangedHandler
typealias BohuiJixieFinishCallback = TodoStateChangedHandler
typealias TongguoJixieFinishCallback = TodoStateChangedHandler
typealias TongguoZhaocaiFinishCallback = TodoStateChangedHandler
typealias BohuiZhaocaiFinishCallback = TodoStateChangedHandler
typealias UpdateTaskFinishCallback = TodoStateChangedHandler

// A failed state change that the user then confirms finishes the todo the same way.
typealias UpdateTaskFailedCallback = TaskStateListener
