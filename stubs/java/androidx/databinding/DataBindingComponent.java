// Stand-in for androidx.databinding.DataBindingComponent (androidx data-binding runtime, not
// served by the registries here). The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
