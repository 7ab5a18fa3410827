package androidx.databinding;

/**
 * Holds the instance binding adapters of the app. It has none: every adapter in use is static.
 */
public interface DataBindingComponent {
}
