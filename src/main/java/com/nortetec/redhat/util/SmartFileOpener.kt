/*
 * Opens a local file in another app through an ACTION_VIEW intent. The file becomes a Uri and its
 * lowercased extension a MIME type, then the package manager is asked in three widening passes
 * which activities can view it. The first non-empty pass decides: none shows a toast, one match
 * launches directly, and several matches or forceChooser go through the system chooser.
 */
package com.nortetec.redhat.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件打开工具：按类型查找可打开的应用，唯一匹配时直接打开，否则弹出系统选择。
 */
object SmartFileOpener {

    /**
     * Extension-to-MIME entries that getMimeType checks before MimeTypeMap, so an entry here
     * overrides the system type; keys are lowercase and the map is shared by every later call.
     */
    private val MIME_TYPES = mutableMapOf(
        "dwg" to "application/acad",
        "dxf" to "application/dxf",
        "epub" to "application/epub+zip",
        "mobi" to "application/x-mobipocket-ebook",
        "azw" to "application/vnd.amazon.ebook",
        "cbr" to "application/x-cbr",
        "cbz" to "application/x-cbz"
    )

    fun registerMimeType(extension: String, mimeType: String) {
        // Lowercasing the key makes it match what openFile looks up; registering an existing
        // extension replaces its type.
        MIME_TYPES[extension.lowercase()] = mimeType
    }

    fun getMimeType(extension: String): String? {
        // The extension is used as given, with no lowercasing, and openFile passes it already
        // lowercased; null results when neither source knows it.
        return MIME_TYPES[extension]
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * 构建文件 Uri：支持 FileProvider/直接 file Uri。
     */
    fun getUri(context: Context, file: File, authority: String?): Uri {
        return if (authority != null) {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)   // 仅限共享存储目录
        }
    }

    /**
     * 根据文件类型查找可打开的应用；唯一匹配时直接打开，否则弹出系统选择列表；无可用应用时提示。
     */
    fun openFile(
        context: Context,
        file: File,
        authority: String? = context.packageName,
        forceChooser: Boolean = false,
        chooserTitle: String = "选择打开方式"
    ) {
        val uri = getUri(context, file, authority)
        val ext = file.extension.lowercase()
        val mimeType = getMimeType(ext)

        // 优先尝试按 MIME 匹配的应用
        val mimeMatches = mimeType?.let {
            queryActivitiesByMimeType(context, uri, it)
        }

        // 若无匹配，尝试按 URI 匹配（无 MIME）
        val generalMatches = if (mimeMatches.isNullOrEmpty()) {
            queryActivitiesForUri(context, uri)
        } else null

        // 若仍无，尝试通用 */*
        val fallbackMatches = if (mimeMatches.isNullOrEmpty() && generalMatches.isNullOrEmpty()) {
            queryActivitiesByMimeType(context, uri, "*/*")
        } else null

        val candidates = mimeMatches ?: generalMatches ?: fallbackMatches

        if (candidates.isNullOrEmpty()) {
            Toast.makeText(context, "没有可打开此文件的应用", Toast.LENGTH_SHORT).show()
            return
        }

        val baseIntent = Intent(Intent.ACTION_VIEW).apply {
            // The intent keeps the resolved type even when candidates came from the URI-only pass;
            // the read grant lets the target open a FileProvider content Uri.
            setDataAndType(uri, mimeType ?: "*/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        if (candidates.size == 1 && !forceChooser) {
            val only = candidates[0]
            // Naming the single component skips the resolver, so that app opens straight away.
            baseIntent.setClassName(only.activityInfo.packageName, only.activityInfo.name)
            context.startActivity(baseIntent)
        } else {
            val chooser = Intent.createChooser(baseIntent, chooserTitle)
            context.startActivity(chooser)
        }
    }

    private fun queryActivitiesByMimeType(context: Context, uri: Uri, mimeType: String): List<ResolveInfo>? {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
        }
        val pm: PackageManager = context.packageManager
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        // Empty lists become null so that openFile's elvis chain moves on to the next pass.
        return list.ifEmpty { null }
    }

    private fun queryActivitiesForUri(context: Context, uri: Uri): List<ResolveInfo>? {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        val pm: PackageManager = context.packageManager
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        return list.ifEmpty { null }
    }
}
