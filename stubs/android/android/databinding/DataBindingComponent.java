// Stand-in for the data-binding runtime's DataBindingComponent (the runtime AAR is not served):
// the app's layouts use no instance binding adapters, so the component has no getters.
package android.databinding;

public interface DataBindingComponent {
}
