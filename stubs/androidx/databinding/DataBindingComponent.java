/* Stand-in for the data binding runtime: the component interface (no binding adapters here). */
package androidx.databinding;

public interface DataBindingComponent {
}
