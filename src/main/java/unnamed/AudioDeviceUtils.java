package unnamed;

import android.media.AudioDeviceInfo;
import android.media.MicrophoneInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Map;

public abstract class AudioDeviceUtils {
    
    /**
     * Widens the float x, y and z of the coordinate to Double and keeps that order, so a point
     * (1.5, 0, -2) becomes [1.5, 0.0, -2.0].
     */
    public static ArrayList toDoubleList(MicrophoneInfo.Coordinate3F coordinate) {
        Double[] values = new Double[]{(double) coordinate.x, (double) coordinate.y, (double) coordinate.z};
        return ListUtil.arrayListOf(values);
    }
    
    public static Map describeDevice(AudioDeviceInfo device) {
        // Throws NullPointerException at once when device is null, before any getter runs.
        device.getClass();
        // The address is only available from API 28
        String address = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 
            device.getAddress() : null;
        
        // Each capability array is copied into a new ArrayList through ArrayUtil.toList.
        ArrayList sampleRates = toIntList(device.getSampleRates());
        ArrayList channelMasks = toIntList(device.getChannelMasks());
        ArrayList channelIndexMasks = toIntList(device.getChannelIndexMasks());
        ArrayList channelCounts = toIntList(device.getChannelCounts());
        ArrayList encodings = toIntList(device.getEncodings());
        
        ValuePair id = new ValuePair("", device.getId());
        ValuePair productName = new ValuePair("productName", device.getProductName());
        ValuePair addressPair = new ValuePair("address", address);
        ValuePair isSource = new ValuePair("isSource", device.isSource());
        ValuePair isSink = new ValuePair("isSink", device.isSink());
        ValuePair sampleRatesPair = new ValuePair("sampleRates", sampleRates);
        ValuePair channelMasksPair = new ValuePair("channelMasks", channelMasks);
        ValuePair channelIndexMasksPair = new ValuePair("channelIndexMasks", channelIndexMasks);
        ValuePair channelCountsPair = new ValuePair("channelCounts", channelCounts);
        ValuePair encodingsPair = new ValuePair("encodings", encodings);
        ValuePair type = new ValuePair("type", device.getType());
        
        ValuePair[] pairs = new ValuePair[]{
            id, productName, addressPair, isSource, isSink,
            sampleRatesPair, channelMasksPair, channelIndexMasksPair,
            channelCountsPair, encodingsPair, type
        };
        
        return CommandArgs.of(pairs);
    }
    
    /**
     * Accepts only Long and Integer. A Long comes back unchanged and an Integer such as 7 is
     * widened to 7L. Null or any other type, including Short, gives null.
     */
    public static Long toLongOrNull(Object value) {
        Long longValue = value instanceof Long ? (Long)value : null;
        if (longValue == null) {
            Integer intValue = value instanceof Integer ? (Integer)value : null;
            if (intValue != null) {
                return (long)((int)intValue);
            }
            return null;
        }
        return longValue;
    }
    
    public static ArrayList toIntList(int[] array) {
        return new ArrayList(ArrayUtil.toList(array));
    }
}
