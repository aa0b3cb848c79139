// Stand-in for androidx.databinding.DataBindingComponent: no binding adapter here needs a component.
package androidx.databinding;

public interface DataBindingComponent {
}
