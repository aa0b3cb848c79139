// Stand-in for com.google.android.gms.internal.vision.zzcx (Play services vision is not served):
// thrown when bytes are not a valid protobuf message.
package com.google.android.gms.internal.vision;

import java.io.IOException;

public class zzcx extends IOException {
    public zzcx(String message) {
        super(message);
    }
}
