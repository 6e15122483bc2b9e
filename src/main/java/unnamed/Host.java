package unnamed;

/** What an SdkAdapter is made for; the adapter does not keep it. */
public interface Host {
}
