// Stand-in for androidx.databinding.g, the obfuscated InverseBindingListener: a() is onChange().
package androidx.databinding;

public interface g extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
