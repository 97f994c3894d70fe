package androidx.databinding;

/**
 * The binding adapters' component. The app's layouts use no instance adapters, so it declares
 * none.
 */
public interface DataBindingComponent {
}
