// Stand-in for the class that the data binding compiler generates in the app: the mapper that databinding-runtime's
// DataBindingUtil loads by this name, merging the app's own generated mapper (com.app.anydeliver.DataBinderMapperImpl).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.anydeliver.DataBinderMapperImpl());
    }
}
