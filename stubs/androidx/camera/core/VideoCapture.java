// Stands in for CameraX's old androidx.camera.core.VideoCapture use case (gone from CameraX 1.5): binds like the others; with no camera device here, recording reports an error.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    /** The use case has no camera that can record. */
    private static final int ERROR_INVALID_CAMERA = 5;

    VideoCapture(UseCaseConfig<VideoCapture> config) {
        super(config);
    }

    /**
     * Records to the file of {@code options}. No camera device can record here, so the callback
     * gets onError on {@code executor}.
     */
    public void startRecording(@NonNull OutputFileOptions options, @NonNull Executor executor,
            @NonNull OnVideoSavedCallback callback) {
        // Unlike CameraX, where a VideoCapture bound to a camera writes the recording to the file
        // and ends with onVideoSaved, this stub calls onError right away whether bound or not, and
        // writes nothing.
        executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA,
                "No camera device to record " + options.file, null));
    }

    /** Ends the recording in progress; none is ever under way here. */
    public void stopRecording() {
    }

    @Nullable
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, @NonNull UseCaseConfigFactory factory) {
        Config config = factory.getConfig(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE,
                ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        if (applyDefaultConfig) {
            config = Config.mergeConfigs(config, new Builder().getUseCaseConfig());
        }
        return config == null ? null : getUseCaseConfigBuilder(config).getUseCaseConfig();
    }

    @NonNull
    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(@NonNull Config config) {
        return new Builder(MutableOptionsBundle.from(config));
    }

    /** Where a recording goes. */
    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            /**
             * This stub only takes a File. CameraX's builder also takes a FileDescriptor, or a
             * ContentResolver with a Uri and ContentValues.
             */
            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a saved recording gives; nothing is saved here, so none is made. */
    public static final class OutputFileResults {
        private OutputFileResults() {
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    /** The use case's options, read by CameraX when it binds it. */
    private static final class VideoCaptureConfig implements UseCaseConfig<VideoCapture> {
        private final OptionsBundle options;

        VideoCaptureConfig(OptionsBundle options) {
            this.options = options;
        }

        @NonNull
        @Override
        public Config getConfig() {
            return options;
        }
    }

    public static final class Builder implements UseCaseConfig.Builder<VideoCapture, UseCaseConfig<VideoCapture>, Builder> {
        private final MutableOptionsBundle options;

        /**
         * This stub sets only the target class, name and capture type. CameraX's builder also
         * takes video settings such as frame rate, bit rate and audio options.
         */
        public Builder() {
            this(MutableOptionsBundle.create());
            setTargetClass(VideoCapture.class);
            setTargetName("VideoCapture");
            setCaptureType(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
        }

        Builder(MutableOptionsBundle options) {
            this.options = options;
        }

        @NonNull
        @Override
        public VideoCapture build() {
            return new VideoCapture(getUseCaseConfig());
        }

        @NonNull
        @Override
        public MutableConfig getMutableConfig() {
            return options;
        }

        @NonNull
        @Override
        public UseCaseConfig<VideoCapture> getUseCaseConfig() {
            return new VideoCaptureConfig(OptionsBundle.from(options));
        }

        @NonNull
        @Override
        public Builder setTargetClass(@NonNull Class<VideoCapture> targetClass) {
            options.insertOption(TargetConfig.OPTION_TARGET_CLASS, targetClass);
            return this;
        }

        @NonNull
        @Override
        public Builder setTargetName(@NonNull String targetName) {
            options.insertOption(TargetConfig.OPTION_TARGET_NAME, targetName);
            return this;
        }

        @NonNull
        @Override
        public Builder setDefaultSessionConfig(@NonNull SessionConfig sessionConfig) {
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
            return this;
        }

        @NonNull
        @Override
        public Builder setDefaultCaptureConfig(@NonNull CaptureConfig captureConfig) {
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
            return this;
        }

        @NonNull
        @Override
        public Builder setSessionOptionUnpacker(@NonNull SessionConfig.OptionUnpacker unpacker) {
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @NonNull
        @Override
        public Builder setCaptureOptionUnpacker(@NonNull CaptureConfig.OptionUnpacker unpacker) {
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @NonNull
        @Override
        public Builder setSurfaceOccupancyPriority(int priority) {
            options.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
            return this;
        }

        @NonNull
        @Override
        public Builder setZslDisabled(boolean disabled) {
            options.insertOption(UseCaseConfig.OPTION_ZSL_DISABLED, disabled);
            return this;
        }

        @NonNull
        @Override
        public Builder setHighResolutionDisabled(boolean disabled) {
            options.insertOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled);
            return this;
        }

        @NonNull
        @Override
        public Builder setCaptureType(@NonNull UseCaseConfigFactory.CaptureType captureType) {
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
            return this;
        }

        @NonNull
        @Override
        public Builder setStreamUseCase(@NonNull StreamUseCase streamUseCase) {
            options.insertOption(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase);
            return this;
        }
    }
}
