package androidx.databinding;

/**
 * The binding component type the data-binding compiler generates into an app; this app has no
 * binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
