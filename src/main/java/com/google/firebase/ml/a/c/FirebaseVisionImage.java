/*
 * Wraps an image given either as a Bitmap or as a raw NV21 or YV12 buffer with metadata, and
 * lazily produces the forms detectors need. a() fills the encoded bytes in b, taken from the
 * bitmap when there is one and otherwise from the buffer, with YV12 first passed through aj.a;
 * a(boolean) builds and caches a vision frame from the buffer or a bitmap; b() decodes b back into
 * a bitmap. The conversion methods are synchronized and the fields volatile, so a result computed
 * once is reused by later calls on any thread.
 */
package com.google.firebase.ml.a.c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.aj;

import java.nio.ByteBuffer;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class FirebaseVisionImage
{

	/**
	 * Returns at once if b is already set, and a bitmap source takes priority over a buffer.
	 * Buffer bytes in format 17 pass through unchanged, format 842094169 is transformed first, and
	 * the result is encoded with the metadata width and height. Any other format throws.
	 */
	public final synchronized void a()
	{
		if(b != null) {
            return;
        }
        if(d != null)
        {
            b = aj.a(d);
            return;
        }
        Preconditions.checkNotNull(e);
        byte data[] = aj.a(e);
        // 17 is NV21, 842094169 is YV12
        switch(a.d)
        {
        case 17:
            break;

        case 842094169:
            data = aj.a(data);
            break;

        default:
            throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
        }
        b = aj.a(data, a.a, a.b);
	}

	/**
	 * The cached frame f is returned on every later call, so the flag only matters on the first
	 * call.
	 */
	public final synchronized com.google.android.gms.vision.b_2 a(boolean flag)
	{
        if(f!=null){
            return f;
        }
        com.google.android.gms.vision.b_2.a_2 builder = new com.google.android.gms.vision.b_2.a_2();
        if(e!=null){
            // When requested, YV12 data is converted to NV21
            if(flag && a.d!=17){
                switch(a.d){
                default:
                    throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                case 842094169:
                    // Both the buffer and the metadata are replaced on this object, so a later a()
                    // call sees NV21 data as well.
                    e = ByteBuffer.wrap(aj.a(aj.a(e)));
                    // The new metadata keeps width, height and rotation but forces format 17.
                    a = (new b_2.a_2()).a().a(a.a).b(a.b).c(a.c).b();
                    break;
                }
            }
            ByteBuffer buffer = e;
            int width = a.a;
            int height = a.b;
            int format;
            switch(a.d){
            case 842094169:
                format = 842094169;
                break;
            case 17:
                format = 17;
                break;
            default:
                format = 0;
                break;
            }
            if(buffer == null){
                throw new IllegalArgumentException("Null image data supplied.");
            }
            // This is only a lower bound: a 640x480 frame needs at least 307200 bytes of capacity,
            // and the chroma part is not checked.
            if(buffer.capacity() < width*height){
                throw new IllegalArgumentException("Invalid image data size.");
            }
            if(format == 17 || format == 842094169){
                ;
            }else{
                throw new IllegalArgumentException((new StringBuilder(37)).append("Unsupported image format: ").append(format).toString());
            }
            builder.a.b = buffer;
            com.google.android.gms.vision.b_2.b_3 frameMetadata = builder.a.a;
            frameMetadata.a = width;
            frameMetadata.b = height;
            frameMetadata.f = format;
        }else{
            Bitmap bitmap;
            // Falls back to decoding the bytes in b, which must already be set.
            if(d != null)
                bitmap = d;
            else
            {
                Preconditions.checkNotNull(b);
                b();
                bitmap = d;
            }
            builder.a(bitmap);
        }
        // Rotation codes 0 to 3 are copied unchanged, and any other value throws before the frame
        // is cached. Bitmap-only images have null metadata and so get no rotation here.
        if(a != null)
        {
            int rotation = a.c;
            int imageRotation=0;
            switch(rotation){
            case 0:
                break;

            case 1:
                imageRotation = 1;
                break;

            case 2:
                imageRotation = 2;
                break;

            case 3:
                imageRotation = 3;
                break;

            default:
                throw new IllegalArgumentException((new StringBuilder(29)).append("Invalid rotation: ").append(rotation).toString());
            }
            builder.a.a.e = imageRotation;
        }
        // Throws when the frame has neither a buffer nor a bitmap.
        if(builder.a.b==null&&builder.a.c==null){
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }
        f = builder.a;
        return f;
	}

	private FirebaseVisionImage(Bitmap bitmap)
	{
		d = Preconditions.checkNotNull(bitmap);
	}

	private FirebaseVisionImage(ByteBuffer bytebuffer, b_2 metadata)
	{
		e = Preconditions.checkNotNull(bytebuffer);
		a = Preconditions.checkNotNull(metadata);
	}

	public static FirebaseVisionImage a(Bitmap bitmap)
	{
		return new FirebaseVisionImage(bitmap);
	}

	public static FirebaseVisionImage a(ByteBuffer bytebuffer, b_2 metadata)
	{
		return new FirebaseVisionImage(bytebuffer, metadata);
	}

	/**
	 * Decodes b only while d is null, so later calls keep the first bitmap.
	 */
	private final synchronized void b()
	{
		if(d == null) {
            d = BitmapFactory.decodeByteArray(b, 0, b.length);
        }
	}


	private static aj c = aj.a();
	/**
	 * Encoded image bytes, null until a() runs; the label detector reads this field directly.
	 */
	public volatile byte b[];
	/**
	 * Buffer metadata; null for bitmap-based images.
	 */
	public volatile b_2 a;
	private volatile com.google.android.gms.vision.b_2 f;
	private volatile Bitmap d;
	private volatile ByteBuffer e;


}
