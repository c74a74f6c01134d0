/*
 * Fills a KanbanActivity's previous-task and next-task texts from a task list. It finds the task
 * whose taskid equals taskId, shows each neighbor as "#id title", and shows 无 where no neighbor
 * exists.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.network.ListDataCallback

class KeyTaskCallback(val taskId: Int, val activity: KanbanActivity) : ListDataCallback<Task>() {

    @SuppressLint("SetTextI18n")
    override fun onSuccess(list: List<Task>?) {
        // A null or empty list returns without touching either text, and a list with no matching
        // taskid also leaves both unchanged.
        if (list.isNullOrEmpty()) {
            return
        }
        // The loop does not stop at a match, so if taskId appears more than once the last match
        // sets both texts.
        for ((index, task) in list.withIndex()) {
            if (task.taskid == taskId) {
                // Index 0 is checked before the last index, so a one-item list takes the first
                // branch and shows 无 on both sides; in a list of 3, index 2 shows list[1] as the
                // previous task and 无 as the next.
                when (index) {
                    0 -> {
                        activity.binding.content.previousTaskText.text = "无"
                        if (list.size == 1) {
                            activity.binding.content.nextTaskText.text = "无"
                        } else {
                            val task1 = list[1]
                            activity.binding.content.nextTaskText.text = "#${task1.taskid} ${task1.title}"
                        }
                    }
                    list.size - 1 -> {
                        activity.binding.content.nextTaskText.text = "无"
                        if (list.size == 1) {
                            activity.binding.content.previousTaskText.text = "无"
                        } else {
                            val task1 = list[index - 1]
                            activity.binding.content.previousTaskText.text = "#${task1.taskid} ${task1.title}"
                        }
                    }
                    else -> {
                        val task1 = list[index - 1]
                        val task2 = list[index + 1]
                        activity.binding.content.previousTaskText.text = "#${task1.taskid} ${task1.title}"
                        activity.binding.content.nextTaskText.text = "#${task2.taskid} ${task2.title}"
                    }
                }
            }
        }
    }
}
