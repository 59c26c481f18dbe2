/*
 * Runs a one-to-one chat screen. The host activity's intent supplies the other user's id, name and
 * avatar; a missing name or avatar is fetched from the user API before the title and adapter are
 * set up. Messages come from a LiveData query on the local conversation table, copied into
 * messageList and redrawn on each change. onNewIntent switches users by resetting the fields and
 * re-running observeMessages, which does nothing until the view exists.
 */
package app.article

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.base.LiveApplication
import app.binding.SearchHeaderBinding
import app.core.FollowedUserSet
import app.database.DataRepository
import app.feed.OtherMessageAdapter
import app.fragment.BaseFragment
import app.live.model.ChatMessage2
import app.live.model.UserInfoHolder
import app.navigation.ActivityNavigationKt.openUser
import app.api.FansApi
import app.recycler.inset.ConstraintInsetTranslationCallback
import app.recycler.inset.EditTextInsetCallback
import app.recycler.inset.InsetTranslationCallback
import app.error.ErrorToaster
import app.util.CommonUtils
import app.util.NetworkUtils2
import app.util.ToastUtils
import com.rxjava.rxlife.life
import jx.lv.gt.R
import jx.soc.BaseSocket
import kotlinx.coroutines.launch
import ui.binding.OnViewClickListener

/**
 * 聊天界面
 */
class ChatFragment : BaseFragment<SearchHeaderBinding>(), View.OnClickListener, OnViewClickListener {
  private var otherIdx: Long = 0L
  private var title: String = ""
  private var headImage: String = ""
  /**
   * The adapter holds this same list, so clearing or refilling it and then calling
   * notifyDataSetChanged is how the screen updates.
   */
  private val messageList = ArrayList<ChatMessage2>()

  private suspend fun initData(binding: SearchHeaderBinding, intent: Intent) {
    otherIdx = intent.getLongExtra("otherIdx", 0)
    title = intent.getStringExtra("title") ?: ""
    headImage = intent.getStringExtra("headImage") ?: ""
    if (CommonUtils.isEmptyText(title) || CommonUtils.isEmptyText(headImage)) {
      // onErrorComplete turns a failed request into an empty result, so firstOrNull gives null and
      // the toast branch runs instead of throwing.
      kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { FansApi.getUserInfo(otherIdx).onErrorComplete().blockingIterable().firstOrNull() }?.let {
        this.title = it.userBase.anchorName
        this.headImage = it.userBase.bigPic
      } ?: ToastUtils.showShort("$otherIdx"+ getString(R.string.a3b))
    }
    // Ids for which isSpecialId is true get a fixed string as the title instead of the user's
    // name.
    activity?.title =
      if (LiveApplication.getInstance().isSpecialId(otherIdx)) getString(R.string.a1_) else title
    binding.recyclerView.adapter = OtherMessageAdapter(messageList, headImage).apply {
      setOnViewClickListener(this@ChatFragment)
    }
    observeMessages(binding)
  }

  private fun observeMessages(binding: SearchHeaderBinding) {
    if (view == null) return
    val idx = UserInfoHolder.get().idx
    // Removing the old observers first leaves a single query feeding messageList after a user
    // switch, so the previous conversation's updates cannot overwrite the new one.
    messages?.removeObservers(viewLifecycleOwner)
    messages = DataRepository.conversationDao.loadMessages(idx, otherIdx).also {
      it?.observe(viewLifecycleOwner) {
        // Each emission replaces the whole list, then scrolls to its last message.
        messageList.clear()
        messageList.addAll(it)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(it.lastIndex)
      }
    }
  }

  private var messages: LiveData<List<ChatMessage2>>? = null

  override fun onDestroy() {
    super.onDestroy()
    // Sets the conversation's status to 0 on the IO scheduler; destruction does not wait for it.
    DataRepository.messageDao.updateStatus(UserInfoHolder.get().idx, otherIdx, 0)
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe()
  }

  override fun onClick2(view: View, position: Int) {
    if (view.id == R.id.iv_head) {
      openUser(this, messageList[position].fromIdx)
    }
  }

  fun onNewIntent(intent: Intent) {
    val otherIdx = intent.getLongExtra("otherIdx", 0)
    // For the same id, the current list and observer are left untouched.
    if (otherIdx == this.otherIdx) {
      return
    }
    this.otherIdx = otherIdx
    title = intent.getStringExtra("title") ?: ""
    headImage = intent.getStringExtra("headImage") ?: ""
    // The old user's messages are cleared at once, so they do not show before the new query emits.
    messageList.clear()
    (binding.recyclerView.adapter as? OtherMessageAdapter)?.apply {
      setOtherHead(headImage)
      notifyDataSetChanged()
    }
    activity?.title =
      if (LiveApplication.getInstance().isSpecialId(this.otherIdx)) getString(R.string.a1_) else title
    observeMessages(binding)

  }

  override fun setupView(binding: SearchHeaderBinding, savedInstanceState: Bundle?) {
    binding.setClickListener(this)
    lifecycleScope.launch {
      initData(binding, requireActivity().intent)
      // Runs after initData completes. The follow prompt shows only when the user is not followed
      // and the id is not 10000.
      if (!FollowedUserSet.getInstance().containsUser(otherIdx)&&otherIdx != 10000L) {
        binding.contentLayout.visibility = View.VISIBLE
      }
    }
    setupInsets(binding)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLayoutId(R.layout.c5)
  }


  private fun setupInsets(binding: SearchHeaderBinding) {
    // Each view gets its own inset animation callback, so the content layout, the list and the
    // input field each react to system-bar and keyboard insets.
    ViewCompat.setWindowInsetsAnimationCallback(binding.clContent, ConstraintInsetTranslationCallback(
      binding.clContent, WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime(), 1
    ))
    ViewCompat.setWindowInsetsAnimationCallback(binding.recyclerView, InsetTranslationCallback(
      binding.recyclerView, WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime(), 0
    ))
    ViewCompat.setWindowInsetsAnimationCallback(binding.etInput,
      EditTextInsetCallback(binding.etInput, 0)
    )
  }

  override fun onClick(v: View) {
    // Both buttons are gated on the network; tapping while offline only shows a toast.
    if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
      ToastUtils.showShortResource(R.string.tm)
      return
    }
    when (v.id) {
      R.id.iv_send -> {
        sendMessage2(binding)
      }
      R.id.iv_add_follow -> {
        // life(this) ties the request to the fragment. On success the follow prompt is hidden.
        FansApi.followUser(otherIdx, 1).life(this).subscribe({
          binding.contentLayout.visibility = View.GONE
          ToastUtils.showShortResource(R.string.kn)
        }, ErrorHandler)
      }
    }
  }

  private fun sendMessage2(binding: SearchHeaderBinding) {
    val chat = binding.etInput.text.toString()
    // Whitespace-only input is ignored, but the untrimmed text is what gets sent. For example, "
    // hi " is sent as "  hi ".
    val trimmed = chat.trim { it <= ' ' }
    if (TextUtils.isEmpty(trimmed)) {
      return
    }
    BaseSocket.getInstance()
      .sendMessage(otherIdx, title, headImage, chat)
    binding.etInput.setText("")

  }

  /**
   * One stateless object serves as the error callback and shows the error with a fixed string
   * resource.
   */
  private object ErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
      ErrorToaster.show(t, R.string.kk)
    }
  }

}
