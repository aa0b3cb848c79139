// Stand-in for androidx.appcompat.app.AppCompatDelegate (androidx appcompat is not served).
package androidx.appcompat.app;

public class AppCompatDelegate {
    /**
     * Obfuscated static set-up call made once from Application.onCreate; its result is unused. The
     * framework widgets used here need no compat set-up, so there is nothing to do.
     */
    public static void l() {
    }
}
