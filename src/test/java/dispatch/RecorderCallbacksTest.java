/*
 * Robolectric tests for the audio recorder branches of DispatchLambda and DispatchThunk. A
 * RecorderHandler on a channel named record collects what is sent to Flutter as key and value
 * entries. Calls acts both as the EventSink for the stream handlers and, through ResultWrapper, as
 * the MethodChannel reply, recording a success as a one-element list and an error as code, message
 * and details. Some replies are posted to the main looper, so those tests idle it before
 * asserting.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.ResultSink;

import android.content.Context;
import android.os.Looper;

import base.Done;

import engine.ErrorEvent;
import engine.MediaEngine;
import engine.StreamRecorder;

import functions.Thunk;
import functions.UnaryFunction;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import model.RecordConfig;
import model.RecordEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.RecorderHandler;
import plugin.ResultWrapper;

import streams.AudioStreamHandler;
import streams.StateStreamHandler;

/** The recorder's callbacks in DispatchLambda and DispatchThunk. */
@RunWith(RobolectricTestRunner.class)
public class RecorderCallbacksTest {
  /** Keeps every success and error it gets, as sink or reply. */
  static final class Calls extends ArrayList<List<Object>>
      implements EventChannel.EventSink, MethodChannel.Result {
    @Override
    public void success(Object value) {
      add(Arrays.asList(value));
    }

    @Override
    public void error(String code, String message, Object details) {
      add(Arrays.asList(code, message, details));
    }
  }

  private final Context context = RuntimeEnvironment.getApplication();
  private final RecorderHandler handler = new RecorderHandler(new MethodChannel("record"));
  private final Calls calls = new Calls();
  /**
   * ResultWrapper forwards its replies to calls, so calls shows what went out through it.
   */
  private final ResultWrapper result = new ResultWrapper(calls);

