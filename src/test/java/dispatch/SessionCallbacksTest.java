/*
 * Robolectric tests for the session, async and capture branches of DispatchLambda and
 * DispatchThunk and for ErrorForwarder. session builds a Session whose OutcomeReceiver records
 * every error in the shared events list and whose dispatcher posts to the main looper, and done
 * gives a CompletableValue that is already completed. Each test checks a branch's effect through
 * events, through the values it completes or through the lists it edits.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.OutcomeReceiver;

import async.CompletableValue;

import base.Done;

import capture.CaptureSession;
import capture.RequestQueue;
import capture.ScheduledTask;

import functions.UnaryFunction;

import futures.FutureCompleter;

import handlers.HandlerDispatcher;

import intrinsics.ValueHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import observers.Observer;
import observers.ObserverHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signals.Trigger;

/** Session, async and capture branches of DispatchLambda, DispatchThunk and ErrorForwarder. */
@RunWith(RobolectricTestRunner.class)
public final class SessionCallbacksTest {
  private final List<Object> events = new ArrayList<>();

  /**
   * owner and notifier may be null; onResult ignores values, so only errors ever reach events.
   */
  private Session session(Session owner, Trigger notifier) {
    OutcomeReceiver<Object, Throwable> listener = new OutcomeReceiver<Object, Throwable>() {
      @Override
      public void onResult(Object result) {
      }

      @Override
      public void onError(Throwable error) {
        events.add(error);
      }
    };
    return new Session(owner, notifier, listener,
        new HandlerDispatcher(new Handler(Looper.getMainLooper())));
  }

  private static CompletableValue done(Object value) {
    CompletableValue job = new CompletableValue();
    job.complete(value);
    return job;
  }

  @Test
  public void case0FiresOwnersTriggerBeforePassingText() {
    Session owner = session(null, new Trigger());
    UnaryFunction callback = text -> {
      // tryAcquire returns true here only if case 0 has already released the owner's Trigger
      // before calling back.
      events.add(owner.notifier.tryAcquire());
      return events.add(text);
    };
    // The inner session has no notifier of its own; the permit must come from the owner's Trigger.
    new DispatchLambda(0, session(owner, null), callback).invoke("hi");
    assertEquals(Arrays.asList(true, "hi"), events);
  }

  @Test
  public void case1PrefersHeldErrorOverPassedOne() {
    Exception held = new IllegalStateException();
    Exception passed = new RuntimeException();
    ValueHolder holder = new ValueHolder();
    holder.value = held;
    // Case 1 calls back with the error the holder holds, ignoring the passed one.
    new DispatchLambda(1, holder, (UnaryFunction) events::add).invoke(passed);
    // The constructor without a case number behaves like case 1; an empty holder makes it call
    // back with the passed error.
    new DispatchLambda(events::add, new ValueHolder()).invoke(passed);
    assertEquals(Arrays.asList(held, passed), events);
  }

  @Test
  public void case4SettlesDestinationFromDeferred() throws Exception {
    CompletableValue ok = new CompletableValue();
    CompletableValue failed = new CompletableValue();
    CompletableValue cancelled = new CompletableValue();
    Exception failure = new IllegalStateException();
    // Case 4 copies the deferred's outcome into the destination: a null throwable completes it
    // with the value, another throwable fails it with that cause, and a CancellationException
    // cancels it.
    new DispatchLambda(4, done("v"), ok).invoke(null);
    new DispatchLambda(4, done("v"), failed).invoke(failure);
    new DispatchLambda(4, done("v"), cancelled).invoke(new CancellationException());
    assertEquals("v", ok.getCompleted());
    assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
    assertTrue(cancelled.isCancelled());
    // A deferred that is not yet completed makes case 4 throw IllegalStateException.
    assertThrows(IllegalStateException.class,
        () -> new DispatchLambda(4, new CompletableValue(), ok).invoke(null));
  }

