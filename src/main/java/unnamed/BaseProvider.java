package unnamed;

/** Base of the providers that hand out a shared service object. */
public abstract class BaseProvider {
}
