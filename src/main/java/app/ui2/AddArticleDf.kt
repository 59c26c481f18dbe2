/*
 * A full-width dialog fragment for writing an article with a title, body text, an "original" flag
 * and up to six images. It autosaves the work as an ArticleDraft and submits it as a multipart
 * form. selectedImages holds the chosen MediaItem entries plus a trailing Int placeholder tile
 * that opens the picker, and the adapter, drag callback, delete handler and picker result all keep
 * that placeholder last. updateDraft runs on stop, on focus loss, after large body edits and after
 * image or flag changes, and inserts, updates or deletes the draft row through DataRepository. The
 * picker opens only after storage and camera permissions are granted, and request code 100 is used
 * both for the permission request and for the picker result.
 */
package app.ui2

import app.feed.BannerAdapter
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.fragment.BaseFragment
import com.rxjava.rxlife.life
import app.database.DataRepository
import app.binding.PostEditorContentBase as AddArticleBinding
import com.blankj.utilcode.util.BarUtils
import app.error.ErrorToaster
import app.gallery.CutoutCompat
import app.gallery.PhotoViewerFragment
import app.http.RxHttp
import java.io.File
import app.live.model.ArticleDraft
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.MediaItem
import app.permission.PermissionHelper
import app.picker.PhotoPickerIntents
import ui.binding.OnItemClickListener
import ui.binding.OnViewClickListener
import app.widget.DragSwapCallback
import app.util.DeviceUtils2
import app.util.RapidClickChecker
import app.util.ToastUtils
import app.viewmodel.ValueViewModel
import views.setupScroll

/**
 * setDraft must be called before the view is created, because onViewCreated reads draft once to
 * prefill the fields and images.
 */
