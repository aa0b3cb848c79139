/*
 * Fills a chat message row from a ChatMessage: the image URL goes to the icon, and the title,
 * creation date and message go to three text views. A separate date view gets a visibility rule.
 * setItem sets bit 0x1 and invalidateAll sets 0x2, and executeBindings acts when either bit is
 * present. Each pass therefore rewrites all five views at once.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.chat.ChatMessage;

public final class MessageItemBindingImpl extends MessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the message container has an id. The other views are found by layout tags at slots
        // 0 to 5, so 7 slots are allocated.
        sViewsWithIds.put(R.id.msg_container, 6);
    }
    private final TextView subtitleText;
    private final TextView dateText;
    private final TextView bodyText;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, exposed through the public root field.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
        );
        // Tags read by mapBindings are cleared on each tag-found view, but not on the id-found
        // container.
        this.icon.setTag(null);
        this.root.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.bodyText = (TextView) bindings[5];
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the 0x3 mask in executeBindings covers. The first pass
                // therefore binds even before an item is set, with every value starting as null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ChatMessage item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ChatMessage item = this.item;
        // item.imageUrl
        String itemImageUrl = null;
        // item.dateCreated
        String itemDateCreated = null;
        // item.title
        String itemTitle = null;
        // item.message
        String itemMessage = null;
        // item.dateCreated == null
        boolean itemDateCreatedJavaLangObjectNull = false;
        // item.dateCreated == null or empty
        boolean dateGone = false;
        // dateGone ? View.GONE : View.VISIBLE
        int dateValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null, which clears the texts and hides the date
                // view.
                if (item != null) {

                        itemImageUrl = item.imageUrl;
                        itemDateCreated = item.dateCreated;
                        itemTitle = item.title;
                        itemMessage = item.message;
                }
                // Bits 0x10 and 0x20 record whether dateCreated was non-null or null. Bit 0x10
                // guards the isEmpty call below, so that call never runs on null.
                itemDateCreatedJavaLangObjectNull = (itemDateCreated) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemDateCreatedJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

        }

        if ((dirtyFlags & 0x10L) != 0 && itemDateCreated != null) {
                // Example: an empty dateCreated sets 0x10, and isEmpty makes dateGone true; any
                // non-empty string leaves it false.
                dateGone = itemDateCreated.isEmpty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemDateCreatedJavaLangObjectNull) {
                    // A null date is also treated as gone, so dateGone is true for null or empty
                    // and false otherwise.
                    dateGone = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dateGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (dateGone) {
                    // Otherwise the value stays 0, which equals View.VISIBLE, so the date view is
                    // shown.
                    dateValueViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewHelper.loadImage(this.icon, itemImageUrl);
            // The creation date text goes to subtitleText, while dateText receives only the
            // visibility. Both depend on the same dateCreated value.
            TextViewBindingAdapter.setText(this.subtitleText, itemDateCreated);
            this.dateText.setVisibility(dateValueViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.bodyText, itemMessage);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
