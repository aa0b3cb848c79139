/*
 * Holds references to a chat message row's icon, root, title text and message container. It also
 * declares the single bound variable, a chat message item, whose setter a subclass provides to
 * fill the row.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.chat.ChatMessage;

public abstract class MessageItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout root;
    public final TextView titleText;
    public final LinearLayout msgContainer;
    protected ChatMessage item;

    protected MessageItemBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView icon
        , LinearLayout root
        , TextView titleText
        , LinearLayout msgContainer
    ) {
        // No observable slots: the item is not watched, so edits inside it appear only after
        // setItem is called again.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.root = root;
        this.titleText = titleText;
        this.msgContainer = msgContainer;
    }
    public abstract void setItem(ChatMessage item);
}
