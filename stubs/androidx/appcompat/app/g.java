// Stand-in for androidx.appcompat.app.AppCompatDelegate under its obfuscated name g (androidx
// appcompat is not served).
package androidx.appcompat.app;

public class g {
    /**
     * Obfuscated static set-up call made once from Application.onCreate; its result is unused. The
     * framework widgets used here need no compat set-up, so there is nothing to do.
     */
    public static void l() {
    }
}
