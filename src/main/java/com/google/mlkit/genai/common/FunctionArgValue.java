package com.google.mlkit.genai.common;

import java.util.List;
import java.util.Map;

/** A value of a function call's argument: a string, boolean, number, list or map. */
public interface FunctionArgValue {
    record StringValue(String value) implements FunctionArgValue {
        public String getValue() {
            return value;
        }
    }

    record BoolValue(boolean value) implements FunctionArgValue {
        public boolean getValue() {
            return value;
        }
    }

    record IntValue(int value) implements FunctionArgValue {
        public int getValue() {
            return value;
        }
    }

    record LongValue(long value) implements FunctionArgValue {
        public long getValue() {
            return value;
        }
    }

    record DoubleValue(double value) implements FunctionArgValue {
        public double getValue() {
            return value;
        }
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
