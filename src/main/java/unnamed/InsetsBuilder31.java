/*
 * Level 31 builder: keeps gesture and tappable insets, drops type 256.
 */
package unnamed;

public class InsetsBuilder31 extends InsetsBuilder {
    public InsetsBuilder31() {
        super(31, null);
    }

    public InsetsBuilder31(InsetsHolder source) {
        super(31, source);
    }
}
