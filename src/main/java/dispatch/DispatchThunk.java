/*
 * Packs many small no-argument callbacks into one class, each selected by id and given two
 * captured objects. Several branches push audio bytes, state events or errors to Flutter event
 * sinks, dropping them when no sink is attached; others complete a method-channel result, running
 * an action and reporting any exception it throws. Two branches compute values from camera
 * characteristics: whether every requested stream use case is supported, and which 30 fps
 * auto-exposure range to use. The final branches unregister camera availability callbacks.
 */
package dispatch;

import adapter.ResultSink;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;

import base.AnyFunction;
import base.Done;
import base.KeyValue;

import camerainfo.CameraDetails;

import cameras.AvailabilityCallback;
import cameras.AvailabilityListener;
import cameras.CameraEvent;
import cameras.CameraManagerWrapper;
import cameras.CharacteristicsMetadata;

import collections.Maps;

import config.StreamSpec;

import functions.Thunk;
import functions.UnaryFunction;

import intrinsics.Checks;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import metadata.MetadataSource;

import model.RecordConfig;
import model.RecordEvent;

import plugin.RecorderHandler;
import plugin.ResultCallback;
import plugin.ResultWrapper;

import streams.AudioStreamHandler;
import streams.StateStreamHandler;

/** No-argument callback whose behaviour is selected by {@link #id}. */
public final class DispatchThunk implements Thunk {
  /**
   * Chooses the branch in call; values of 15 and above, and negative values, all reach the default
   * branch.
   */
  public final int id;
  public final Object arg1;
  public final Object arg2;

