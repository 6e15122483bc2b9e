// Stand-in for io.flutter.embedding.engine.systemchannels.TextInputChannel, the Flutter embedding's text-input channel (not served as a jar): nothing of it is called.
package io.flutter.embedding.engine.systemchannels;

public class TextInputChannel {
}
