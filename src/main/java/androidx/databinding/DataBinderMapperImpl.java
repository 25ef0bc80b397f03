package androidx.databinding;

/**
 * The mapper the data-binding compiler makes for the app, which DataBindingUtil loads by this name:
 * it hands layout ids on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dormerio.edifierconnect.DataBinderMapperImpl());
    }
}
