package unnamed;

/** The base of delegates that add nothing of their own, such as EmptyDelegate. */
public abstract class DelegateBase {
}
