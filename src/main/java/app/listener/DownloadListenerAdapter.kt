package app.listener

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import q4.c_2
import t4.b_2

/**
 * Every callback here is an empty no-op, so a subclass overrides only the events it needs instead
 * of implementing all of them.
 */
abstract class DownloadListenerAdapter : c_2 {

    public override fun a(task: DownloadTask) {

    }

    public override fun b(task: DownloadTask, cause: EndCause, realCause: Exception?) {
    }

    public override fun c(
        task: DownloadTask,
        info: b_2,
        cause: ResumeFailedCause
    ) {
    }

    public override fun e(
        task: DownloadTask,
        blockIndex: Int,
        contentLength: Long
    ) {
    }

    public override fun f(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    /**
     * Left empty, so increaseBytes progress is ignored unless a subclass overrides it.
     */
    public override fun h(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {

    }

    public override fun m(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    public override fun o(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    public override fun q(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun u(task: DownloadTask, info: b_2) {
    }

    override fun w(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

}
