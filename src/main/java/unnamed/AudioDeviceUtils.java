package unnamed;

import android.media.AudioDeviceInfo;
import android.media.MicrophoneInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class AudioDeviceUtils {
    
    public static ArrayList toDoubleList(MicrophoneInfo.Coordinate3F coordinate) {
        Double[] values = new Double[]{(double) coordinate.x, (double) coordinate.y, (double) coordinate.z};
        return u70.a(values);
    }
    
    public static Map describeDevice(AudioDeviceInfo device) {
        device.getClass();
        // The address is only available from API 28
        String address = Build.VERSION.SDK_INT >= 28 ? 
            device.getAddress() : null;
        
        ArrayList sampleRates = toIntList(device.getSampleRates());
        ArrayList channelMasks = toIntList(device.getChannelMasks());
        ArrayList channelIndexMasks = toIntList(device.getChannelIndexMasks());
        ArrayList channelCounts = toIntList(device.getChannelCounts());
        ArrayList encodings = toIntList(device.getEncodings());
        
        gi2 id = new gi2("", device.getId());
        gi2 productName = new gi2("productName", device.getProductName());
        gi2 addressPair = new gi2("address", address);
        gi2 isSource = new gi2("isSource", device.isSource());
        gi2 isSink = new gi2("isSink", device.isSink());
        gi2 sampleRatesPair = new gi2("sampleRates", sampleRates);
        gi2 channelMasksPair = new gi2("channelMasks", channelMasks);
        gi2 channelIndexMasksPair = new gi2("channelIndexMasks", channelIndexMasks);
        gi2 channelCountsPair = new gi2("channelCounts", channelCounts);
        gi2 encodingsPair = new gi2("encodings", encodings);
        gi2 type = new gi2("type", device.getType());
        
        gi2[] pairs = new gi2[]{
            id, productName, addressPair, isSource, isSink,
            sampleRatesPair, channelMasksPair, channelIndexMasksPair,
            channelCountsPair, encodingsPair, type
        };
        
        return e12.c(pairs);
    }
    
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
        return new ArrayList((Collection)la.s(array));
    }
}
