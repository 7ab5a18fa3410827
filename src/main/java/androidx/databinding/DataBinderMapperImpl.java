/*
 * Builds the merged mapper by registering the app's own generated mapper once, at construction;
 * every lookup then goes through MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by name: it joins the app's own mapper, which
 * brings in the adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obnorel.app.DataBinderMapperImpl());
  }
}
