package config;

/** The option map made by merging several camera configs. */
public final class MergedConfig extends CameraConfig {
}
