/*
 * Implements okdownload's DownloadListener callbacks with empty bodies, so a subclass overrides
 * only the download events it cares about and inherits no-ops for the rest. None of the shown
 * methods read or keep any state.
 */
package app.listener

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo

/**
 * The class is abstract, so it cannot be created directly. A subclass still does not need to
 * override any shown callback.
 */
abstract class DownloadListenerAdapter : DownloadListener {

    public override fun taskStart(task: DownloadTask) {

    }

    /**
     * This default ignores both cause and realCause. A subclass that must react to a failure or a
     * cancellation has to override this method.
     */
    public override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
    }

    /**
     * The default does nothing when the task restarts from the beginning instead of resuming from
     * its BreakpointInfo.
     */
    public override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {
    }

    public override fun fetchStart(
        task: DownloadTask,
        blockIndex: Int,
        contentLength: Long
    ) {
    }

    public override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    /**
     * The default body discards the byte counts for each block.
     */
    public override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {

    }

    public override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    public override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    public override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

}
