/*
 * Immutable spec of one requested stream, holding only its use case.
 */
package config;

/** The spec of one requested stream. */
public final class StreamSpec {
  public final StreamUseCase streamUseCase;

  public StreamSpec(StreamUseCase streamUseCase) {
    this.streamUseCase = streamUseCase;
  }
}
