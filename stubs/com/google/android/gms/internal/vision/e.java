// Stand-in for com.google.android.gms.internal.vision.e, the native text-recognition engine handle
// (Play services vision is not served): it reads in a frame the lines of text the camera stand-in
// sees in front of it (none unless a test says so), each made of its words; releasing it has
// nothing to free.
package com.google.android.gms.internal.vision;

import android.util.SparseArray;

import com.lorvilia.mobikul.stubcamera.Camera;

import java.util.List;

public class e {
    /** The lines of text in the frame, by their order. */
    public SparseArray<ff> a(com.google.android.gms.vision.b_2 frame) {
        List<String> seen = Camera.seen();
        SparseArray<ff> lines = new SparseArray<>();
        for (int i = 0; i < seen.size(); i++) {
            ff line = new ff();
            line.c = seen.get(i);
            String[] words = line.c.split(" ");
            line.a = new h[words.length];
            for (int j = 0; j < words.length; j++) {
                line.a[j] = new h();
                line.a[j].b = words[j];
            }
            lines.put(i, line);
        }
        return lines;
    }

    /** Releases the engine. */
    public void c() {
    }
}
