/*
 * Shows one ProductImage in an item view and opens a viewer when the image is tapped. Each of the
 * four setters stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * acts only on media (0x2) and the full-bind bit 0x10, loading either the large image or, for a
 * video, a YouTube thumbnail, and toggling the thumbnail view. The single click callback reads
 * listener, media and position at click time and starts either a video activity or a full-screen
 * gallery built from the listener's image list.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.activities.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.activities.MediaPlayerWebviewActivity;

import java.util.ArrayList;

public final class ProductImageItemBinding2 extends ProductImageBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views come from their binding tags: slot 0 is the root
     * RelativeLayout, 1 the image and 2 the thumbnail ImageView.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout container;
    private final ImageView thumbnail;
    private final View.OnClickListener callback;

    public ProductImageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductImageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ImageView) objects[1]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.container = (RelativeLayout) objects[0];
        this.container.setTag(null);
        this.thumbnail = (ImageView) objects[2];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // The only callback, id 1, which is why onCallbackClick does not switch on the id.
        this.callback = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x1, 0x4 and 0x8 from the listener, position and productName setters are not tested in
     * executeBindings; listener and position matter only when onCallbackClick reads them.
     */
    @Override
    public final void setListener(com.lorvilia.mobikul.presenters.ProductListHolder listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setMedia(com.lorvilia.mobikul.product.ProductImage media) {
        this.media = media;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setProductName(String productName) {
        this.productName = productName;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mediaDominantColor = null;
        com.lorvilia.mobikul.product.ProductImage media = this.media;
        int mediaIsVideoFlagVISIBLEGONE = 0;
        String thumbnailImageValueBuilderDefaultYouTubeThumbnail = null;
        boolean mediaIsVideoFlag = false;

        // 0x12 is a media change or a full bind; with a null media the video flag stays false, so
        // 0x80 is set, the image value ends up null and the thumbnail view is GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            if (media != null) {
                // read media.dominantColor
                mediaDominantColor = media.dominantColor;
                // read media.isVideo
                mediaIsVideoFlag = media.video;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (mediaIsVideoFlag) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // read media.isVideo ? View.VISIBLE : View.GONE
            mediaIsVideoFlagVISIBLEGONE = mediaIsVideoFlag ? View.VISIBLE : View.GONE;
        }
        // Only videos set 0x100; the id from extractYoutubeId goes between the fixed prefix and
        // the frame path, and if videoUrl is null StringBuilder appends the text null in its
        // place.
        if ((dirtyFlags & 0x100L) != 0 && media != null) {
            // a video shows its YouTube preview frame
            StringBuilder builder = new StringBuilder("http://img.youtube.com/vi/");
            String mediaVideoUrl = media.videoUrl;
            thumbnailImageValueBuilderDefaultYouTubeThumbnail = builder.append(mediaVideoUrl != null ? com.lorvilia.mobikul.product.ProductImage.CREATOR.extractYoutubeId(mediaVideoUrl) : null).append("/0.jpg").toString();
        }
        // read media != null ? media.largeImage : null
        String imageViewImageValue = (dirtyFlags & 0x80L) != 0 && media != null ? media.largeImage : null;

        // For a video the YouTube thumbnail replaces largeImage; outside a 0x12 pass the value is
        // forced to null, though it is used only inside such a pass.
        if ((dirtyFlags & 0x12L) != 0) {
            if (mediaIsVideoFlag) {
                imageViewImageValue = thumbnailImageValueBuilderDefaultYouTubeThumbnail;
            }
        } else {
            imageViewImageValue = null;
        }
        // The click listener is attached on the full bind only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Image and thumbnail change together: for a video the thumbnail view is VISIBLE, for
            // any other media GONE.
            com.lorvilia.mobikul.helpers.ViewHelper.loadImage(this.imageView, imageViewImageValue, mediaDominantColor);

            this.thumbnail.setVisibility(mediaIsVideoFlagVISIBLEGONE);
        }
    }
    @Override
    public final void onCallbackClick(int callbackId, View callbackArg_0) {
        // Does nothing unless both listener and media are set.
        com.lorvilia.mobikul.presenters.ProductListHolder listenerJava = listener;
        Integer positionJava = position;
        com.lorvilia.mobikul.product.ProductImage mediaJava = media;
        if (listenerJava != null && mediaJava != null) {
            boolean isVideo = mediaJava.video;
            String videoUrl = mediaJava.videoUrl;
            int intValue = positionJava;
            if (isVideo) {
                // Video taps start MediaPlayerWebviewActivity with the raw videoUrl under the key
                // videoUrl and return before any gallery work.
                Intent intent = new Intent(callbackArg_0.getContext(), MediaPlayerWebviewActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                callbackArg_0.getContext().startActivity(intent);
                return;
            }
            try {
                // Both lists follow the order of listener.imageGalleryData, so index i in each
                // refers to the same image; position is sent as its own extra.
                ArrayList<String> largeImages = new ArrayList<>();
                ArrayList<String> smallImages = new ArrayList<>();
                for (com.lorvilia.mobikul.product.ProductImage image : listenerJava.imageGalleryData) {
                    largeImages.add(image.largeImage);
                    smallImages.add(image.smallImage);
                }
                Intent intent = new Intent(callbackArg_0.getContext(), FullScreenImageScrollActivity.class);
                intent.putExtra("position", intValue);
                intent.putParcelableArrayListExtra("imageGalleryData", listenerJava.imageGalleryData);
                intent.putStringArrayListExtra("smallImageGalleryData", smallImages);
                intent.putStringArrayListExtra("largeImageGalleryData", largeImages);
                callbackArg_0.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super received 0), so there is never a field change
        // to handle.
        return false;
    }
}
