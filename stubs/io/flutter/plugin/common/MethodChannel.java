// Stand-in for Flutter's MethodChannel: keeps every call it is given for the caller standing for Dart.
package io.flutter.plugin.common;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Method calls to the Dart side. */
public final class MethodChannel {
  public final String name;
  public final List<Map.Entry<String, Object>> sent = new ArrayList<>();

  public MethodChannel(String name) {
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    // Only records the call, where Flutter sends it to Dart.
    sent.add(new AbstractMap.SimpleImmutableEntry<>(method, arguments));
  }

  /** Reply to a method call from the Dart side. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
  }
}
