// Stand-in for androidx.databinding.e, the obfuscated name of DataBindingComponent (which extends it, so
// a DataBindingComponent is accepted wherever the bindings take an e).
package androidx.databinding;

public interface e {
}
