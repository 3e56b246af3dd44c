package streamuse;

import config.OptionKey;

/** Options for stream use cases. */
public final class StreamUseCases {
  public static final OptionKey OPTION = new OptionKey("streamUseCase");

  private StreamUseCases() {
  }
}