  private static List<Object> reply(Object... values) {
    return Arrays.asList(values);
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void mediaEngineFlagGivesMediaEngine() {
    RecordConfig config = new RecordConfig();
    config.useMediaEngine = true;
    // Case 10 chooses the engine from the config: useMediaEngine set to true gives a MediaEngine
    // holding the same context and config objects.
    MediaEngine engine = (MediaEngine) new DispatchLambda(10, context, handler).invoke(config);
    assertSame(context, engine.context);
    assertSame(config, engine.config);
  }

  @Test
  public void recorderErrorReachesHandlerChannel() {
    RecordConfig config = new RecordConfig();
    // With the default config, case 10 builds a StreamRecorder instead.
    StreamRecorder recorder = (StreamRecorder) new DispatchLambda(10, context, handler)
        .invoke(config);
    assertSame(config, recorder.config);
    Exception error = new Exception("boom");
    // Case 2 copies source "mic" and extra 7 from the given ErrorEvent, adds the thrown error, and
    // sends the result to the handler's channel as onCaptureEvent.
    new DispatchLambda(2, recorder, new ErrorEvent("mic", null, 7)).invoke(error);
    Map.Entry<String, Object> sent = handler.channel.sent.get(0);
    assertEquals("onCaptureEvent", sent.getKey());
    ErrorEvent event = (ErrorEvent) sent.getValue();
    assertEquals("mic", event.source);
    assertSame(error, event.error);
    assertEquals(7, event.extra);
  }

  @Test
  public void sinkGetsException() {
    List<Object> got = new ArrayList<>();
    Exception error = new Exception();
    // Thunk 1 hands the exception object itself to the sink.
    new DispatchThunk(1, (ResultSink) got::add, error).call();
    assertEquals(reply(error), got);
  }

  @Test
  public void audioStreamSendsBytesAndErrorsOnlyWhileListened() {
    AudioStreamHandler audio = new AudioStreamHandler();
    audio.onListen(null, calls);
    byte[] bytes = {1, 2};
    // Thunk 2 sends the byte array as one success.
    new DispatchThunk(2, audio, bytes).call();
    // Thunk 3 sends error code "-1", with the exception's message and its cause's toString as
    // details. With no message, as in the next line, the exception's toString takes the message
    // slot and details is null.
    new DispatchThunk(3, audio, new Exception("bad", new IllegalStateException("root"))).call();
    new DispatchThunk(3, audio, new IllegalStateException()).call();
    assertEquals(Arrays.asList(reply(bytes),
        reply("-1", "bad", "java.lang.IllegalStateException: root"),
        reply("-1", "java.lang.IllegalStateException", null)), calls);
    // After onCancel the sink is null, so both thunks send nothing and the count stays at 3.
    audio.onCancel(null);
    new DispatchThunk(2, audio, bytes).call();
    new DispatchThunk(3, audio, new Exception("late")).call();
    assertEquals(3, calls.size());
  }

  @Test
  public void stateStreamSendsPayloadAndErrorsOnlyWhileListened() {
    StateStreamHandler state = new StateStreamHandler();
    state.onListen(null, calls);
    // Thunk 4 sends the RecordEvent's value 2, not the event object itself.
    new DispatchThunk(4, state, new RecordEvent(2)).call();
    // Thunk 5 errors with "-1" and the message; details is null because the exception has no
    // cause.
    new DispatchThunk(5, state, new Exception("bad")).call();
    assertEquals(Arrays.asList(reply(2), reply("-1", "bad", null)), calls);
    state.onCancel(null);
    // After cancel neither thunk sends anything, so only the first two entries remain.
    new DispatchThunk(4, state, new RecordEvent(1)).call();
    new DispatchThunk(5, state, new Exception("late")).call();
    assertEquals(2, calls.size());
  }

  @Test
  public void wrappedResultGetsSuccess() {
    // Thunk 8 answers the wrapped result with success and the given value.
    new DispatchThunk(8, result, "value").call();
    assertEquals(Arrays.asList(reply("value")), calls);
  }

  @Test
  public void actionRepliesThroughCallbackOrReportsError() {
    UnaryFunction replies = callback -> ((UnaryFunction) callback).invoke("done");
    // Branch 9 runs the action with a reply callback; the reply is posted, so calls stays empty
    // until the looper idles.
    new DispatchThunk(replies, result, handler, 9).call();
    assertTrue(calls.isEmpty());
    idle();
    UnaryFunction fails = callback -> {
      throw new IllegalStateException("no mic");
    };
    // A throwing action becomes error "-1" carrying the exception's message, also delivered only
    // on idle.
    new DispatchThunk(fails, result, handler, 9).call();
    idle();
    assertEquals(Arrays.asList(reply("done"), reply("-1", "no mic", null)), calls);
  }

  @Test
  public void thunkValueIsRepliedWithDoneAsNull() {
    // Branch 10 replies with the thunk's value, Done.INSTANCE is replied as null, and a thrown
    // exception becomes error "-1"; all three are posted, hence a single idle before the check.
    new DispatchThunk((Thunk) () -> 5, result, handler, 10).call();
    new DispatchThunk((Thunk) () -> Done.INSTANCE, result, handler, 10).call();
    new DispatchThunk((Thunk) () -> {
      throw new IllegalStateException("busy");
    }, result, handler, 10).call();
    idle();
    assertEquals(Arrays.asList(reply(5), reply((Object) null), reply("-1", "busy", null)), calls);
  }

  @Test
  public void configChangeSendsExtrasThenFormat() {
    RecordConfig config = new RecordConfig();
    config.extras.put("device", "usb");
    config.sampleRate = 44100;
    config.bitRate = 128000;
    // Thunk 11 sends onConfigChanged with a map whose entries come out with the extras first, then
    // sampleRate, numChannels and bitRate in that order; the unset numChannels still appears, as
    // null.
    new DispatchThunk(11, handler, config).call();
    Map.Entry<String, Object> sent = handler.channel.sent.get(0);
    assertEquals("onConfigChanged", sent.getKey());
    assertEquals("[device=usb, sampleRate=44100, numChannels=null, bitRate=128000]",
        ((Map) sent.getValue()).entrySet().toString());
  }
}
