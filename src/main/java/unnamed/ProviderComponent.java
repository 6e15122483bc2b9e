package unnamed;

/** The providers of one component, as ImagePickerHelper.buildComponent wires them. */
public final class ProviderComponent {
    public CachedProvider rootProvider;
    public ContextHolder contextHolder;
    public CachedProvider contextProvider;
    public WrapperFactory contextWrapper;
    public CachedProvider sharedProvider;
    public CachedProvider mainProvider;
}
