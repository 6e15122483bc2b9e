package unnamed;

/**
 * Builds insets for one API level, starting empty or from other insets. Types that the level's
 * platform lacks are not kept: gesture and tappable insets (masks 16, 32, 64) came in 29, system
 * overlays (256) in 34.
 */
public class InsetsBuilder {
    public final int level;
    final InsetValues[] byType = new InsetValues[9];

    public InsetsBuilder() {
        this(0, null);
    }

    public InsetsBuilder(InsetsHolder source) {
        this(0, source);
    }

    protected InsetsBuilder(int level, InsetsHolder source) {
        this.level = level;
        for (int i = 0; source != null && i < byType.length; i++) {
            create(1 << i, source.impl.getInsets(1 << i));
        }
    }

    /** Sets the insets of every type in typeMask. */
    public void create(int typeMask, InsetValues insets) {
        for (int i = 0; i < byType.length; i++) {
            int type = 1 << i;
            boolean known = type == 256 ? level >= 34 : (type & 112) == 0 || level >= 29;
            if ((typeMask & type) != 0 && known) byType[i] = insets;
        }
    }

    public InsetsHolder build() {
        return new InsetsHolder(byType.clone());
    }
}
