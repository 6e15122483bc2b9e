/*
 * Level 29 builder: keeps gesture and tappable insets, drops type 256.
 */
package unnamed;

public class InsetsBuilder29 extends InsetsBuilder {
    public InsetsBuilder29() {
        super(29, null);
    }

    public InsetsBuilder29(InsetsHolder source) {
        super(29, source);
    }
}
