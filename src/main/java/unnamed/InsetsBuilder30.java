/*
 * Level 30 builder: keeps gesture and tappable insets, drops type 256.
 */
package unnamed;

public class InsetsBuilder30 extends InsetsBuilder {
    public InsetsBuilder30() {
        super(30, null);
    }

    public InsetsBuilder30(InsetsHolder source) {
        super(30, source);
    }
}
