package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by this exact name. The Android Gradle
 * plugin generates it at app build time; it is not in any AAR, so the app must carry it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jaltato.customer.DataBinderMapperImpl());
    }
}
