package androidx.databinding;

/** The app's merged mapper, which the data binding compiler would generate: the app module's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallenia.wifi.DataBinderMapperImpl());
    }
}