  @Test
  public void case5SettlesFutureFromJob() throws Exception {
    FutureCompleter ok = new FutureCompleter();
    FutureCompleter failed = new FutureCompleter();
    FutureCompleter cancelled = new FutureCompleter();
    Exception failure = new IllegalStateException();
    // Case 5 settles a FutureCompleter the same way, but takes the future first and the job
    // second, the reverse of case 4.
    new DispatchLambda(5, ok, done("v")).invoke(null);
    new DispatchLambda(5, failed, done("v")).invoke(failure);
    new DispatchLambda(5, cancelled, done("v")).invoke(new CancellationException());
    assertEquals("v", ok.get());
    assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
    assertTrue(cancelled.isCancelled());
  }

  @Test
  public void case6RemovesObserverFromRegistry() {
    ObserverHost host = new ObserverHost();
    Observer gone = new Observer() {};
    Observer kept = new Observer() {};
    host.registry.addAll(Arrays.asList(gone, kept));
    // Case 6 removes only the given observer; kept stays in the registry.
    new DispatchLambda(6, host, gone).invoke(null);
    assertEquals(Arrays.asList(kept), host.registry);
  }

  @Test
  public void case8CompletesOrFailsWaitersAndDropsThem() throws Exception {
    RequestQueue queue = new RequestQueue();
    List<CompletableValue> ok = Arrays.asList(new CompletableValue(), new CompletableValue());
    List<CompletableValue> failed = Arrays.asList(new CompletableValue(), new CompletableValue());
    queue.pending.addAll(ok);
    queue.pending.addAll(failed);
    queue.pending.add("other");
    Exception failure = new IllegalStateException();
    // Case 8 settles every waiter in the given list, with Done.INSTANCE on null and with the error
    // otherwise, and drops them from pending.
    new DispatchLambda(8, ok, queue).invoke(null);
    new DispatchLambda(8, failed, queue).invoke(failure);
    for (CompletableValue waiter : ok) {
      assertSame(Done.INSTANCE, waiter.getCompleted());
    }
    for (CompletableValue waiter : failed) {
      assertSame(failure, assertThrows(ExecutionException.class, waiter::get).getCause());
    }
    // The "other" entry shows that pending items not in the list are left alone.
    assertEquals(Arrays.asList("other"), queue.pending);
  }

  @Test
  public void case9RemovesJobFromSession() {
    CaptureSession capture = new CaptureSession();
    CompletableValue job = new CompletableValue();
    CompletableValue other = new CompletableValue();
    capture.pendingJobs.addAll(Arrays.asList(job, other));
    // Case 9 removes only the given job from pendingJobs.
    new DispatchLambda(9, capture, job).invoke(null);
    assertEquals(Arrays.asList(other), capture.pendingJobs);
  }

  @Test
  public void defaultCaseUnpostsScheduledTask() {
    HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
    ScheduledTask first = new ScheduledTask(() -> events.add(11));
    ScheduledTask second = new ScheduledTask(() -> events.add(42));
    ScheduledTask kept = new ScheduledTask(() -> events.add("kept"));
    for (ScheduledTask task : Arrays.asList(first, second, kept)) {
      dispatcher.handler.postDelayed(task, 1000);
    }
    // Case numbers without their own branch, here 11 and 42, remove the ScheduledTask from the
    // dispatcher's handler.
    new DispatchLambda(11, dispatcher, first).invoke(null);
    new DispatchLambda(42, dispatcher, second).invoke(null);
    // Two seconds outlasts the one-second delay, so every task still posted has run and only
    // "kept" is recorded.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(Arrays.asList("kept"), events);
  }

  @Test
  public void thunk0TellsListener() {
    Exception error = new IllegalStateException();
    // Thunk 0 reports the error to the session listener's onError.
    new DispatchThunk(0, session(null, null), error).call();
    assertEquals(Arrays.asList(error), events);
  }

  @Test
  public void errorForwarderTellsListenerThenCallsBackOnDispatcher() {
    Exception failure = new IllegalStateException();
    // invoke returns Done.INSTANCE at once, while the listener call and the callback are posted to
    // the main looper.
    assertSame(Done.INSTANCE, new ErrorForwarder(session(null, null), null,
        () -> events.add("callback"), new RuntimeException()).invoke(failure));
    assertTrue(events.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    // After idling, the invoked failure, not the RuntimeException given to the constructor,
    // reaches the listener first, and the callback runs after it.
    assertEquals(Arrays.asList(failure, "callback"), events);
  }
}
