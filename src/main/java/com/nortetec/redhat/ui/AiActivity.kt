/*
 * Runs a question-and-answer screen for the current project. Each question (typed, picked from the
 * server's suggestions, or chosen from the saved list in the drawer) becomes a QA entry plus an
 * inflated view in conntentView, and goes to ApiManager.getAiFileResult with a copy of the
 * uploaded attachments. Picked files, gallery images and camera photos are uploaded first; each
 * returned url becomes an AiFileParams in files and a removable row in fileListView. Results come
 * back through SearchStreamCallback, which hands successful text to AiActivityTask on the UI
 * thread. Entry i of qaList always sits at child i of conntentView, because ask adds both and
 * newConversation clears both; loadFavQuestions relies on this to set each saved icon.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FavQuestionAdapter
import app.binding.ActivityAiBinding
import app.binding.AiFileItemBinding
import app.binding.LayoutAiSelectBinding
import app.common.AppUtils
import app.common.FilePathUtils
import app.listener.FavQuestionListener
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AiFileParams
import com.nortetec.redhat.data.FavQuestion
import com.nortetec.redhat.data.QA
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription
import java.io.File

/**
 * AI assistant: questions about the project, optionally with files, images or a photo attached.
 * Suggested questions come from the server; the side drawer lists the user's saved questions.
 */
class AiActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init runs; not private because dispatchStreamData reaches
     * btnView and scrollView through it.
     */
    lateinit var binding: ActivityAiBinding
    /**
     * Stays 0 until init reads it from preferences; it is passed to every list, save and ask
     * request.
     */
    private var projectId = 0
    /**
     * One QA per asked question, in ask order, matching the children of conntentView index for
     * index.
     */
    private val qaList = mutableListOf<QA>()
    /**
     * Attachments stay here across questions until their row's delete button or newConversation
     * removes them.
     */
    private val files = mutableListOf<AiFileParams>()
    /**
     * Backing list handed to favAdapter, so it is refilled in place rather than replaced.
     */
    private val favQuestions = mutableListOf<FavQuestion>()
    private lateinit var favAdapter: FavQuestionAdapter
    /**
     * Kept so a reload can pass the previous request to unsubscribe first, and onDestroy can do
     * the same for a request still pending.
     */
    private var systemSubscription: Subscription? = null
    private var favSubscription: Subscription? = null

    /**
     * Serves both the file and the gallery choice; a cancel or a result with no uri is ignored.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == RESULT_OK && uri != null) onFilePicked(uri)
    }

    /**
     * TakePicturePreview yields a small bitmap, or null on cancel; the bitmap is saved into
     * cacheDir and uploaded as an image only if saveBitmap reports success.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // The millisecond timestamp gives each photo its own file name.
            val file = File(cacheDir, "ai_${System.currentTimeMillis()}.jpg")
            if (AppUtils.saveBitmap(bitmap, file.path)) uploadFile(file.path, true)
        }
    }

    /**
     * binding must exist before init, which wires listeners on its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(systemSubscription)
        unsubscribe(favSubscription)
    }

    /**
     * Reapplied on every resume, including the return from the picker or camera.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        // Must be read before loadSystemQuestions below, which sends it.
        projectId = PreferencesHelper.getInstance().projectId

        binding.close.setOnClickListener { finish() }
        // The saved list is fetched again each time the drawer opens, so it reflects saves and
        // deletes made since.
        binding.openSide.setOnClickListener {
            hideKeyboard()
            loadFavQuestions()
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.openNew.setOnClickListener { newConversation() }
        // Whitespace-only input counts as empty; the box is cleared before the question is sent.
        binding.send.setOnClickListener {
            val text = binding.editContent.text.toString().trim()
            if (text.isEmpty()) {
                showToast("请输入内容")
                return@setOnClickListener
            }
            binding.editContent.setText("")
            ask(text)
        }
        binding.copy.setOnClickListener {
            // Only the newest entry's answer is copied; while it is unanswered or failed, answer
            // is null and the tap does nothing.
            val answer = qaList.lastOrNull()?.answer
            if (!answer.isNullOrEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("answer", answer))
                showToast("已复制")
            }
        }
        // Asks the last question again.
        binding.research.setOnClickListener { qaList.lastOrNull()?.let { ask(it.question) } }
        binding.add.setOnClickListener { showSelectView() }

        favAdapter = FavQuestionAdapter(this, favQuestions)
        favAdapter.setListener(object : FavQuestionListener {
            // The row itself
            override fun onFavAdded(question: FavQuestion) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // A null title becomes "", which ask ignores.
                ask(question.title ?: "")
            }

            // The row's delete icon
            override fun onFavRemoved(question: FavQuestion) {
                deleteFav(question.aipromptid)
            }
        })
        binding.recyclerView.adapter = favAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // files is empty here, so the attachment panel starts hidden.
        updateFileView()
        loadSystemQuestions()
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editContent)
    }

    private fun newConversation() {
        // Both lists and both view containers are cleared together, keeping entries and views
        // aligned by index.
        qaList.clear()
        files.clear()
        binding.fileListView.removeAllViews()
        binding.conntentView.removeAllViews()
        // Hidden until the next answer arrives, and the suggestions are shown again.
        binding.btnView.visibility = View.GONE
        binding.defaultQuestionView.visibility = View.VISIBLE
        updateFileView()
    }

    /**
     * Up to four suggested questions; rows without one are hidden.
     */
    private fun loadSystemQuestions() {
        unsubscribe(systemSubscription)
        systemSubscription = ApiManager.getInstance().getSystemQuestionList(projectId, object : ListDataCallback<FavQuestion>() {
            override fun onSuccess(list: List<FavQuestion>?) {
                // Example: a list of two questions shows rows 1 and 2 and hides rows 3 and 4; a
                // null list hides all four.
                val rows = listOf(binding.defaultQuestion1, binding.defaultQuestion2, binding.defaultQuestion3, binding.defaultQuestion4)
                val texts = listOf(binding.question1, binding.question2, binding.question3, binding.question4)
                for (i in rows.indices) {
                    val question = list?.getOrNull(i)?.title
                    rows[i].visibility = if (question.isNullOrEmpty()) View.GONE else View.VISIBLE
                    texts[i].text = question
                    // A hidden row still gets a listener, but it does nothing without text.
                    rows[i].setOnClickListener { if (!question.isNullOrEmpty()) ask(question) }
                }
            }
        })
    }

    private fun loadFavQuestions() {
        unsubscribe(favSubscription)
        favSubscription = ApiManager.getInstance().getFavQuestionList(projectId, object : ListDataCallback<FavQuestion>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<FavQuestion>?) {
                // Cleared and refilled so favAdapter keeps the same list object.
                favQuestions.clear()
                list?.let { favQuestions.addAll(it) }
                favAdapter.notifyDataSetChanged()
                // Saved marks follow the server's list.
                for ((index, qa) in qaList.withIndex()) {
                    // Matched by exact title text; with duplicate titles the first wins, and no
                    // match leaves favId at 0.
                    val fav = favQuestions.firstOrNull { it.title == qa.question }
                    qa.isFav = fav != null
                    qa.favId = fav?.aipromptid ?: 0
                    // The view at the same index as the entry holds that entry's save icon.
                    binding.conntentView.getChildAt(index)?.findViewById<ImageView>(R.id.image)?.isSelected = qa.isFav
                }
            }
        })
    }

    /**
     * Nothing is removed locally; on success the saved list is reloaded, which refreshes the
     * drawer and every icon.
     */
    private fun deleteFav(favId: Int) {
        ApiManager.getInstance().deleteFavQuestion(favId, object : SingleDataCallback<String>() {
            override fun onSuccess(result: String?) {
                loadFavQuestions()
            }

            override fun onFailed(message: String?) {
                showToast(message)
            }
        })
    }

    /**
     * Adds the question to the conversation and sends it with the attached files.
     */
    @SuppressLint("InflateParams")
    private fun ask(question: String) {
        // Ignores the "" that a saved question without a title produces.
        if (question.isEmpty()) return
        hideKeyboard()
        binding.defaultQuestionView.visibility = View.GONE
        val qa = QA()
        qa.question = question
        // Added before its view so both share the same index.
        qaList.add(qa)

        // Inflated without a parent; addView below gives it layout params.
        val item = LayoutInflater.from(this).inflate(R.layout.layout_ai_qa, null)
        val questionLayout = item.findViewById<LinearLayout>(R.id.question_view)
        item.findViewById<TextView>(R.id.question).text = question
        val answerLayout = item.findViewById<LinearLayout>(R.id.answer_view)
        val titleView = item.findViewById<TextView>(R.id.title)
        val statusView = item.findViewById<TextView>(R.id.state)
        val imageView = item.findViewById<ImageView>(R.id.image)
        val timeView = item.findViewById<TextView>(R.id.time)
        statusView.text = "正在思考..."
        (imageView.parent as View).visibility = View.GONE
        imageView.setOnClickListener { toggleFav(qa, imageView) }
        binding.conntentView.addView(item)
        // Posted so the scroll runs after the new item is laid out.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        // ArrayList(files) copies the list, so later attachment changes don't touch this request;
        // startTime taken now makes the shown time cover the whole request.
        ApiManager.getInstance().getAiFileResult(projectId, question, ArrayList(files),
            SearchStreamCallback(this, qa, titleView, answerLayout, questionLayout, statusView, imageView, timeView, System.currentTimeMillis()))
    }

    private fun toggleFav(qa: QA, imageView: ImageView) {
        // canFav is false after a failed answer, which makes the icon inert.
        if (!qa.canFav) return
        if (qa.isFav) {
            // Unsaving clears the mark at once, before the server call, using the favId matched in
            // loadFavQuestions.
            qa.isFav = false
            imageView.isSelected = false
            deleteFav(qa.favId)
        } else {
            // Saving marks the entry only after the server succeeds.
            ApiManager.getInstance().favQuestion(projectId, qa.question, object : SingleDataCallback<String>() {
                override fun onSuccess(result: String?) {
                    qa.isFav = true
                    imageView.isSelected = true
                    showToast("已收藏")
                    // The new entry's id comes with the list.
                    loadFavQuestions()
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
        }
    }

    private fun showSelectView() {
        hideKeyboard()
        // Offers three sources; each dismisses the dialog before launching its picker.
        val selectBinding = LayoutAiSelectBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(selectBinding.root).create()
        selectBinding.fileView.setOnClickListener {
            dialog.dismiss()
            // Any openable document of any MIME type.
            pickFileLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            })
        }
        selectBinding.imageView.setOnClickListener {
            dialog.dismiss()
            // Gallery images; the result goes through pickFileLauncher to onFilePicked like a
            // document.
            pickFileLauncher.launch(Intent(Intent.ACTION_PICK).apply {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            })
        }
        selectBinding.paizhaoView.setOnClickListener {
            dialog.dismiss()
            takePhotoLauncher.launch(null)
        }
        dialog.show()
    }

    private fun onFilePicked(uri: Uri) {
        // A uri the helper cannot turn into a path aborts with a toast.
        val path = FilePathUtils.getPath(this, uri)
        if (path.isNullOrEmpty()) {
            showToast("无法读取该文件")
            return
        }
        // Example: "image/png" goes to uploadImage, "application/pdf" to uploadFile; an unknown
        // type counts as a file.
        val isImage = contentResolver.getType(uri)?.startsWith("image/") == true
        uploadFile(path, isImage)
    }

    /**
     * Uploads the file; once it has a url it joins the files sent with the next question.
     */
    private fun uploadFile(path: String, isImage: Boolean) {
        // One callback serves both upload calls; loading shows on start and hides on either
        // outcome.
        val callback = object : UploadImageCallback() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(url: String?) {
                hideLoading()
                // An empty url adds nothing and shows no message.
                if (url.isNullOrEmpty()) return
                val params = AiFileParams()
                params.fileurl = url
                files.add(params)
                // The local File only supplies the name and size shown in the row.
                addFileItemView(params, File(path))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        }
        if (isImage) {
            ApiManager.getInstance().uploadImage(path, callback)
        } else {
            ApiManager.getInstance().uploadFile(path, callback)
        }
    }

    private fun addFileItemView(params: AiFileParams, file: File) {
        val itemBinding = AiFileItemBinding.inflate(layoutInflater, binding.fileListView, false)
        itemBinding.name.text = file.name
        itemBinding.size.text = AppUtils.formatSizeMB(file.length().toDouble())
        itemBinding.delete.setOnClickListener {
            // The delete button removes this params from files and this row, then updates the
            // panel's visibility.
            files.remove(params)
            binding.fileListView.removeView(itemBinding.root)
            updateFileView()
        }
        binding.fileListView.addView(itemBinding.root)
        updateFileView()
    }

    private fun updateFileView() {
        // The attachment panel shows only while at least one upload is attached.
        binding.fileView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Receives the answer to one question and hands it to the UI thread through AiActivityTask.
     */
    class SearchStreamCallback(
        private val activity: AiActivity,
        private val qa: QA,
        private val titleView: TextView,
        private val answerLayout: LinearLayout,
        private val questionLayout: LinearLayout,
        private val statusView: TextView,
        private val imageView: ImageView,
        private val timeView: TextView,
        private val startTime: Long
    ) : SingleDataCallback<String>() {

        override fun onSuccess(text: String?) {
            // A null answer becomes "", and the work is posted to the UI thread whatever thread
            // called back.
            activity.runOnUiThread(AiActivityTask(text ?: "", activity, qa, titleView, answerLayout, questionLayout,
                statusView, imageView, timeView, startTime))
        }

        override fun onFailed(message: String?) {
            // The entry can then never be saved, its icon container stays hidden from ask, and
            // answer stays null.
            qa.canFav = false
            statusView.text = "回答失败"
            activity.showToast(message)
        }

        /**
         * JvmStatic exposes dispatchStreamData as a static method on SearchStreamCallback for Java
         * callers.
         */
        companion object {
            /**
             * Shows the answer text under its question with the time taken, and offers to save the
             * question.
             */
            @JvmStatic
            @SuppressLint("SetTextI18n")
            fun dispatchStreamData(text: String, activity: AiActivity, qa: QA, titleView: TextView, answerLayout: LinearLayout,
                                   questionLayout: LinearLayout, statusView: TextView, imageView: ImageView,
                                   timeView: TextView, startTime: Long) {
                // Setting answer lets the copy button use this text while this entry is the
                // newest.
                qa.answer = text
                // The question block becomes visible only once an answer is ready.
                questionLayout.visibility = View.VISIBLE
                titleView.text = "AI回答"
                answerLayout.findViewById<TextView>(R.id.answer).text = text
                answerLayout.visibility = View.VISIBLE
                statusView.text = "回答完成"
                // For example, 2340 ms shows "用时2.3秒".
                timeView.text = "用时" + String.format("%.1f", (System.currentTimeMillis() - startTime) / 1000.0) + "秒"
                (imageView.parent as View).visibility = if (qa.canFav) View.VISIBLE else View.GONE
                // Reflects any saved mark that loadFavQuestions matched while the answer was
                // pending.
                imageView.isSelected = qa.isFav
                // Shows the copy and ask-again buttons, which act on the newest entry.
                activity.binding.btnView.visibility = View.VISIBLE
                activity.binding.scrollView.post { activity.binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }
}