  public DispatchThunk(int id, Object arg1, Object arg2) {
    this.id = id;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final Object call() {
    switch (this.id) {
      case 0: {
        Session session = (Session) this.arg1;
        Throwable error = (Throwable) this.arg2;
        session.listener.onError(error);
        return Done.INSTANCE;
      }
      case 1: {
        ((ResultSink) this.arg1).accept((Exception) this.arg2);
        return Done.INSTANCE;
      }
      case 2: {
        AudioStreamHandler handler = (AudioStreamHandler) this.arg1;
        byte[] bytes = (byte[]) this.arg2;
        // The sink field is read once into a local; when it is null no listener is attached and
        // the bytes are dropped.
        EventChannel.EventSink sink = handler.sink;
        if (sink != null) {
          sink.success(bytes);
        }
        return Done.INSTANCE;
      }
      case 3: {
        AudioStreamHandler handler = (AudioStreamHandler) this.arg1;
        Throwable error = (Exception) this.arg2;
        EventChannel.EventSink sink = handler.sink;
        if (sink != null) {
          String message = error.getMessage();
          // The error sent to Flutter uses the fixed code -1, the message or the error's toString
          // when the message is null, and the cause's toString or null as details.
          String text = message == null ? error.toString() : message;
          Throwable cause = error.getCause();
          sink.error("-1", text, cause != null ? cause.toString() : null);
        }
        return Done.INSTANCE;
      }
      case 4: {
        StateStreamHandler handler = (StateStreamHandler) this.arg1;
        RecordEvent event = (RecordEvent) this.arg2;
        EventChannel.EventSink sink = handler.sink;
        if (sink != null) {
          sink.success(event.toPayload());
        }
        return Done.INSTANCE;
      }
      case 5: {
        StateStreamHandler handler = (StateStreamHandler) this.arg1;
        Throwable error = (Exception) this.arg2;
        EventChannel.EventSink sink = handler.sink;
        if (sink != null) {
          String message = error.getMessage();
          String text = message == null ? error.toString() : message;
          Throwable cause = error.getCause();
          sink.error("-1", text, cause != null ? cause.toString() : null);
        }
        return Done.INSTANCE;
      }
      case 6: {
        CameraDetails details = (CameraDetails) this.arg1;
        List specs = (List) this.arg2;
        MetadataSource metadata = details.metadata;
        Checks.checkParameterNotNull(metadata, "cameraMetadata");
        boolean supported = false;
        // Below API 33 this characteristics key does not exist, so the result stays false.
        if (Build.VERSION.SDK_INT >= 33) {
          CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
          Checks.checkExpressionNotNull(key, "SCALER_AVAILABLE_STREAM_USE_CASES");
          long[] useCases = (long[]) ((CharacteristicsMetadata) metadata).get(key);
          // A missing or empty list of available use cases also gives false.
          if (useCases != null && useCases.length != 0) {
            HashSet set = new HashSet<>();
            for (long useCase : useCases) {
              set.add(useCase);
            }
            // Supported only if every requested stream use case is available
            Iterator iterator = specs.iterator();
            // The loop returns true once the iterator runs out and false as soon as one spec's use
            // case is absent, so an empty spec list yields true; e.g. available {0, 1} with specs
            // asking for 1 and 3 gives false.
            do {
              if (!iterator.hasNext()) {
                supported = true;
                break;
              }
            } while (set.contains(((StreamSpec) iterator.next()).streamUseCase.getValue()));
          }
        }
        return supported;
      }
      case 7: {
        MetadataSource metadata = (MetadataSource) this.arg1;
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) this.arg2;
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
        Checks.checkExpressionNotNull(key, "CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES");
        Range[] ranges = (Range[]) ((CharacteristicsMetadata) metadata).get(key);
        Range best = null;
        if (ranges != null && ranges.length != 0) {
          // E.g. ranges [15000, 30000] and [30, 30] scale to [15, 30] and [30, 30]; both have
          // upper 30 and the first wins with lower bound 15. If no range has an upper of exactly
          // 30, null is returned.
          for (Range candidate : ranges) {
            Integer upper = (Integer) candidate.getUpper();
            Integer lower = (Integer) candidate.getLower();
            // Some devices report ranges scaled by 1000
            if (((Number) candidate.getUpper()).intValue() >= 1000) {
              upper = ((Number) candidate.getUpper()).intValue() / 1000;
            }
            if (((Number) candidate.getLower()).intValue() >= 1000) {
              lower = ((Number) candidate.getLower()).intValue() / 1000;
            }
            Range scaled = new Range<>(lower, upper);
            Integer scaledUpper = (Integer) scaled.getUpper();
            // Pick the 30 fps range with the lowest lower bound
            if (scaledUpper != null && scaledUpper.intValue() == 30 && (best == null
                || ((Number) scaled.getLower()).intValue() < ((Number) best.getLower()).intValue())) {
              best = scaled;
            }
          }
        }
        return best;
      }
      // Completes the wrapped result with the captured value.
      case 8:
        ((ResultWrapper) this.arg1).result.success(this.arg2);
        return Done.INSTANCE;
      case 9: {
        UnaryFunction action = (UnaryFunction) this.arg1;
        ResultWrapper result = (ResultWrapper) this.arg2;
        try {
          // The action is given a callback bound to the result's success method so it completes
          // the result itself; an exception thrown while invoking it is reported through
          // RecorderHandler.reportError instead.
          action.invoke(new ResultCallback(1, result, MethodChannel.Result.class, "success", "success(Ljava/lang/Object;)V", 0,
              0));
        } catch (Exception e) {
          RecorderHandler.reportError(result, e);
        }
        return Done.INSTANCE;
      }
      case 10: {
        Thunk action = (Thunk) this.arg1;
        ResultWrapper result = (ResultWrapper) this.arg2;
        try {
          Object value = action.call();
          // Done stands for no meaningful value, so the channel receives null; any other value is
          // sent as is.
          result.success(!Checks.areEqual(value, Done.INSTANCE) ? value : null);
        } catch (Exception e) {
          RecorderHandler.reportError(result, e);
        }
        return Done.INSTANCE;
      }
      case 11: {
        RecorderHandler handler = (RecorderHandler) this.arg1;
        KeyValue[] entries = new KeyValue[3];
        RecordConfig recordConfig = (RecordConfig) this.arg2;
        MethodChannel channel = handler.channel;
        LinkedHashMap extras = recordConfig.extras;
        // The channel receives onConfigChanged with the config extras combined with sampleRate,
        // numChannels and bitRate through Maps.plus.
        entries[0] = new KeyValue("sampleRate", recordConfig.sampleRate);
        entries[1] = new KeyValue("numChannels", recordConfig.numChannels);
        entries[2] = new KeyValue("bitRate", recordConfig.bitRate);
        channel.invokeMethod("onConfigChanged", Maps.plus(extras, Maps.mapOf(entries)));
        return Done.INSTANCE;
      }
      case 12:
        ((ResultSink) this.arg1).accept((CameraEvent) this.arg2);
        return Done.INSTANCE;
      // This case, case 14 and the default all unregister an availability callback, differing only
      // in how the manager and callback were captured.
      case 13:
        ((CameraManager) this.arg1).unregisterAvailabilityCallback((AvailabilityCallback) this.arg2);
        return Done.INSTANCE;
      case 14: {
        CameraManagerWrapper wrapper = (CameraManagerWrapper) this.arg1;
        AvailabilityListener listener = (AvailabilityListener) this.arg2;
        wrapper.manager.unregisterAvailabilityCallback(listener);
        return Done.INSTANCE;
      }
      default:
        ((CameraManager) this.arg1).unregisterAvailabilityCallback((AvailabilityListener) this.arg2);
        return Done.INSTANCE;
    }
  }

  /**
   * Stores the action and result in the slots that cases 9 and 10 read, so the id should select
   * one of those branches.
   */
  public DispatchThunk(AnyFunction action, ResultWrapper result, RecorderHandler handler, int id)
  {
    this.id = id;
    this.arg1 = action;
    this.arg2 = result;
  }
}
