package unnamed;

/** An endpoint handed to an SdkAdapter; the adapter does not keep it. */
public interface Endpoint {
}
