/*
 * Shows and sends chat messages for the account type and user id given in the intent, polling the
 * server while the screen is visible. onStart sets started and calls loadMessages, which replaces
 * the shared messages list from the server and, while started is still true, schedules the refresh
 * runnable to run it again after REFRESH_MS. onStop clears the flag and drops any pending run.
 * sendMessage posts the trimmed text and on success reloads the list, which also restarts the
 * polling timer.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ChatMessageAdapter
import com.lorvilia.mobikul.databinding.ActivityDeliveryChatBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.chat.ChatMessage
import com.lorvilia.mobikul.models.chat.ChatMessageList
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.DeliveryChatPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The chat between the customer ("accountType", "userId") and the delivery person of the order.
 * New messages are fetched every REFRESH_MS while the screen is shown.
 */
class DeliveryChatActivity : BaseActivity() {

    lateinit var mContentViewBinding: ActivityDeliveryChatBinding
    var accountType = ""
    var chatUserId = 0
    /**
     * The same list object is given to the adapter, so loadMessages refills it in place rather
     * than replacing it.
     */
    private val messages = ArrayList<ChatMessage>()
    private val handler = Handler(Looper.getMainLooper())
    private val refresh = Runnable { loadMessages() }
    /**
     * Checked when an answer arrives, because a request started before onStop can finish after it
     * and must not schedule a new refresh.
     */
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_chat)
        supportActionBar?.title = getString(R.string.activity_title_delivery_chat)
        accountType = intent.getStringExtra("accountType") ?: ""
        chatUserId = intent.getIntExtra("userId", 0)
        mContentViewBinding.setPresenter(DeliveryChatPresenter(this))
        mContentViewBinding.messagesRv.adapter = ChatMessageAdapter(this, messages)
        // The loader stays on until the first answer of loadMessages.
        mContentViewBinding.setLoading(true)
    }

    override fun onStart() {
        super.onStart()
        started = true
        loadMessages()
    }

    override fun onStop() {
        started = false
        handler.removeCallbacks(refresh)
        super.onStop()
    }

    private fun loadMessages() {
        // Drops any pending refresh first, so a load started by onStart or sendMessage doesn't
        // leave an earlier timer queued beside the one its own answer sets.
        handler.removeCallbacks(refresh)
        ApiClient.api().getChatMessages(accountType, chatUserId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<ChatMessageList>(this, true) {
                    override fun onNext(t: ChatMessageList) {
                        super.onNext(t)
                        mContentViewBinding.setLoading(false)
                        messages.clear()
                        messages.addAll(t.messages)
                        mContentViewBinding.messagesRv.adapter!!.notifyDataSetChanged()
                        // With REFRESH_MS at 10000, the next poll runs ten seconds after this
                        // answer arrives, not ten seconds after the previous request started.
                        if (started) handler.postDelayed(refresh, REFRESH_MS)
                    }

                    override fun onError(e: Throwable) {
                        mContentViewBinding.setLoading(false)
                        DialogHelper.showDialog(this@DeliveryChatActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@DeliveryChatActivity, e))
                        if (started) handler.postDelayed(refresh, REFRESH_MS)
                    }
                })
    }

    fun sendMessage() {
        val message = mContentViewBinding.messageEt.text.toString().trim()
        // Blank or whitespace-only input sends nothing and leaves the loader as it is.
        if (message.isEmpty()) return
        mContentViewBinding.setLoading(true)
        ApiClient.api().sendChatMessage(accountType, chatUserId, message)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<BaseResponse>(this, true) {
                    override fun onNext(t: BaseResponse) {
                        super.onNext(t)
                        if (t.success) {
                            mContentViewBinding.messageEt.setText("")
                            // The loader stays on here; the answer to loadMessages turns it off.
                            loadMessages()
                        } else {
                            mContentViewBinding.setLoading(false)
                            // A reply with success false shows the server's message and keeps the
                            // typed text in the field.
                            DialogHelper.showDialog(this@DeliveryChatActivity, getString(R.string.error), t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mContentViewBinding.setLoading(false)
                        DialogHelper.showDialog(this@DeliveryChatActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@DeliveryChatActivity, e))
                    }
                })
    }

    companion object {
        const val REFRESH_MS = 10000L
    }
}
