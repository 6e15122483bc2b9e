package unnamed;

import java.util.ArrayList;

/** The camera's latest frames, read and written under lock; inactive ones take no more. */
public final class FrameBuffer {
    public final Object lock = new Object();
    public final ArrayList<Object> frames = new ArrayList<>();
    public volatile boolean active = true;
    public Object current;
    public int count;
}
