/*
 * Robolectric tests for the camera branches of DispatchLambda and DispatchThunk, where the int
 * passed first picks the branch. Helpers build CameraConfig maps from alternating key and value
 * arguments and CharacteristicsMetadata from shadow camera characteristics, then feed them to one
 * branch. Each test checks that branch's return value or side effect: merging config layers,
 * checking stream use case support, choosing an fps range, handing an event to a sink, and
 * unregistering availability callbacks.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.ResultSink;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import camerainfo.CameraDetails;
import cameras.AvailabilityCallback;
import cameras.AvailabilityListener;
import cameras.CameraEvent;
import cameras.CameraManagerWrapper;
import cameras.CharacteristicsMetadata;
import config.CameraConfig;
import config.OptionKey;
import config.StreamSpec;
import config.StreamUseCase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import pairs.ConfigPair;
import usecase.CameraUseCase;

@RunWith(RobolectricTestRunner.class)
public class CameraCallbacksTest {
  /**
   * Takes alternating OptionKey and value entries; an odd-length array throws
   * ArrayIndexOutOfBoundsException when entries[i + 1] is read.
   */
  private static CameraConfig config(Object... entries) {
    CameraConfig config = new CameraConfig();
    for (int i = 0; i < entries.length; i += 2) {
      config.put((OptionKey) entries[i], entries[i + 1]);
    }
    return config;
  }

  private static CharacteristicsMetadata metadata(CameraCharacteristics.Key key, Object value) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    // A null value leaves the key unset, which models a camera that reports nothing for it.
    if (value != null) {
      shadowOf(characteristics).set(key, value);
    }
    return new CharacteristicsMetadata(characteristics);
  }

  /**
   * Wraps each requested long in a StreamUseCase inside a StreamSpec. useCases is the raw array
   * the camera advertises under SCALER_AVAILABLE_STREAM_USE_CASES, and thunk 6 answers whether it
   * covers every spec.
   */
  private static Object supports(Object useCases, long... values) {
    List<StreamSpec> specs = new ArrayList<>();
    for (long value : values) {
      specs.add(new StreamSpec(new StreamUseCase(value)));
    }
    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    return new DispatchThunk(6, new CameraDetails(metadata(key, useCases)), specs).call();
  }

  private static Object fpsRange(Range... ranges) {
    CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
    // Thunk 7 gets the metadata holding the given ranges plus an AeFpsRangeLegacyQuirk, and
    // returns the chosen Range or null.
    return new DispatchThunk(7, metadata(key, ranges), new AeFpsRangeLegacyQuirk()).call();
  }

  @Test
  public void lambda7MergesOwnOverCameraOverDefaults() {
    OptionKey shared = new OptionKey("shared");
    OptionKey camera = new OptionKey("camera");
    OptionKey useCaseOption = new OptionKey("streamUseCase");
    CameraUseCase useCase = new CameraUseCase();
    HashMap<CameraUseCase, ConfigPair> configs = new HashMap<>();
    configs.put(useCase, new ConfigPair(config(shared, "own"),
        config(shared, "default", camera, "default", useCaseOption, 5L)));
    Object merged = new DispatchLambda(7, configs, config(shared, "camera", camera, "camera"))
        .invoke(useCase);
    // Each key comes from the highest layer that sets it: shared from the own config, camera from
    // the camera config, and the stream use case option 5L from the defaults, since only they set
    // it.
    assertEquals(config(shared, "own", camera, "camera", useCaseOption, 5L), merged);
  }

  @Test
  public void lambda7ThrowsForUseCaseWithoutConfigs() {
    // With an empty map the lookup for the use case finds nothing, and the branch throws instead
    // of merging.
    DispatchLambda lambda = new DispatchLambda(7, new HashMap<>(), new CameraConfig());
    Exception e = assertThrows(IllegalArgumentException.class,
        () -> lambda.invoke(new CameraUseCase()));
    assertEquals("Required value was null.", e.getMessage());
  }

  @Test
  public void thunk6NeedsEveryStreamUseCaseInNonEmptyList() {
    // {0, 1, 3} covers both 1 and 3, so the answer is true; 2 is missing from it, so the answer is
    // false.
    assertEquals(true, supports(new long[] {0, 1, 3}, 1, 3));
    assertEquals(false, supports(new long[] {0, 1, 3}, 1, 2));
    // With no specs requested, an absent array or an empty one still gives false, so the
    // advertised list must be non-empty.
    assertEquals(false, supports(null));
    assertEquals(false, supports(new long[0]));
  }

  @Test
  public void thunk7PicksLowest30FpsRangeOrNull() {
    // The expected (20, 30) is not among the inputs as passed: it equals (20000, 30000) with both
    // ends divided by 1000. Its lower bound of 20 is below those of (30, 30) and (25, 30000).
    assertEquals(new Range<>(20, 30), fpsRange(new Range<>(30, 30), new Range<>(20000, 30000),
        new Range<>(25, 30000), new Range<>(7, 60)));
    // (7, 60) alone has no upper bound of 30, so null comes back; a missing array also gives null.
    assertNull(fpsRange(new Range<>(7, 60)));
    assertNull(fpsRange((Range[]) null));
  }

  @Test
  public void thunk12HandsEventToSink() {
    List<Object> got = new ArrayList<>();
    CameraEvent event = new CameraEvent();
    new DispatchThunk(12, (ResultSink) got::add, event).call();
    // assertSame checks that the sink got the very event object, not an equal copy.
    assertSame(event, got.get(0));
  }

  @Test
  public void thunks13And14AndDefaultUnregisterCallbacks() {
    CameraManager manager =
        RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    List<String> heard = new ArrayList<>();
    AvailabilityCallback callback = new AvailabilityCallback() {
      @Override
      public void onCameraAvailable(String id) {
        heard.add("callback" + id);
      }
    };
    AvailabilityListener wrapped = listener(heard, "wrapped");
    AvailabilityListener direct = listener(heard, "direct");
    Handler handler = new Handler(Looper.getMainLooper());
    // All three are registered on the same main-looper Handler, so one idle delivers every
    // availability event.
    manager.registerAvailabilityCallback(callback, handler);
    manager.registerAvailabilityCallback(wrapped, handler);
    manager.registerAvailabilityCallback(direct, handler);
    addCamera(manager, "0");
    // Sorting makes the check independent of the order in which callbacks are delivered.
    Collections.sort(heard);
    assertEquals(List.of("callback0", "direct0", "wrapped0"), heard);
    heard.clear();
    // Thunk 13 unregisters a callback straight from the CameraManager, 14 goes through a
    // CameraManagerWrapper, and 15 falls to the default branch for a listener.
    new DispatchThunk(13, manager, callback).call();
    new DispatchThunk(14, new CameraManagerWrapper(manager), wrapped).call();
    new DispatchThunk(15, manager, direct).call();
    addCamera(manager, "1");
    // After all three unregistrations, adding camera 1 must notify nobody.
    assertTrue(heard.isEmpty());
  }

  private static AvailabilityListener listener(List<String> heard, String name) {
    return new AvailabilityListener() {
      @Override
      public void onCameraAvailable(String id) {
        heard.add(name + id);
      }
    };
  }

  private static void addCamera(CameraManager manager, String id) {
    shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
    // Availability events are posted to the main looper, so it must be idled before anything can
    // be heard.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
