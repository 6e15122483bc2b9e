// Stand-in for io.flutter.embedding.engine.systemchannels.ScribeChannel, the Flutter embedding's stylus-writing channel (not served as a jar): nothing of it is called.
package io.flutter.embedding.engine.systemchannels;

public class ScribeChannel {
}
