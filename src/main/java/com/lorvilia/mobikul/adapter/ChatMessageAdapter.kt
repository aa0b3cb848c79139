/*
 * Shows chat messages in a RecyclerView, styled as sent or received by comparing each sender with
 * the customer id from SessionHelper. Every row uses one layout. Both branches set the direction,
 * bubble and icon visibility, so a recycled row never keeps the previous message's styling.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.MessageItemBinding
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.chat.ChatMessage

class ChatMessageAdapter(
        private val mContext: Context,
        private val messageList: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatMessageViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.delivery_chat_message, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChatMessageViewHolder
        val message = messageList[position]

        // Throws if a message has no sender.
        val sender = message.sender!!
        // Messages sent by the current customer are shown on the right side without the icon
        if (sender == SessionHelper.getCustomerId(mContext)) {
            // layoutDirection exists only from API 17. On older devices, own messages keep the
            // default direction and differ only by bubble and icon. RTL mirrors the container so
            // the content sits on the right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                viewHolder.mBinding!!.msgContainer.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            (viewHolder.mBinding!!.titleText.parent as View).setBackgroundResource(R.drawable.bubble_right)
            viewHolder.mBinding.icon.visibility = View.GONE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                viewHolder.mBinding!!.msgContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            (viewHolder.mBinding!!.titleText.parent as View).setBackgroundResource(R.drawable.bubble_left)
            viewHolder.mBinding.icon.visibility = View.VISIBLE
        }

        // The message is bound after the styling. executePendingBindings applies it immediately
        // rather than on the next frame.
        viewHolder.mBinding.setItem(message)
        viewHolder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    class ChatMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: MessageItemBinding? = DataBindingUtil.bind(itemView)
    }
}
