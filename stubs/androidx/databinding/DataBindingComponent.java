/*
 * Stand-in for androidx.databinding.DataBindingComponent of androidx.databinding:databinding-runtime
 * (not served by the registry). The app declares no binding adapters that need a component, so the
 * interface is empty, as the generated one is for such an app.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
