package com.nortetec.redhat.util

import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.network.SingleDataCallback

class TodoCallback(private val onDone: (Todo) -> Unit, private val todo: Todo) : SingleDataCallback<String>() {

    override fun onSuccess(t: String?) {
        onDone.invoke(todo)
    }
}
