package androidx.databinding;

/**
 * The mapper DataBindingUtil starts with, as the data-binding compiler makes it: it hands each
 * layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dormerio.edifierconnect.DataBinderMapperImpl());
  }
}
