/*
 * Packs many small single-argument callbacks into one class: the constructor stores a selector id
 * and two captured objects, and invoke casts those objects and the incoming argument to the types
 * its branch expects. Most branches react to an outcome by relaying it to futures or callbacks, or
 * by removing finished work from shared collections under their owners' locks, or by detaching
 * observers and posted tasks. Two branches build values instead: a merged camera configuration and
 * a recorder engine. Callers must pair each id with captures of exactly the types that branch
 * casts to, or invoke fails with a ClassCastException.
 */
package dispatch;

import adapter.MethodReference;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import async.Completable;
import async.CompletableValue;
import async.DeferredValue;
import async.JobBase;

import base.Done;
import base.ResultFailure;

import builders.ItemBuilder;

import capture.CaptureSession;
import capture.RequestQueue;
import capture.ScheduledTask;

import collections.EmptyItems;
import collections.Iterables;

import config.CameraConfig;
import config.MergedConfig;

import cursors.CursorUtils;

import engine.ErrorEvent;
import engine.MediaEngine;
import engine.StreamRecorder;

import functions.UnaryFunction;

import futures.FutureCompleter;

import handlers.HandlerDispatcher;

import helpers.CloseHelper;
import helpers.ListBuilders;
import helpers.ResultHelper;

import intrinsics.Checks;
import intrinsics.ValueHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import lambdas.IndexedLambda;

import model.RecordConfig;

import observers.Observer;
import observers.ObserverHost;

import pairs.ConfigPair;

import plugin.RecorderHandler;

import usecase.CameraUseCase;

/** Single-argument callback whose behaviour is selected by {@link #id}. */
public final class DispatchLambda implements UnaryFunction {
  /**
   * Selects the branch in invoke; any value outside 0 to 10 falls through to the default branch.
   */
  public final int id;
  public final Object arg1;
  public final Object arg2;

