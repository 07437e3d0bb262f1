// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding runtime, not
// served by any registry): the type DataBinderMapper.getDataBinder returns. No layout here uses
// data binding, so no subclass exists.
package androidx.databinding;

public abstract class ViewDataBinding {
}
