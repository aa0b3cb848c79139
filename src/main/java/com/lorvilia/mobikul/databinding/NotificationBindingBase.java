/*
 * Holds the shared fields of a notification row binding: the title and date text views handed in
 * by a subclass, plus the notification and handler that the subclass's setters store. The 0 passed
 * to ViewDataBinding means no field is observed, so a change inside a Notification shows only
 * after it is set again.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.content.Notification;
import com.lorvilia.mobikul.presenters.EmptyMarkerTwo;

public abstract class NotificationBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;

    protected Notification notification;

    protected EmptyMarkerTwo handler;

    protected NotificationBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView, TextView dateView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.dateView = dateView;
    }

    public abstract void setHandler(@Nullable EmptyMarkerTwo handler);
    public abstract void setNotification(@Nullable Notification notification);

}
