// Stand-in for androidx.core.app.ActivityCompat (androidx core is not served): ContextCompat's
// helpers under the activity helper's name.
package androidx.core.app;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }
}
