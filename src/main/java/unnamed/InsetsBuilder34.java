/*
 * Level 34 builder: keeps all nine insets types, including type 256.
 */
package unnamed;

public class InsetsBuilder34 extends InsetsBuilder {
    public InsetsBuilder34() {
        super(34, null);
    }

    public InsetsBuilder34(InsetsHolder source) {
        super(34, source);
    }
}
