/*
 * Level 35 builder: keeps all nine insets types, including type 256.
 */
package unnamed;

public class InsetsBuilder35 extends InsetsBuilder {
    public InsetsBuilder35() {
        super(35, null);
    }

    public InsetsBuilder35(InsetsHolder source) {
        super(35, source);
    }
}
