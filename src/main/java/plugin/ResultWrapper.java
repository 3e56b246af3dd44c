/*
 * MethodChannel.Result that posts every reply to the main thread instead of answering on the
 * calling thread.
 */
package plugin;

import android.os.Handler;
import android.os.Looper;

import dispatch.DispatchThunk;

import io.flutter.plugin.common.MethodChannel;

/** Result whose replies are sent on the main looper. */
public final class ResultWrapper implements MethodChannel.Result {
  public final MethodChannel.Result result;
  /**
   * Bound to the main looper, so posted replies run on the main thread whichever thread answered.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public ResultWrapper(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public void success(Object value) {
    // Both replies are posted, so they run later and in posting order.
    handler.post(() -> new DispatchThunk(8, this, value).call());
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    handler.post(() -> result.error(errorCode, errorMessage, errorDetails));
  }
}
