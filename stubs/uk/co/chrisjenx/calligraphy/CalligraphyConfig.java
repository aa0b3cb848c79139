// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyConfig (Calligraphy is not served): holds the
// app's default font path and font attribute.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static CalligraphyConfig sInstance;

    private final String mFontPath;
    private final int mAttrId;

    private CalligraphyConfig(Builder builder) {
        mFontPath = builder.mFontPath;
        mAttrId = builder.mAttrId;
    }

    public static void initDefault(CalligraphyConfig config) {
        sInstance = config;
    }

    public static class Builder {
        private String mFontPath;
        /**
         * Stays 0 in this stub unless setFontAttrId is called, unlike Calligraphy, whose Builder
         * starts from its own R.attr.fontPath.
         */
        private int mAttrId;

        public Builder setDefaultFontPath(String defaultFontAssetPath) {
            mFontPath = defaultFontAssetPath;
            return this;
        }

        public Builder setFontAttrId(int fontAssetAttrId) {
            mAttrId = fontAssetAttrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
