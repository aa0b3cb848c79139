/*
 * Holds the chat screen's views and pushes the presenter and loading values into them. The views
 * are looked up once through mapBindings. Each setter records a dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under a lock and updates only the views they affect.
 * The send button goes through a ClickListener with source id 1 back to onClick.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.presenters.DeliveryChatPresenter;

/**
 * Binds the delivery chat: the message list, the text field, the send button and a progress bar
 * shown while loading. Dirty bits: 0x1 presenter, 0x2 loading, 0x4 full rebind.
 */
public final class ActivityDeliveryChatBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two id-bearing views take slots 3 and 4 of the bindings array; slots 0 to 2 hold the
        // root, the progress bar and the send button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messages_rv, 3);
        sViewsWithIds.put(R.id.message_et, 4);
    }

    public final RecyclerView messagesRv;
    public final AppCompatEditText messageEt;
    private final LinearLayout rootLayout;
    private final ProgressBar progressBar;
    private final AppCompatButton sendButton;
    private final View.OnClickListener sendClickListener;

    protected DeliveryChatPresenter presenter;
    protected Boolean loading;
    private long mDirtyFlags = -1L;

    public ActivityDeliveryChatBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot for each view mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that marked the view for mapping.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.sendButton = (AppCompatButton) bindings[2];
        this.sendButton.setTag(null);
        this.messagesRv = (RecyclerView) bindings[3];
        this.messageEt = (AppCompatEditText) bindings[4];
        setRootTag(root);
        sendClickListener = new ClickListener(this, 1);
        // Starts with the full-rebind bit, so the first executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than OR-ing them; the initial -1 is
            // overwritten here in the constructor.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public DeliveryChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(DeliveryChatPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told property ids 2 and 29, for presenter and loading.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Boolean getLoading() {
        return loading;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 covers a loading change (0x2) and a full rebind (0x4). A null loading unboxes to
        // false, which hides the bar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind; a presenter change needs no reattach
            // because onClick reads the current presenter.
            this.sendButton.setOnClickListener(sendClickListener);
        }
    }

    // The send button hands the typed message to the activity; with no presenter a tap does nothing.
    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // A local copy makes the null check and the call use the same reference.
        DeliveryChatPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getMContext().sendMessage();
        }
    }
}
