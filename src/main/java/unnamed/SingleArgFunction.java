package unnamed;

/** A function of one argument. */
public interface SingleArgFunction extends Invokable {
    Object invoke(Object argument);
}