  public DispatchLambda(int id, Object arg1, Object arg2) {
    this.id = id;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (this.id) {
      case 0: {
        Session session = (Session) this.arg1;
        UnaryFunction callback = (UnaryFunction) this.arg2;
        String text = (String) argument;
        // The owner's notifier is triggered first, then the string argument is handed to the
        // captured callback.
        session.owner.notifier.trigger();
        callback.invoke(text);
        return Done.INSTANCE;
      }
      case 1: {
        UnaryFunction callback = (UnaryFunction) this.arg2;
        ValueHolder holder = (ValueHolder) this.arg1;
        Throwable error = (Exception) argument;
        // The holder's value wins whenever it is non-null; e.g. if it holds an earlier timeout and
        // the argument is a later IOException, the callback receives the timeout.
        Throwable stored = (Throwable) holder.value;
        // Prefer the error captured earlier over the one passed in
        callback.invoke(stored != null ? stored : error);
        return Done.INSTANCE;
      }
      case 2: {
        StreamRecorder recorder = (StreamRecorder) this.arg1;
        ErrorEvent event = (ErrorEvent) this.arg2;
        Throwable error = (Throwable) argument;
        recorder.handleError(event.source, error, event.extra);
        return Done.INSTANCE;
      }
      case 3: {
        ContentResolver resolver = (ContentResolver) this.arg1;
        Set readOnlyIds = (LinkedHashSet) this.arg2;
        Collection batch = (List) argument;
        EmptyItems empty = EmptyItems.INSTANCE;
        Object outcome = empty;
        // One query is issued per batch, and the batch elements are bound as selection arguments,
        // so they must be strings or toArray fails.
        Checks.checkParameterNotNull(batch, "batch");
        try {
          Uri uri = ContactsContract.Data.CONTENT_URI;
          Checks.checkExpressionNotNull(uri, "CONTENT_URI");
          // Keep only the ids of the batch that belong to read-only rows
          Cursor cursor = resolver.query(uri, new String[]{"_id"},
              "_id IN (" + Iterables.joinToString(batch, ",", null, null, new IndexedLambda(3), 30)
                  + ") AND is_read_only = 1", (String[]) batch.toArray(new String[0]),
              null);
          // A null cursor leaves outcome as the empty collection, so nothing is added to the set.
          if (cursor != null) {
            ArrayList ids;
            try {
              Iterable iterable;
              // A cursor with no rows yields the shared empty collection instead of building a
              // list.
              if (!cursor.moveToFirst()) {
                iterable = empty;
              } else {
                ItemBuilder builder = ListBuilders.create();
                do {
                  builder.add(CursorUtils.getString(cursor, "_id"));
                } while (cursor.moveToNext());
                iterable = ListBuilders.build(builder);
              }
              ids = Iterables.toArrayList(iterable);
            } catch (Throwable e) {
              // Closes the cursor while keeping the original exception, which is then rethrown and
              // caught by the outer handler.
              CloseHelper.closeFinally(cursor, e);
              throw e;
            }
            cursor.close();
            outcome = ids;
          }
        } catch (Throwable e) {
          // Any failure of the query or the cursor reading becomes a failure value instead of
          // propagating, so this batch simply contributes nothing.
          outcome = ResultHelper.createFailure(e);
        }
        // Only a successful lookup adds ids; the set keeps insertion order and ignores ids already
        // found by earlier batches.
        if (!(outcome instanceof ResultFailure)) {
          readOnlyIds.addAll((List) outcome);
        }
        return Done.INSTANCE;
      }
      case 4: {
        DeferredValue deferred = (DeferredValue) this.arg1;
        Completable destination = (Completable) this.arg2;
        Throwable error = (Throwable) argument;
        Checks.checkParameterNotNull(deferred, "<this>");
        Checks.checkParameterNotNull(destination, "destination");
        if (error != null) {
          // Cancellation is passed on by cancelling the destination, not by completing it
          // exceptionally, so its waiters observe a cancellation.
          if (error instanceof CancellationException) {
            ((JobBase) destination).cancel((CancellationException) error);
          } else {
            ((CompletableValue) destination).completeExceptionally(error);
          }
        } else {
          // A null error means the deferred finished normally, so its completed value is forwarded
          // to the destination.
          Object result = deferred.getCompleted();
          ((CompletableValue) destination).complete(result);
        }
        return Done.INSTANCE;
      }
      case 5: {
        FutureCompleter completer = (FutureCompleter) this.arg1;
        JobBase job = (CompletableValue) this.arg2;
        Throwable error = (Throwable) argument;
        // Same three-way mapping onto the future completer: cancellation, any other error, or the
        // job's completed value.
        if (error != null) {
          if (error instanceof CancellationException) {
            completer.setCancelled();
          } else {
            completer.setException(error);
          }
        } else {
          completer.set(job.getCompletedValue());
        }
        return Done.INSTANCE;
      }
      case 6: {
        ObserverHost host = (ObserverHost) this.arg1;
        Observer observer = (Observer) this.arg2;
        // Detaches the captured observer from the host's registry; the argument is ignored.
        host.registry.remove(observer);
        return Done.INSTANCE;
      }
      case 7: {
        HashMap configs = (HashMap) this.arg1;
        CameraConfig cameraConfig = (CameraConfig) this.arg2;
        CameraUseCase useCase = (CameraUseCase) argument;
        Checks.checkParameterNotNull(useCase, "it");
        Object entry = configs.get(useCase);
        // Every use case passed in must have a config pair in the map; a missing entry aborts with
        // IllegalArgumentException instead of merging with null configs.
        if (entry == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        ConfigPair pair = (ConfigPair) entry;
        MergedConfig merged = useCase.mergeConfigs(cameraConfig, pair.first, pair.second);
        Checks.checkExpressionNotNull(merged, "mergeConfigs(...)");
        return merged;
      }
      case 8: {
        List waiters = (List) this.arg1;
        RequestQueue queue = (RequestQueue) this.arg2;
        Throwable error = (Throwable) argument;
        // One outcome is fanned out to every waiter: all of them fail with the same error, or all
        // complete with Done.
        if (error != null) {
          Iterator iterator = waiters.iterator();
          while (iterator.hasNext()) {
            ((CompletableValue) iterator.next()).completeExceptionally(error);
          }
        } else {
          for (Completable waiter : (List<Completable>) waiters) {
            ((CompletableValue) waiter).complete(Done.INSTANCE);
          }
        }
        // Completed waiters are removed from the queue's pending list only after completion, while
        // holding the queue's lock so the removal is serialized with other users of that lock.
        synchronized (queue.lock) {
          queue.pending.removeAll(waiters);
        }
        return Done.INSTANCE;
      }
      case 9: {
        CaptureSession session = (CaptureSession) this.arg1;
        JobBase job = (JobBase) this.arg2;
        // The finished job is dropped from the session's pending set under the session lock; the
        // argument is ignored.
        synchronized (session.lock) {
          session.pendingJobs.remove(job);
        }
        return Done.INSTANCE;
      }
      case 10: {
        Context context = (Context) this.arg1;
        RecorderHandler handler = (RecorderHandler) this.arg2;
        RecordConfig recordConfig = (RecordConfig) argument;
        Checks.checkParameterNotNull(recordConfig, "config");
        // The config flag picks the engine: with useMediaEngine set a MediaEngine is built from
        // the context, otherwise a StreamRecorder whose capture events are routed to the handler's
        // onCaptureEvent method.
        return recordConfig.useMediaEngine ? new MediaEngine(context, recordConfig)
            : new StreamRecorder(recordConfig,
                new MethodReference(2, handler, RecorderHandler.class, "onCaptureEvent",
                    "onCaptureEvent(Lcom/llfbandit/record/record/recorder/engine/CaptureEngine;Lcom/llfbandit/record/record/recorder/engine/CaptureEvent;)V",
                    0, 0, 1));
      }
      default: {
        HandlerDispatcher dispatcher = (HandlerDispatcher) this.arg1;
        ScheduledTask task = (ScheduledTask) this.arg2;
        // Cancels any pending posts of the captured task on the dispatcher's handler.
        dispatcher.handler.removeCallbacks(task);
        return Done.INSTANCE;
      }
    }
  }

  /**
   * Shortcut for the id 1 branch: the holder goes into arg1 and the callback into arg2, matching
   * the casts there.
   */
  public DispatchLambda(UnaryFunction callback, ValueHolder holder) {
    this.id = 1;
    this.arg2 = callback;
    this.arg1 = holder;
  }
}
