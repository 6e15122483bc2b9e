// Stand-in for io.flutter.plugin.platform.PlatformViewsController, the Flutter embedding's host of native views (not served as a jar): nothing of it is called.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
