package config;

import java.util.LinkedHashMap;

/** A camera option map. */
public class CameraConfig extends LinkedHashMap<OptionKey, Object> {
}
