/*
 * Immutable use-case value. It compares by identity, because equals is inherited from Object.
 */
package config;

/** A stream use case, as the camera lists them in SCALER_AVAILABLE_STREAM_USE_CASES. */
public final class StreamUseCase {
  private final long value;

  public StreamUseCase(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }
}
