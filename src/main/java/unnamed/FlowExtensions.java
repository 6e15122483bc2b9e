/*
 * Builds a one-shot sequence from a supplier, and copies an Items sequence into a list or a set.
 * The copy picks a shared empty instance, a single-element collection or a growable one, depending
 * on how many elements the iterator yields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class FlowExtensions extends SequenceExtensionsBase {
    public static Items produceFlow(ThrowingSupplier block) {
        return new OnceSequence(new GeneratorSequence(block, new NextFunction(18, block), 3));
    }

    public static List toList(Items receiver) {
        // A null receiver fails here with NullPointerException before iteration; toSet has no such
        // check and fails at iterator() instead.
        receiver.getClass();
        Iterator it = receiver.iterator();
        if (!it.hasNext()) {
            return EmptyItems.INSTANCE;
        }
        Object next = it.next();
        // Example: one element returns ListFactory.single(next), while three elements reach the
        // ArrayList with all three in iteration order.
        if (!it.hasNext()) {
            return ListFactory.single(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static Set toSet(Items receiver) {
        Iterator it = receiver.iterator();
        if (!it.hasNext()) {
            return EmptyItemSet.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return SetFactory.singleton(next);
        }
        // LinkedHashSet keeps first-seen order and drops repeats, so a, b, a becomes {a, b}; two
        // equal elements also end here and yield one element.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(next);
        while (it.hasNext()) {
            linkedHashSet.add(it.next());
        }
        return linkedHashSet;
    }
}
