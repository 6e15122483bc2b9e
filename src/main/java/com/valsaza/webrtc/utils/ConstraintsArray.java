package com.valsaza.webrtc.utils;

import java.util.ArrayList;
import java.util.Map;

/** A list of values being gathered for a channel answer. */
public final class ConstraintsArray {
    private final ArrayList<Object> values = new ArrayList<>();

    public void pushMap(Map<String, Object> map) {
        values.add(map);
    }

    public ArrayList<Object> toArrayList() {
        return values;
    }
}
