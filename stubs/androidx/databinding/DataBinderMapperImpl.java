/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
 * into every app: the merged mapper that DataBindingUtil uses, holding the app's own
 * com.quareren.rummy.DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quareren.rummy.DataBinderMapperImpl());
    }
}
