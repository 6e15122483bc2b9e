/*
 * Level 36 builder: keeps all nine insets types, including type 256.
 */
package unnamed;

public class InsetsBuilder36 extends InsetsBuilder {
    public InsetsBuilder36() {
        super(36, null);
    }

    public InsetsBuilder36(InsetsHolder source) {
        super(36, source);
    }
}
