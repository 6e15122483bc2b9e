/*
 * Helpers for PCM audio held in ByteBuffers. One check accepts a format only with a known sample
 * rate and channel count and encoding 2 or 4. mixChannels reads each frame's input samples through
 * readSample, weights them by the mixing matrix, and writes clamped results at the output
 * position, advancing both buffers one frame at a time.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class PcmUtil {
    public static boolean isValidPcmFormat(PcmAudioFormat format) {
        if (format.sampleRate == -1) {
            return false;
        }
        if (format.channelCount == -1) {
            return false;
        }
        int encoding = format.encoding;
        return encoding == 2 || encoding == 4;
    }

    /**
     * Works in the output's scale: -32768..32767 for 16-bit output, otherwise -1..1. Coefficients
     * are indexed inChannel * outputChannelCount + outChannel, so with 2 inputs and 1 output,
     * input 0 uses coefficients[0] and input 1 uses coefficients[1].
     */
    public static void mixChannels(ByteBuffer inputBuffer, PcmAudioFormat inputAudioFormat, ByteBuffer outputBuffer, PcmAudioFormat outputAudioFormat, ChannelMixingMatrix channelMixingMatrix, int frameCount, boolean accumulate) {
        boolean inputIs16Bit = inputAudioFormat.encoding == 2;
        boolean outputIs16Bit = outputAudioFormat.encoding == 2;
        int inputChannelCount = channelMixingMatrix.inputChannelCount;
        float[] inputSamples = new float[inputChannelCount];
        int outputChannelCount = channelMixingMatrix.outputChannelCount;
        float[] outputSamples = new float[outputChannelCount];
        for (int frame = 0; frame < frameCount; frame++) {
            // With accumulate, the existing output frame is read, then the position is rewound, so
            // the mix is added onto those samples and overwrites them in place.
            if (accumulate) {
                int position = outputBuffer.position();
                for (int outChannel = 0; outChannel < outputChannelCount; outChannel++) {
                    // Passing the output flag for both arguments returns stored samples unscaled,
                    // already in the accumulator's range.
                    outputSamples[outChannel] = readSample(outputBuffer, outputIs16Bit, outputIs16Bit);
                }
                ((Buffer) outputBuffer).position(position);
            }
            for (int inChannel = 0; inChannel < inputChannelCount; inChannel++) {
                inputSamples[inChannel] = readSample(inputBuffer, inputIs16Bit, outputIs16Bit);
            }
            for (int outChannel = 0; outChannel < outputChannelCount; outChannel++) {
                for (int inChannel = 0; inChannel < inputChannelCount; inChannel++) {
                    outputSamples[outChannel] = (inputSamples[inChannel] * channelMixingMatrix.coefficients[(inChannel * outputChannelCount) + outChannel]) + outputSamples[outChannel];
                }
                if (outputIs16Bit) {
                    outputBuffer.putShort((short) MediaUtil.constrainValue(outputSamples[outChannel], -32768.0f, 32767.0f));
                } else {
                    outputBuffer.putFloat(MediaUtil.constrainValue(outputSamples[outChannel], -1.0f, 1.0f));
                }
                // Cleared so the next frame starts from zero unless accumulate reloads it.
                outputSamples[outChannel] = 0.0f;
            }
        }
    }

    /**
     * When outputFloat is true, the result is in 16-bit scale: a float is multiplied by 32768 if
     * negative or 32767 otherwise, then clamped, so -0.5 gives -16384.0. When it is false, a short
     * is divided the same way, so 16384 gives about 0.50002. Matching formats pass through
     * unchanged.
     */
    public static float readSample(ByteBuffer buffer, boolean is16Bit, boolean outputFloat) {
        if (outputFloat) {
            if (is16Bit) {
                return buffer.getShort();
            }
            float sample = buffer.getFloat();
            return MediaUtil.constrainValue(sample * (sample < 0.0f ? 32768 : 32767), -32768.0f, 32767.0f);
        }
        if (!is16Bit) {
            return buffer.getFloat();
        }
        float sample = buffer.getShort();
        return sample / (sample < 0.0f ? 32768 : 32767);
    }
}
