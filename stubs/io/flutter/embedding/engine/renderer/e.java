// Stand-in for the Flutter embedding's renderer (io.flutter.embedding.engine.renderer.e): keeps the UI display listeners; g removes one.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;

public class e {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void g(Object listener) {
        listeners.remove(listener);
    }
}
