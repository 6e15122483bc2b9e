/*
 * Runs under Robolectric and checks two inset paths and one drawing path. Passing SdkAdapter with
 * 1 clears inset type 1 but keeps the other types set in the same call. InsetsBuilder29 gives NONE
 * for type 256 but keeps 16. For an arc corner built with 0.2 and 100, the path ends at (20, 0). A
 * DrawableGroup passes its own matrix to its children.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiInsetsDrawTest {
    @Test
    public void adapterClearsOneInsetTypeAndLevelsDropUnknownTypes() {
        InsetsBuilder b = new InsetsBuilder36();
        // The types are OR-ed bit flags, so this one call sets the same values for types 1, 2 and
        // 256.
        b.create(1 | 2 | 256, new InsetValues(0, 50, 0, 30));
        InsetsHolder out = new SdkAdapter((Host) null, 1).wrap(b.build());
        assertEquals(InsetValues.NONE, out.impl.getInsets(1));
        assertEquals(new InsetValues(0, 50, 0, 30), out.impl.getInsets(2 | 256));
        InsetsBuilder old = new InsetsBuilder29();
        old.create(256 | 16, new InsetValues(9, 9, 9, 9));
        // 256 was set together with 16 in a single call, yet only 16 keeps its values.
        assertEquals(InsetValues.NONE, old.build().impl.getInsets(256));
        assertEquals(new InsetValues(9, 9, 9, 9), old.build().impl.getInsets(16));
    }

    @Test
    public void arcCornerEndsAtTopOfCircleAndGroupDrawsChildren() {
        PathBuilder path = new PathBuilder();
        new ArcShape().buildCorner(path, 0.2f, 100f);
        // 0.2 times 100 gives the 20 expected on x, and y ends at 0.
        assertEquals(20f, path.endX, 0.01f);
        assertEquals(0f, path.endY, 0.01f);
        Path drawn = new Path();
        path.applyTo(drawn);
        assertFalse(drawn.isEmpty());
        List<Matrix> seen = new ArrayList<>();
        DrawOperation child = new DrawOperation() {
            @Override
            public void draw(Matrix m, OperationPainter p, int level, Canvas c) {
                seen.add(m);
            }
        };
        // The child comes first, so seen.get(0) holds the matrix it was drawn with.
        ArrayList<Object> children = new ArrayList<>(List.of(child, path.shadows.get(0)));
        Matrix own = new Matrix();
        new DrawableGroup(children, own).draw(new Matrix(), new OperationPainter(0xff000000), 4, new Canvas());
        // assertSame requires the group's own Matrix object, not an equal one and not the one
        // passed to draw.
        assertSame(own, seen.get(0));
    }
}
