// Stand-in for uk.co.chrisjenx.calligraphy.TypefaceUtils (Calligraphy is not served): loads a font
// from the assets once and keeps it.
package uk.co.chrisjenx.calligraphy;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public final class TypefaceUtils {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceUtils() {
    }

    /** The font at filePath in the assets, or null when it cannot be loaded. */
    public static Typeface load(AssetManager assetManager, String filePath) {
        synchronized (CACHE) {
            if (!CACHE.containsKey(filePath)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(assetManager, filePath);
                } catch (RuntimeException e) {
                    android.util.Log.w("Calligraphy", "Can't create asset from " + filePath, e);
                }
                CACHE.put(filePath, typeface);
            }
            return CACHE.get(filePath);
        }
    }
}
