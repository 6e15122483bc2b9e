/*
 * Builds a camera session configuration for a use case. create reads the use case's options in
 * layers. An optional default session config supplies the base capture options, template type and
 * callbacks. A preview-only quirk check may add a tonemap setting. The use case's own callbacks,
 * stabilization modes, physical camera id, stream use case and collected request options then go
 * on top. addSurface and addOption extend the builder afterwards, and build snapshots it all into
 * a CameraSessionConfig.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CameraConfigBuilder extends CameraConfigBuilderBase {
    public static CameraConfigBuilder create(UseCaseOptions option, Size size) {
        // The unpacker is only checked for presence; when it is absent, create reports the failure
        // and returns null at the end.
        if (((ConfigUnpacker) option.retrieveOption(UseCaseOptions.OPTION_UNPACKER, null)) != null) {
            CameraConfigBuilder builder = new CameraConfigBuilder();
            // Calling getClass on a null size throws NullPointerException at once, before any
            // building starts.
            size.getClass();
            CameraSessionConfig template = (CameraSessionConfig) option.retrieveOption(UseCaseOptions.DEFAULT_SESSION_CONFIG, null);
            ReadOnlyOptions options = ReadOnlyOptions.EMPTY;
            // The template type starts from the default config's. A template overrides it, and the
            // use case's own TEMPLATE_TYPE later overrides both.
            int groupType = CameraSessionConfig.defaultConfig().captureConfig.templateType;
            if (template != null) {
                options = template.captureConfig.options;
                groupType = template.captureConfig.templateType;
                // Template callbacks are copied without duplicates in their first-seen order, so
                // callbacks from the use case land after them.
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) template.deviceStateCallbacks) {
                    if (!builder.deviceCallbacks.contains(stateCallback)) {
                        builder.deviceCallbacks.add(stateCallback);
                    }
                }
                for (CameraCaptureSession.StateCallback sessionCallback : (List<CameraCaptureSession.StateCallback>) template.sessionStateCallbacks) {
                    if (!builder.sessionCallbacks.contains(sessionCallback)) {
                        builder.sessionCallbacks.add(sessionCallback);
                    }
                }
                builder.builder.addCaptureCallbacks(template.captureConfig.captureCallbacks);
            }
            CaptureSettingsBuilder captureBuilder = builder.builder;
            captureBuilder.getClass();
            // This replaces whatever the capture builder held with a mutable copy of the template
            // options, or of the empty set. The later casts to MutableOptions for the
            // stabilization modes rely on it.
            captureBuilder.options = MutableOptions.copyOf(options);
            if (option instanceof PreviewUseCaseOptions) {
                // The tonemap override applies only to preview options, only when the quirk is
                // present, and only when the size's aspect ratio differs from HdrnetAspect.RATIO.
                if (CameraDeviceQuirks.all().get(PreviewPixelHDRnetQuirk.class) != null && !Equality.areEqual(HdrnetAspect.RATIO, new Rational(size.getWidth(), size.getHeight()))) {
                    MutableOptions hdrnetOptions = MutableOptions.create();
                    hdrnetOptions.insertOption(CaptureRequestOptions.optionFor(CaptureRequest.TONEMAP_MODE), CameraMetadata.TONEMAP_MODE_HIGH_QUALITY);
                    builder.builder.addImplementationOptions(new CameraRequestOptions(ReadOnlyOptions.from(hdrnetOptions)));
                }
            }
            new CameraRequestOptions(option);
            // The stored default is boxed, so the option comes back as a Number and is unboxed
            // with intValue.
            builder.builder.templateType = ((Number) option.retrieveOption(CameraRequestOptions.TEMPLATE_TYPE, groupType)).intValue();
            CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback) option.retrieveOption(CameraRequestOptions.DEVICE_STATE_CALLBACK, null);
            // Callbacks are added only when they are non-null and not already in the list, so one
            // given by both the template and the use case appears once.
            if (!(deviceCallback == null || builder.deviceCallbacks.contains(deviceCallback))) {
                builder.deviceCallbacks.add(deviceCallback);
            }
            CameraCaptureSession.StateCallback sessionStateCallback = (CameraCaptureSession.StateCallback) option.retrieveOption(CameraRequestOptions.SESSION_STATE_CALLBACK, null);
            if (!(sessionStateCallback == null || builder.sessionCallbacks.contains(sessionStateCallback))) {
                builder.sessionCallbacks.add(sessionStateCallback);
            }
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) option.retrieveOption(CameraRequestOptions.CAPTURE_CALLBACK, null);
            if (captureCallback != null) {
                // The capture callback is wrapped and registered with the capture settings. It
                // also goes into the builder's own list unless an equal container is already
                // there.
                CaptureCallbackContainer adapter = new CaptureCallbackContainer(captureCallback);
                builder.builder.addCaptureCallback(adapter);
                if (!builder.captureCallbacks.contains(adapter)) {
                    builder.captureCallbacks.add(adapter);
                }
            }
            int previewStabilization = option.getPreviewStabilizationMode();
            // Zero leaves the stabilization option unset; only nonzero modes are stored, and the
            // video mode below follows the same rule.
            if (previewStabilization != 0) {
                ((MutableOptions) builder.builder.options).insertOption(UseCaseOptions.PREVIEW_STABILIZATION_MODE, previewStabilization);
            }
            int videoStabilization = option.getVideoStabilizationMode();
            if (videoStabilization != 0) {
                ((MutableOptions) builder.builder.options).insertOption(UseCaseOptions.VIDEO_STABILIZATION_MODE, videoStabilization);
            }
            // The physical camera id and stream use case go into a fresh options set only when
            // present; an empty set is still added.
            MutableOptions extraOptions = MutableOptions.create();
            String cameraId = (String) option.retrieveOption(CameraRequestOptions.PHYSICAL_CAMERA_ID, null);
            if (cameraId != null) {
                extraOptions.insertOption(CameraRequestOptions.PHYSICAL_CAMERA_ID, cameraId);
            }
            Long streamUseCase = (Long) option.retrieveOption(CameraRequestOptions.STREAM_USE_CASE, null);
            if (streamUseCase != null) {
                extraOptions.insertOption(CameraRequestOptions.STREAM_USE_CASE, Long.valueOf(streamUseCase.longValue()));
            }
            builder.builder.addImplementationOptions(extraOptions);
            // Options found through the adapter are gathered in the collector, then wrapped
            // read-only as a capture request bundle and added last.
            OptionsCollector collector = new OptionsCollector(2);
            option.findOptions(new TaskAdapter(2, collector, option));
            builder.builder.addImplementationOptions(new CaptureRequestBundle(ReadOnlyOptions.from(collector.collected)));
            return builder;
        }
        // Without an unpacker, the failure is reported under the target name, or under the
        // option's toString when no name is set.
        Log2.fail((String) option.retrieveOption(TargetConfig.TARGET_NAME, option.toString()), "Implementation is missing option unpacker for ");
        return null;
    }
    
    public final void addSurface(CameraSurface deferrableSurface, DynamicRangeSpec dynamicRangeProfile, int surfaceStreamUseCase) {
        OutputConfigBuilder outputBuilder = OutputSurfaceConfig.builderFor(deferrableSurface);
        // A null profile goes to ErrorHelper.throwNullPointer and nothing is added. Otherwise the
        // surface enters both the output list and the capture settings' surface set.
        if (dynamicRangeProfile != null) {
            outputBuilder.dynamicRange = dynamicRangeProfile;
            outputBuilder.streamUseCase = surfaceStreamUseCase;
            OutputSurfaceConfig output = outputBuilder.build();
            surfaces.add(output);
            ((HashSet) builder.surfaces).add(deferrableSurface);
            return;
        }
        ErrorHelper.throwNullPointer("Null dynamicRange");
    }

    public final void addOption(OptionsConfig option) {
        builder.addImplementationOptions(option);
    }

    public final CameraSessionConfig build() {
        // Each list is copied into a new ArrayList, so later changes to this builder's lists do
        // not reach the built config.
        return new CameraSessionConfig(new ArrayList(surfaces), new ArrayList(deviceCallbacks), new ArrayList(sessionCallbacks),
                new ArrayList(captureCallbacks), builder.build(), inputConfig, sessionParams, inputSurface, usageFlags);
    }
}
