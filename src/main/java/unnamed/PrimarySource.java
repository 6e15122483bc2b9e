package unnamed;

/** The first source a MessengerIpcClient made by create() reads from. */
public final class PrimarySource {
}
