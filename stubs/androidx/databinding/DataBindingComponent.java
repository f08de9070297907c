// Stand-in for the class that the data binding compiler generates in the app: the (empty) component interface
// that databinding-runtime's DataBindingUtil refers to. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
