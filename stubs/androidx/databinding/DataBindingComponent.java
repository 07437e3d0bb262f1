// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding runtime,
// not served by any registry): the type passed to DataBinderMapper.getDataBinder.
package androidx.databinding;

public interface DataBindingComponent {
}
