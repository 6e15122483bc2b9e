// Stand-in for io.flutter.plugin.platform.PlatformViewsController2, the Flutter embedding's second host of native views (not served as a jar): nothing of it is called.
package io.flutter.plugin.platform;

public class PlatformViewsController2 {
}
