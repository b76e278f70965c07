/*
 * Packs one deferred action into a Runnable: each constructor records an integer kind plus two
 * objects, and run switches on that kind, casts the objects back to their real types and performs
 * the matching action. The actions include loading URLs into web views, relaying ad messages and
 * events, chaining task continuations, calling a measurement service, parsing adapter
 * initialization settings and writing a length-prefixed byte array to a stream. The three fields
 * are final, so an instance does not change after it is built. Locking is done inside a branch, on
 * the objects that branch was given. A kind without its own case falls to the default branch,
 * which runs the same listener notification as kind 25.
 */
package ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adevents.AdEventHandler;
import adinit.InitCompletionTask;
import adruntime.AdRuntime;
import adsource.AdSource;
import assetdelivery.AssetPackListenerRegistry;
import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.EventRecord;
import measurement.MeasurementFlags;
import measurement.MeasurementFrontend;
import measurement.MeasurementService;
import measurement.MeasurementServiceConnection;
import measurement.PropertyValue;
import measurement.ServiceConnectionManager;
import playtasks.CompletionListenerEntry;
import playtasks.PlayTask;
import statelisteners.ListenerRegistry;
import statelisteners.StateListener;
import tasks.CompletableTask;
import tasks.ContinuationRunner;
import tasks.PendingTask;
import tasks.TaskRunners;
import tasks.WrappedExecutionException;
import wrapping.RemoteWrapper;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; each constructor fixes it to one value between 1 and 25, and that
     * value decides how payload and target are cast.
     */
    public final int kind;
    /**
     * Holds one of the two constructor arguments; which argument lands here depends on the
     * constructor, so the matching case in run must cast it to that constructor's type.
     */
    public final Object payload;
    /**
     * Holds the other constructor argument. Several constructors, such as those for kinds 3, 15 to
     * 22 and 25, store their first argument in payload and their second here, so the order of the
     * constructor parameters does not tell you which field holds which.
     */
    public final Object target;

    public DispatchRunnable(WebView view, String url) {
        this.kind = 14;
        this.target = view;
        this.payload = url;
    }

    public DispatchRunnable(CompletionListenerEntry entry, PlayTask task) {
        this.kind = 25;
        this.payload = entry;
        this.target = task;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.q_2 webViewHolder, String url) {
        this.kind = 1;
        this.target = webViewHolder;
        this.payload = url;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.a0_2 loader, AdLoadResult result) {
        this.kind = 13;
        this.target = loader;
        this.payload = result;
    }

    /**
     * The source goes to payload and the string to target, the reverse of most constructors; case
     * 17 in run reads neither field.
     */
    public DispatchRunnable(AdListenerSource source, String value) {
        this.kind = 17;
        this.payload = source;
        this.target = value;
    }

    public DispatchRunnable(VideoPlayerAdapter adapter, String message) {
        this.kind = 5;
        this.target = adapter;
        this.payload = message;
    }

    public DispatchRunnable(GmsgForwarder forwarder, String url) {
        this.kind = 6;
        this.target = forwarder;
        this.payload = url;
    }

    public DispatchRunnable(ActiveViewTracker tracker, JSONObject update) {
        this.kind = 7;
        this.target = tracker;
        this.payload = update;
    }

    public DispatchRunnable(ResultHandlerOwner owner, AdWebViewHost host) {
        this.kind = 2;
        this.target = owner;
        this.payload = host;
    }

    public DispatchRunnable(EventEmitter emitter, Object event) {
        this.kind = 8;
        this.target = emitter;
        this.payload = event;
    }

    public DispatchRunnable(LockOwner owner, GuardedState state) {
        this.kind = 15;
        this.payload = owner;
        this.target = state;
    }

    public DispatchRunnable(PendingResultHandler handler, ResultPayload result) {
        this.kind = 9;
        this.target = handler;
        this.payload = result;
    }

    public DispatchRunnable(MessageRelay relay, String message) {
        this.kind = 10;
        this.target = relay;
        this.payload = message;
    }

    public DispatchRunnable(ValueHolder holder, String response) {
        this.kind = 11;
        this.target = holder;
        this.payload = response;
    }

    /**
     * Shares its first parameter type with the kind 11 constructor; the second argument's type
     * alone decides whether the action delivers a remote-wrapped source (kind 3) or parses a
     * settings response (kind 11).
     */
    public DispatchRunnable(ValueHolder holder, AdSource source) {
        this.kind = 3;
        this.payload = holder;
        this.target = source;
    }

    public DispatchRunnable(AdLoadRelay relay, AdLoadResult result) {
        this.kind = 12;
        this.target = relay;
        this.payload = result;
    }

    public DispatchRunnable(TrackRegistry registry, PlayerHolder holder) {
        this.kind = 16;
        this.payload = registry;
        this.target = holder;
    }

    /**
     * The byte array becomes the body of a length-prefixed frame written by case 4.
     */
    public DispatchRunnable(OutputStream stream, byte[] data) {
        this.kind = 4;
        this.target = stream;
        this.payload = data;
    }

    public DispatchRunnable(MeasurementFrontend frontend, Bundle bundle) {
        this.kind = 18;
        this.payload = frontend;
        this.target = bundle;
    }

    /**
     * The reference is both the result slot and the monitor that case 19 notifies.
     */
    public DispatchRunnable(MeasurementFrontend frontend, AtomicReference reference) {
        this.kind = 19;
        this.payload = frontend;
        this.target = reference;
    }

    public DispatchRunnable(MeasurementServiceConnection connection, MeasurementService service) {
        this.kind = 21;
        this.payload = connection;
        this.target = service;
    }

    public DispatchRunnable(ServiceConnectionManager manager, AppMetadata metadata) {
        this.kind = 20;
        this.payload = manager;
        this.target = metadata;
    }

    public DispatchRunnable(ContinuationRunner runner, PendingTask task) {
        this.kind = 22;
        this.payload = runner;
        this.target = task;
    }

    /**
     * Kind 23 runs the callable and settles the task with either its value or its failure.
     */
    public DispatchRunnable(CompletableTask task, Callable callable) {
        this.kind = 23;
        this.target = task;
        this.payload = callable;
    }

    public DispatchRunnable(AssetPackListenerRegistry registry, AssetPackState state) {
        this.kind = 24;
        this.target = registry;
        this.payload = state;
    }

    /**
     * Takes the entry's lock before reading the listener, so the null check and the onComplete
     * call happen together under that lock. With no listener set, it returns without doing
     * anything.
     */
    private final void notifyListeners() {
        synchronized (((CompletionListenerEntry) this.payload).lock) {
            CompletionListenerEntry entry = (CompletionListenerEntry) this.payload;
            if (entry.listener != null) {
                entry.listener.onComplete((PlayTask) this.target);
            }
            return;
        }
    }

    @Override
    public final void run() {
        // Every case returns explicitly, so at most one action runs per call.
        switch (this.kind) {
            // Any kind without a case of its own gets the same behaviour as kind 25.
            default: {
                this.notifyListeners();
                return;
            }
            case 25: {
                this.notifyListeners();
                return;
            }
            case 24: {
                // Holds the registry's monitor for the whole notification pass.
                ListenerRegistry registry = (AssetPackListenerRegistry) this.target;
                AssetPackState assetPackState = (AssetPackState) this.payload;
                synchronized (registry) {
                    // Iterates over a HashSet copy, so a listener that adds or removes listeners
                    // during onUpdate changes the registry and not the collection being iterated.
                    // The copy also merges equal listeners into one, and the call order is
                    // whatever order the HashSet gives.
                    for (Iterator iterator = new HashSet<>(registry.listeners).iterator(); iterator.hasNext();) {
                        StateListener listener = (StateListener) iterator.next();
                        listener.onUpdate(assetPackState);
                    }
                }
                return;
            }
            case 23: {
                // A value returned by the callable becomes the task's result.
                try {
                    ((CompletableTask) this.target).setResult(((Callable) this.payload).call());
                    return;
                }
                catch (Exception exception) {
                    ((CompletableTask) this.target).setException(exception);
                    return;
                }
                catch (Throwable throwable) {
                    ((CompletableTask) this.target).setException(new RuntimeException(throwable));
                    return;
                }
            }
            case 22: {
                ContinuationRunner runner = (ContinuationRunner) this.payload;
                PendingTask nextTask;
                try {
                    // Applies the continuation function to the task that has just finished; the
                    // function must hand back another task to chain on.
                    nextTask = (PendingTask) runner.function.apply((PendingTask) this.target);
                }
                catch (WrappedExecutionException wrapped) {
                    // A wrapper whose cause is an Exception is unwrapped, so the result task fails
                    // with that cause. If the cause is some other throwable, the wrapper itself is
                    // stored instead. Example: a wrapped IOException fails the result task with
                    // that IOException.
                    if (!(wrapped.getCause() instanceof Exception)) {
                        runner.resultTask.setException(wrapped);
                        return;
                    }
                    runner.resultTask.setException((Exception) wrapped.getCause());
                    return;
                }
                catch (Exception exception) {
                    runner.resultTask.setException(exception);
                    return;
                }
                // A null continuation result is turned into a failure through the runner rather
                // than left as a result task that never settles.
                if (nextTask == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the runner for success, failure and cancellation on the immediate
                // executor, so whichever way the next task settles, the runner hears of it on the
                // thread that completes that task.
                Executor executor = TaskRunners.immediate;
                nextTask.addSuccessListener(executor, runner);
                nextTask.addFailureListener(executor, runner);
                nextTask.addCancelListener(executor, runner);
                return;
            }
            case 21: {
                // The connection's monitor guards the connecting flag and the hand-off of the
                // service.
                synchronized ((MeasurementServiceConnection) this.payload) {
                    MeasurementServiceConnection connection = (MeasurementServiceConnection) this.payload;
                    // The flag is cleared before the connected check, so it is reset even when the
                    // new service is ignored.
                    connection.connecting = false;
                    // If the manager already has a connection, the service passed in here is
                    // dropped and the existing one stays.
                    if (connection.manager.isConnected()) {
                        return;
                    }
                    ((com.google.android.gms.measurement.internal.d_2) connection.manager.runtime).V().o
                            .a("Connected to service");
                    ServiceConnectionManager manager = connection.manager;
                    MeasurementService service = (MeasurementService) this.target;
                    // The service is stored only on the worker thread; the call precedes the
                    // assignment.
                    manager.checkOnWorkerThread();
                    Objects.requireNonNull(service, "null reference");
                    // The service is stored before the idle timeout is reset and queued data is
                    // sent, so sendQueuedData has a service to send to.
                    manager.service = service;
                    manager.resetIdleTimeout();
                    manager.sendQueuedData();
                    return;
                }
            }
            case 20: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.payload;
                MeasurementService service = manager.service;
                // Without a connected service the app launch is logged as discarded and not
                // queued.
                if (service == null) {
                    ((com.google.android.gms.measurement.internal.d_2) manager.runtime).V().g
                            .a("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    Objects.requireNonNull((AppMetadata) this.target, "null reference");
                    // Order: the launch is logged with the service first, then data is sent, then
                    // the idle timeout is reset only after both calls succeed.
                    service.logAppLaunch((AppMetadata) this.target);
                    ((com.google.android.gms.measurement.internal.d_2) manager.runtime).p().n();
                    manager.sendData(service, null, (AppMetadata) this.target);
                    manager.resetIdleTimeout();
                    return;
                }
                catch (RemoteException remoteException) {
                    ((com.google.android.gms.measurement.internal.d_2) manager.runtime).V().g
                            .b("Failed to send app launch to the service", remoteException);
                    return;
                }
            }
            case 19: {
                // Sets the reference while holding its monitor, so a thread waiting on that
                // monitor sees the new value once it wakes.
                synchronized ((AtomicReference) this.target) {
                    try {
                        AtomicReference reference = (AtomicReference) this.target;
                        MeasurementFrontend frontend = (MeasurementFrontend) this.payload;
                        // The lookup uses the metadata from o().l() and
                        // MeasurementFlags.requestedFlag; its result replaces whatever the
                        // reference held before.
                        reference.set(((com.google.android.gms.measurement.internal.d_2) frontend.runtime).g
                                .m(((com.google.android.gms.measurement.internal.d_2) frontend.runtime).o().l(),
                                MeasurementFlags.requestedFlag));
                    }
                    finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            }
            case 18: {
                MeasurementFrontend frontend = (MeasurementFrontend) this.payload;
                Bundle bundle = (Bundle) this.target;
                // Both checks run before the bundle is read: the call must come on the worker
                // thread after initialization.
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                com.google.android.gms.common.internal.b_2.d(name);
                // When measurement is disabled the property is not cleared; a message is logged
                // and nothing else happens.
                if (!((com.google.android.gms.measurement.internal.d_2) frontend.runtime).e()) {
                    ((com.google.android.gms.measurement.internal.d_2) frontend.runtime).V().o
                            .a("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // The property value is built with a zero timestamp, a null value and only the
                // name from the bundle.
                PropertyValue propertyValue = new PropertyValue(name, 0L, null, "");
                EventRecord expiredEvent;
                try {
                    // Builds the expired event from the bundle's app id, expired event name,
                    // params and creation timestamp; an IllegalArgumentException from this step
                    // abandons the clear without logging.
                    expiredEvent = ((com.google.android.gms.measurement.internal.d_2) frontend.runtime).y()
                            .t0(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true,
                            true);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    return;
                }
                // Copies the creation timestamp, active flag, trigger event name, trigger timeout
                // and time to live from the bundle, and attaches the expired event built above.
                ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), "", propertyValue,
                        bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                        bundle.getLong("time_to_live"), expiredEvent);
                ((com.google.android.gms.measurement.internal.d_2) frontend.runtime).w().l(property);
                return;
            }
            case 17: {
                // This kind has no work to do.
                return;
            }
            case 16: {
                PlayerHolder holder = (PlayerHolder) this.target;
                // Drops the holder's pending state before the entries are reset.
                if (holder.pendingState != null) {
                    holder.pendingState = null;
                }
                // The size is read once, so the loop resets the entries present at the start.
                // Example: with three entries, valueAt(0), valueAt(1) and valueAt(2) are each
                // reset once.
                int size = ((TrackRegistry) this.payload).entries.size();
                for (int i = 0; i < size; i++) {
                    ((TrackRegistry) this.payload).entries.valueAt(i).reset();
                }
                return;
            }
            case 15: {
                // Only acquires and releases the target's monitor.
                synchronized ((GuardedState) this.target) {
                }
                return;
            }
            case 14: {
                ((WebView) this.target).loadUrl((String) this.payload);
                return;
            }
            case 13: {
                ((com.google.android.gms.internal.ads.q3_2) ((com.google.android.gms.internal.ads.a0_2) this.target).q).d
                        .s((AdLoadResult) this.payload);
                return;
            }
            case 12: {
                ((AdLoadListener) ((com.google.android.gms.internal.ads.y2_2) ((AdLoadRelay) this.target).loader).d_4.q)
                        .handleResult((AdLoadResult) this.payload);
                return;
            }
            case 11: {
                ValueHolder holder = (ValueHolder) this.target;
                String response = (String) this.payload;
                // The holder's value must be an AdapterInitializer; the response string is the raw
                // JSON to parse.
                AdapterInitializer initializer = (AdapterInitializer) holder.value;
                try {
                    ArrayList list = new ArrayList<>();
                    // Reads initializer_settings.config; if either object is missing or the text
                    // is not JSON, no adapter is started and the outer catch logs the malformed
                    // response. Each key of config names one adapter.
                    JSONObject config = new JSONObject(response).getJSONObject("initializer_settings")
                            .getJSONObject("config");
                    Iterator<String> iterator = config.keys();
                    while (iterator.hasNext()) {
                        String adapterName = iterator.next();
                        // Each adapter gets its own lock and future, shared by its timeout
                        // listener and its init callback.
                        Object lock = new Object();
                        com.google.android.gms.internal.ads.q0_2 future = new com.google.android.gms.internal.ads.q0_2<>();
                        ConfigFlag<Long> timeoutFlag = Flags.adapterInitTimeoutSeconds;
                        // Bounds the adapter's future by the flag value in seconds. Example: a
                        // flag value of 30 gives the adapter 30 seconds on the timeout executor.
                        ObservableFuture timedFuture = com.google.android.gms.internal.ads.m4_2.s(future,
                                ClientSingletons.instance.flagReader.read(timeoutFlag).longValue(), TimeUnit.SECONDS,
                                initializer.timeoutExecutor);
                        // The start is recorded and an event with code 1 is dispatched before the
                        // start time is taken and the adapter is created.
                        initializer.startTracker.markStarted(adapterName);
                        initializer.eventQueue.dispatchEvent(new AdapterEvent(adapterName, 1));
                        long startTime = AdRuntime.instance.clock.currentTimeMillis();
                        AdapterTimeoutListener timeoutListener = new AdapterTimeoutListener(initializer, lock, future,
                                adapterName, startTime);
                        // The timeout listener runs on the callback executor once the timed future
                        // completes; the timed future is also collected for the completion step.
                        timedFuture.addListener(timeoutListener, initializer.callbackExecutor);
                        list.add(timedFuture);
                        AdapterInitCallback callback = new AdapterInitCallback(initializer, lock, adapterName,
                                startTime, future);
                        // A config entry that is not an object, or has no data array, leaves the
                        // format list empty.
                        JSONObject adapterSettings = config.optJSONObject(adapterName);
                        ArrayList formats = new ArrayList<>();
                        if (adapterSettings != null) {
                            try {
                                JSONArray data = adapterSettings.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject entry = data.getJSONObject(i);
                                    // Entries without a format get the empty string, and each
                                    // value in an entry's data is stored in the bundle as a
                                    // string, so numbers and booleans arrive as text.
                                    String format = entry.optString("format", "");
                                    JSONObject entryData = entry.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (entryData != null) {
                                        Iterator<String> keys = entryData.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            bundle.putString(key, entryData.optString(key, ""));
                                        }
                                    }
                                    formats.add(new FormatConfig(format, bundle));
                                }
                            }
                            catch (JSONException ignored) {
                                // Keeps the formats parsed before the malformed entry.
                            }
                        }
                        // Records the adapter's status as not ready, with an empty message and a
                        // zero value, before its creation is attempted.
                        initializer.recordStatus(adapterName, false, "", 0);
                        try {
                            // Creates the adapter with an empty JSON object, not with its settings
                            // from config; only the parsed formats reach the init task, which runs
                            // on the background executor.
                            AdapterWrapper adapter = initializer.adapterFactory.create(adapterName, new JSONObject());
                            initializer.backgroundExecutor.execute(
                                    new AdapterInitTask(initializer, adapter, callback, formats, adapterName));
                        }
                        catch (AdapterCreationException creationException) {
                            try {
                                callback.onInitializationFailed("Failed to create Adapter.");
                            }
                            catch (RemoteException remoteException) {
                                androidx.appcompat.widget.o_2.u("", remoteException);
                            }
                        }
                    }
                    // After the loop the timed futures of all adapters are combined and handed on
                    // with the completion task and the callback executor. With an empty config the
                    // list is empty.
                    com.google.android.gms.internal.ads.s4_2 futures = com.google.android.gms.internal.ads.s4_2.q(list);
                    InitCompletionTask completionTask = new InitCompletionTask(initializer);
                    Executor executor = initializer.callbackExecutor;
                    new com.google.android.gms.internal.ads.a6_2<>(futures, false, executor, completionTask);
                    return;
                }
                catch (JSONException jSONException) {
                    androidx.appcompat.widget.o_2.i("Malformed CLD response", jSONException);
                    return;
                }
            }
            case 10: {
                ((MessageRelay) this.target).receiver.onMessage((String) this.payload);
                return;
            }
            case 9: {
                ((PendingResultHandler) this.target).deliver((ResultPayload) this.payload);
                return;
            }
            case 8: {
                try {
                    ((EventEmitter) this.target).dispatch(this.payload);
                    return;
                }
                catch (Throwable throwable) {
                    AdRuntime.instance.crashReporter.d(throwable, "EventEmitter.notify");
                    androidx.appcompat.widget.o_2.i("Event emitter exception.", throwable);
                    return;
                }
            }
            case 7: {
                ((ActiveViewTracker) this.target).webView.sendToWebView("AFMA_updateActiveView", (JSONObject) this.payload);
                return;
            }
            case 6: {
                ValueHolder holder = ((GmsgForwarder) this.target).holder;
                // The payload is parsed as a URI before the web view's client is looked up.
                Uri uri = Uri.parse((String) this.payload);
                com.google.android.gms.internal.ads.y0_2 client = ((com.google.android.gms.internal.ads.a1_2) holder.value).z;
                // Without a client the message is logged and dropped.
                if (client == null) {
                    androidx.appcompat.widget.o_2.s("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                }
                client.a(uri);
                return;
            }
            case 5: {
                String message = (String) this.payload;
                com.google.android.gms.internal.ads.t0_2 listener = ((VideoPlayerAdapter) this.target).listener;
                // With no listener set, the error message is dropped.
                if (listener == null) return;
                ((com.google.android.gms.internal.ads.u0_2) listener)
                        .c("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                return;
            }
            case 4: {
                OutputStream outputStream = (OutputStream) this.target;
                byte[] data = (byte[]) this.payload;
                DataOutputStream dataOutputStream = null;
                try {
                    // DataOutputStream writes the length as a 4-byte big-endian int before the
                    // bytes. Example: a 3-byte array goes out as 00 00 00 03 followed by the 3
                    // bytes, 7 bytes in all.
                    dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.writeInt(data.length);
                    dataOutputStream.write(data);
                }
                catch (IOException iOException) {
                    androidx.appcompat.widget.o_2.u("Error transporting the ad response", iOException);
                    com.google.android.gms.internal.ads.m0_2 reporter = AdRuntime.instance.crashReporter;
                    com.google.android.gms.internal.ads.c0_2.b(reporter.e, reporter.f)
                            .a(iOException, "LargeParcelTeleporter.pipeData.1");
                }
                finally {
                    // Closing the wrapper also closes the underlying stream.
                    try {
                        // The stream is closed whether or not the write succeeded; a failure while
                        // closing is ignored.
                        if (dataOutputStream != null) {
                            dataOutputStream.close();
                        } else if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                    catch (IOException iOException) {}
                }
                return;
            }
            case 3: {
                try {
                    ((RemoteWrapperReceiver) ((ValueHolder) this.payload).value)
                            .receive(RemoteWrapper.wrap((AdSource) this.target));
                    return;
                }
                catch (RemoteException remoteException) {
                    androidx.appcompat.widget.o_2.D("#007 Could not call remote method.", remoteException);
                    return;
                }
            }
            case 2: {
                AdWebViewHost host = (AdWebViewHost) this.payload;
                // The result handler is registered on the host before finishSetup is called.
                host.addHandler("/result", GmsgHandlers.resultHandler);
                host.finishSetup();
                return;
            }
            case 1: {
                ((com.google.android.gms.internal.ads.q_2) this.target).n_3.loadUrl((String) this.payload);
                return;
            }
            case 0: {
                ((AdEventHandler) this.payload).handle(((com.google.android.gms.internal.ads.c_2) this.target).g);
                return;
            }
        }
    }
}
