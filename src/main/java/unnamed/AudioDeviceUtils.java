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
        return ListUtil.arrayListOf(values);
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
        
        Pair2 id = new Pair2("", device.getId());
        Pair2 productName = new Pair2("productName", device.getProductName());
        Pair2 addressPair = new Pair2("address", address);
        Pair2 isSource = new Pair2("isSource", device.isSource());
        Pair2 isSink = new Pair2("isSink", device.isSink());
        Pair2 sampleRatesPair = new Pair2("sampleRates", sampleRates);
        Pair2 channelMasksPair = new Pair2("channelMasks", channelMasks);
        Pair2 channelIndexMasksPair = new Pair2("channelIndexMasks", channelIndexMasks);
        Pair2 channelCountsPair = new Pair2("channelCounts", channelCounts);
        Pair2 encodingsPair = new Pair2("encodings", encodings);
        Pair2 type = new Pair2("type", device.getType());
        
        Pair2[] pairs = new Pair2[]{
            id, productName, addressPair, isSource, isSink,
            sampleRatesPair, channelMasksPair, channelIndexMasksPair,
            channelCountsPair, encodingsPair, type
        };
        
        return CommandArgs.of(pairs);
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
        return new ArrayList((Collection)ArrayUtil.toList(array));
    }
}