class AddArticleDf : BaseFragment<AddArticleBinding>(),
    PermissionHelper.PermissionCallbacks,
    OnItemClickListener<Any>,
    OnViewClickListener, View.OnClickListener {
    private val viewModel by activityViewModels<ValueViewModel>()
    /**
     * Stays null until the user enters something or setDraft supplies a draft. An id of 0 means
     * the row has not been inserted yet; updateDraft sets this field to null again when the draft
     * becomes empty.
     */
    private var draft: ArticleDraft? = null
    /**
     * A mixed list of MediaItem entries followed, while there are fewer than six images, by the
     * Int R.drawable.by placeholder. For example, two images give [MediaItem, MediaItem,
     * R.drawable.by], while six images leave no placeholder.
     */
    private val selectedImages = arrayListOf<Any>()
    /**
     * Created lazily by showProgressDialog and reused by later submissions.
     */
    private var progressDialog: LoadingDialog? = null

    fun setDraft(draft: ArticleDraft?) {
        this.draft = draft
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.add_article_df)
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onStop() {
        super.onStop()
        // Saving here keeps edits when the dialog is dismissed or the app goes to the background.
        updateDraft(requireBinding())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            DeviceUtils2.setTransparentStatusBar(this)
            setFullWidth()
            navigationBarColor = Color.TRANSPARENT
            // The cutout mode is applied only on API 28 and later; attributes is assigned back so
            // the window picks up the changed params.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = attributes
                CutoutCompat.setCutoutMode(
                    layoutParams,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                )
                attributes = layoutParams
            }
            attributes.windowAnimations = R.style.a3a
        }
        return dialog
    }

    override fun onClick(view: View) {
        // Ignores rapid repeat taps, which also keeps the commit button from sending twice.
        if (RapidClickChecker.isRapidClick()) return
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_original -> {
                // The selected state is the only place the original flag lives; updateDraft and
                // submitArticle read it as 1 or 0.
                view.isSelected = !view.isSelected
                updateDraft(requireBinding())
            }
            R.id.tv_commit -> submitArticle(requireBinding())
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        // An Int item is the "add image" placeholder
        if (item is Int) {
            // onPermissionsGranted calls pickImages without checking the request code.
            PermissionHelper.from(this)
                .requestCode(100)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(getString(R.string.vl))
                .request()
        } else {
            // Only MediaItem entries go to the viewer, so the placeholder is left out; position
            // still lines up because the placeholder is always last.
            val images = ArrayList(selectedImages.filterIsInstance<MediaItem>())
            val fragment = PhotoViewerFragment.newInstance(images, null, position, 6)
            fragment.show(childFragmentManager, "")
        }
    }

    override fun onClick2(view: View, position: Int) {
        if (view.id == R.id.iv_delete) {
            val adapter = requireBinding().recyclerView.adapter
            // If the list was full, with six images and no placeholder, removing one leaves a
            // MediaItem last, so the placeholder is appended again. For example, deleting from six
            // images gives five images plus the add tile.
            selectedImages.removeAt(position)
            adapter?.notifyItemRemoved(position)
            val last = selectedImages.last()
            if (last != R.drawable.by) {
                selectedImages.add(R.drawable.by)
                adapter?.notifyItemInserted(selectedImages.lastIndex)
            }
            updateDraft(requireBinding())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val array = data?.getParcelableArrayListExtra<MediaItem>("selectPhotoList")
            if (array.isNullOrEmpty()) return
            val adapter = requireBinding().recyclerView.adapter
            // Picked images are inserted before the placeholder so it stays last. For example, [A,
            // placeholder] plus three picks becomes [A, p1, p2, p3, placeholder].
            val lastIndex = selectedImages.lastIndex
            selectedImages.addAll(lastIndex, array)
            adapter?.notifyItemRangeInserted(lastIndex, array.size)
            // The picker limit keeps images at six or fewer, so a size of seven means six images
            // plus the placeholder, and only the placeholder at the end is removed.
            if (selectedImages.size > 6) {
                val size = selectedImages.size
                selectedImages.removeAt(size - 1)
                adapter?.notifyItemRemoved(size - 1)
            }
            updateDraft(requireBinding())
        }
        // Returning from the app settings screen
        if (requestCode == 16061) {
            // Permissions are checked again because the user may or may not have granted them on
            // the settings screen.
            if (!PermissionHelper.hasPermissions(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                ToastUtils.showShortResource(R.string.zy)
            } else {
                pickImages()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        pickImages()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val message = getString(R.string.vl)
        // Shows a dialog that points to the app settings; the listener passed here only shows a
        // toast.
        PermissionHelper.showSettingsDialog(this, message, R.string.zx, R.string.dq, { dialog, which ->
            ToastUtils.showShortResource(R.string.ug)
        }, perms)
    }

    override fun AddArticleBinding.onViewCreated(savedInstanceState: Bundle?) {
        val binding = this
        // The top padding makes room for the status bar, because the window draws under a
        // transparent status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        val scrollView = binding.scrollView
        scrollView.setupScroll()
        binding.setClickListener(this@AddArticleDf)

        draft?.let {
            binding.titleEdit.setText(it.title)
            binding.contentEdit.setText(it.content)
            binding.originalView.isSelected = it.original == 1
            // Stored path strings become MediaItem entries so that draft images are handled like
            // newly picked ones.
            it.images?.let { list ->
                selectedImages.addAll(list.map { item ->
                    MediaItem(item)
                })
            }
        }

        val contentTextWatcher = object : TextWatcher {
            // Recorded before each change, so afterTextChanged sees how much the length changed in
            // that single edit.
            var lastLength: Int = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Shows the current length against 25000.
                binding.countView.text = "$length/25000"
                // Saves only when one edit changes the length by more than 100 characters, such as
                // a 150-character paste; ordinary typing is saved on focus loss or in onStop.
                if (kotlin.math.abs(length - lastLength) > 100) {
                    updateDraft(binding)
                }
            }
        }
        binding.contentEdit.addTextChangedListener(contentTextWatcher)
        // A draft that already has six images gets no add tile.
        if (selectedImages.size < 6) {
            selectedImages.add(R.drawable.by)
        }
        // Every later change to selectedImages is followed by a notify call on this adapter, which
        // assumes the adapter shows this same list.
        binding.recyclerView.adapter = BannerAdapter(selectedImages, DeviceUtils2.dpToPx(108f)).apply {
            setOnItemClickListener(this@AddArticleDf)
            setOnViewClickListener(this@AddArticleDf)
        }
        binding.titleEdit.setOnFocusChangeListener { view, hasFocus ->
            onTitleFocusChanged(binding, view, hasFocus)
        }
        binding.contentEdit.setOnFocusChangeListener { view, hasFocus ->
            onContentFocusChanged(binding, view, hasFocus)
        }
        val callback = object : DragSwapCallback(selectedImages) {
            override fun isDragEnabled(position: Int): Boolean {
                // Only the trailing placeholder is fixed in place. With [A, B, placeholder],
                // positions 0 and 1 can be dragged and position 2 cannot; with six images every
                // tile can be dragged.
                return position < selectedImages.lastIndex || selectedImages.last() !is Int
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun onContentFocusChanged(binding: AddArticleBinding, view: View, hasFocus: Boolean) {
        if (!hasFocus) updateDraft(binding)
    }

    private fun onTitleFocusChanged(binding: AddArticleBinding, view: View, hasFocus: Boolean) {
        if (!hasFocus) updateDraft(binding)
    }

    private fun updateDraft(binding: AddArticleBinding) {
        val lastDraft = draft
        // Each image is stored by its compressed path when it has one, and by its original path
        // otherwise.
        val images =
            selectedImages.mapNotNull { if (it is MediaItem) it.compressPath ?: it.path else null }
        val title = binding.titleEdit.text.toString()
        val content = binding.contentEdit.text.toString()
        val original = if (binding.originalView.isSelected) 1 else 0
        // A new draft is kept only if it is not empty. Its id is assigned when the insert
        // coroutine returns, so until then the draft still has id 0.
        if (lastDraft == null) {
            val newDraft = ArticleDraft(
                id = 0L,
                images = images,
                title = title,
                content = content,
                original = original
            )
            if (!newDraft.isEmpty()) {
                draft = newDraft
                lifecycleScope.launch {
                    newDraft.id = DataRepository.getArticleDraftDao().insert(newDraft)
                }
            }
            return
        }
        // A draft for an existing article that has no local row yet is inserted as it stands; the
        // current edits are not applied to it in this call.
        if (lastDraft.articleId > 0 && lastDraft.id == 0L) {
            if (!lastDraft.isEmpty()) {
                lifecycleScope.launch {
                    lastDraft.id = DataRepository.getArticleDraftDao().insert(lastDraft)
                }
            }
            return
        }
        // A draft whose insert has not returned an id yet is left alone here.
        if (lastDraft.id == 0L) return
        // The steps below run only when update returns true.
        if (!lastDraft.update(images, title, content, original)) return
        // An emptied draft is deleted and the field is cleared, so the next edit starts a new
        // draft; otherwise the timestamp is refreshed and the row is updated on the IO dispatcher.
        if (lastDraft.isEmpty()) {
            draft = null
            lifecycleScope.launch(Dispatchers.IO) {
                DataRepository.getArticleDraftDao().delete(lastDraft)
            }
        } else {
            lastDraft.time = System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                DataRepository.getArticleDraftDao().update(lastDraft)
            }
        }
    }

    private fun pickImages() {
        // One slot is taken by the "add image" placeholder
        val max = 6 - selectedImages.size + 1
        val intent = PhotoPickerIntents.createIntent(context, max, 2)
        startActivityForResult(intent, 100)
    }

    private fun submitArticle(binding: AddArticleBinding) {
        val title = binding.titleEdit.text.toString()
        val content = binding.contentEdit.text.toString()
        // Both the title and the content must be non-blank before any request is built.
        if (title.isBlank()) {
            ToastUtils.showShortResource(R.string.ca)
            return
        }
        if (content.isBlank()) {
            ToastUtils.showShortResource(R.string.c6)
            return
        }
        val images = arrayListOf<File>()
        val oldImages = arrayListOf<String>()
        selectedImages.forEach {
            if (it is MediaItem) {
                // Paths starting with "http" are sent back as oldFile; every other image is
                // uploaded as a file, using its compressed copy when there is one.
                if (it.path.startsWith("http")) {
                    oldImages.add(it.path)
                } else {
                    val path = it.compressPath ?: it.path
                    images.add(File(path))
                }
            }
        }
        // An id of 0 is sent when the draft is not tied to an existing article.
        val id = draft?.articleId ?: 0
        val original = if (binding.originalView.isSelected) 1 else 0
        RxHttp.postForm("http://proxy.example/essay/v1/add")
            .add("id", id)
            .add("useridx", UserInfoHolder.get().idx)
            .add("content", content)
            .add("title", title)
            .add("oldFile", oldImages)
            .add("original", original)
            .addFiles("picture", images)
            .setMultiForm()
            .toObservableString()
            .onMainProgress { response ->
                progressDialog?.setProgress(response.progress)
            }
            .doOnSubscribe {
                // The progress dialog opens when the request is subscribed and closes in
                // doFinally, after either success or error.
                showProgressDialog()
            }
            .doFinally {
                dismissProgressDialog()
            }
            .life(this)
            .subscribe({
                // When an existing article was edited, a draft carrying its new title, content and
                // articleId is posted to the activity-scoped ValueViewModel.
                if (id > 0) {
                    val draft = ArticleDraft(
                        id = 0L,
                        images = null,
                        title = title,
                        content = content,
                        articleId = id
                    )
                    viewModel.liveData.postValue(draft)
                }
                // The list and fields are cleared before dismiss, so the updateDraft call made
                // from onStop sees an empty title, content and image list.
                selectedImages.clear()
                binding.titleEdit.setText("")
                binding.contentEdit.setText("")
                dismiss()
                ToastUtils.showShortResource(R.string.wv)
            },
                { e ->
                    ErrorToaster.show(e, R.string.wi)
                })
    }

    private fun showProgressDialog() {
        val dialog = progressDialog ?: LoadingDialog().also {
            progressDialog = it
        }
        // This check stops a second show of the same dialog instance.
        if (!dialog.isShowingDialog()) {
            dialog.show(childFragmentManager)
        }
    }

    private fun dismissProgressDialog() {
        val dialog = progressDialog
        // Does nothing if no dialog was created or it is not showing.
        if (dialog != null && dialog.isShowingDialog()) {
            dialog.dismiss()
        }
    }
}
