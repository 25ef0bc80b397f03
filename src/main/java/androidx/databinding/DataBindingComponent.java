package androidx.databinding;

/**
 * The binding component the data-binding compiler makes for this app: the layouts use no binding
 * adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
