package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (the runtime AAR is not served):
 * the component type that every generated binding takes. It has no members.
 */
public interface DataBindingComponent {
}
