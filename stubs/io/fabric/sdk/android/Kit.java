// Stand-in for io.fabric.sdk.android.Kit (Fabric is not served): a service Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
