package com.google.mlkit.genai.common;

import java.util.List;
import java.util.Map;

/** A value of a function call's argument: a string, boolean, number, list or map. */
public interface FunctionArgValue {
    /** A string, boolean or number, read with getValue. */
    interface Plain<T> extends FunctionArgValue {
        T value();

        default T getValue() {
            return value();
        }
    }

    record StringValue(String value) implements Plain<String> {
    }

    record BoolValue(Boolean value) implements Plain<Boolean> {
    }

    record IntValue(Integer value) implements Plain<Integer> {
    }

    record LongValue(Long value) implements Plain<Long> {
    }

    record DoubleValue(Double value) implements Plain<Double> {
    }

    record ListValue(List<FunctionArgValue> values) implements FunctionArgValue {
        public List<FunctionArgValue> getValues() {
            return values;
        }
    }

    record MapValue(Map<String, FunctionArgValue> map) implements FunctionArgValue {
        public Map<String, FunctionArgValue> getMap() {
            return map;
        }
    }
}
