/*
 * Holds two untyped slots, first and second, whose contents and meaning are set by kind, which
 * each constructor fixes; the interface methods cast the slots to the types their kind stores, and
 * a method that casts to types the kind does not hold throws ClassCastException. The ad-related
 * kinds log failures and forward them to stored listeners, send JSON events to a stored web view,
 * install a new script engine, or buffer an offline ping in SQLite and then schedule its sender.
 * Other kinds act as a value pair, a Base64 encoder that is read once through toString, a
 * parameter map with a cached read-only copy, a string resource lookup, asset-pack session and
 * provider logic, or two ordered maps of evaluators. The barcode kinds keep a BitGrid image in
 * first, and their geometry methods build on two Bresenham line walks, countTransitions and
 * runLength, to order, rotate, extend and complete corners and to locate an alignment pattern.
 */
package app.dratatra;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.appcompat.widget.o_2;
import androidx.fragment.app.j0_2;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.ixletra.qrscanner.qrcodebarcode.R;

import ads.AdLoadListener;
import ads.AdServiceCallback;
import ads.BackgroundExecutor;
import ads.CompletionCallback;
import ads.DatabaseTask;
import ads.FailureListener;
import ads.HtmlAdHandler;
import ads.JsEngine;
import ads.JsEventTarget;
import ads.JsonResponseListener;
import ads.MediationAdapterHolder;
import ads.OfflinePing;
import ads.OfflinePingStore;
import ads.QueryInfo;
import ads.RequestError;
import ads.RequestErrorListener;
import ads.ResultListener;
import ads.WebViewLoader;

import adserror.ErrorInfo;

import alignment.AlignmentFinder;
import alignment.AlignmentMatch;

import assetpacks.ContextModule;
import assetpacks.ExtractionManager;
import assetpacks.Geometry;
import assetpacks.PackSession;
import assetpacks.SessionManager;
import assetpacks.SessionTask;

import barcode.DetectionException;
import barcode.Point;
import barcode.PointCallback;

import customevent.CustomEventListener;

import detect.RectangleFinder;

import inject.ComponentSettings;
import inject.Provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import keys.KeyFormat;

import mathutil.Interpolation;

import matrix.BitGrid;

import measurement.Evaluator;
import measurement.EventWrapper;
import measurement.MeasurementListener;
import measurement.NumberValue;
import measurement.Scope;
import measurement.Value;

import mediation.BannerListener;

import offline.LoadCallback;
import offline.OfflinePingScheduler;

import org.json.JSONException;
import org.json.JSONObject;

import pairs.ObjectPair;

import script.ScriptContext;

import states.StateRules;

import tasks.HolderTask;

import wrap.ObjectHandle;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}.
 */
public class TypedHolder<T> implements RequestErrorListener, CustomEventListener, ResultListener, com.google.android.gms.ads.mediation.b_2, e6_2, DatabaseTask, CompletionCallback, SessionTask, Provider {

    /**
     * Selects the branch each method takes; it is final, so the slot layout chosen by the
     * constructor stays valid for the holder's whole life.
     */
    public final int kind;
    /**
     * Slot contents depend on kind; toString for kind 17 nulls both slots, and getParams fills
     * second lazily on its first call.
     */
    public T first, second;

    /**
     * Kinds 16, 17 and 18 preallocate their fields; every other kind leaves both fields null. Kind
     * 17 writes through Base64 flags NO_WRAP | URL_SAFE, so the output has no line breaks and
     * uses '-' and '_'.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                first = (T) new HashMap<>();
                return;
            case 17:
                first = (T) new ByteArrayOutputStream(4096);
                // Bytes written to second are encoded and passed into the byte stream in first,
                // which is where toString later reads the text.
                second = (T) new Base64OutputStream((ByteArrayOutputStream) first, Base64.NO_WRAP | Base64.URL_SAFE);
                return;
            case 18:
                // Kind 18's two maps hold Evaluator values keyed by Integer; runEvaluators walks
                // each in ascending key order.
                first = (T) new TreeMap<>();
                second = (T) new TreeMap<>();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6 logs the adapter's class name with the error and then reports the failure to the
     * callback in first through three calls; every other kind passes the converted error to the
     * AdLoadListener in first.
     */
    @Override
    public void e(ErrorInfo error) {
        switch (kind) {
            case 6:
                try {
                    String canonicalName = ((MediationAdapterHolder) second).adapter.getClass().getCanonicalName();
                    int errorCode = error.code;
                    String errorMessage = error.message;
                    String errorDomain = error.domain;
                    // The capacity is a sizing hint: 87 is the 76 characters of the three fixed
                    // text pieces (43 + 17 + 16) plus 11, the longest int as text ("-2147483648");
                    // String.valueOf turns a null name, message or domain into "null", so length()
                    // cannot fail here.
                    o_2.o(new StringBuilder(
                            String.valueOf(canonicalName).length()
                                    + 87
                                    + String.valueOf(errorMessage).length()
                                    + String.valueOf(errorDomain).length())
                            .append(canonicalName)
                            .append("failed to loaded mediation ad: ErrorCode = ")
                            .append(errorCode)
                            .append(". ErrorMessage = ")
                            .append(errorMessage)
                            .append(". ErrorDomain = ")
                            .append(errorDomain)
                            .toString());
                    ((AdServiceCallback) first).onAdFailedToLoad (error.toInternal());
                    ((AdServiceCallback) first).onAdFailedWithMessage (error.code, error.message);
                    ((AdServiceCallback) first).onAdFailedWithCode (error.code);
                } catch (RemoteException e) {
                    // A RemoteException from any of the three calls skips the ones after it and is
                    // only logged, never rethrown.
                    o_2.u("", e);
                }
                break;
            default:
                try {
                    ((AdLoadListener)  first).onLoadFailed (error.toInternal());
                } catch (RemoteException e) {
                    o_2.u("", e);
                }
                break;
        }
    }

    /**
     * The boolean argument is ignored in both branches.
     */
    @Override
    public void b(boolean m) {
        switch (kind) {
            case 11:
                HtmlAdHandler adapter = (HtmlAdHandler) first;
                Map<String, String> message = (Map<String, String>) second;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("messageType", "htmlLoaded");
                // A message map without "id" puts a null value, which HashMap accepts, so the
                // htmlLoaded message is still sent.
                hashMap.put("id", message.get("id"));
                adapter.messenger.send("sendMessageToNativeJs", hashMap);
                break;
            default:
                // This branch fits kind 15, whose constructor stores the web view in second.
                x0_2 webView = (x0_2) second;
                webView.G0();
                webView.W0().n();
                break;
        }
    }

    /**
     * The result argument is ignored; the new engine is the one stored in first by the kind 5
     * constructor, and the swap happens while holding the lock on the owner's field a so
     * concurrent loads install one engine at a time.
     */
    @Override
    public void onResult(Object result) {
        synchronized (((com.google.android.gms.internal.ads.r_2) second).a) {
            ((com.google.android.gms.internal.ads.r_2) second).g = 0;
            // The check is by identity, so handing in the engine already installed does not mark
            // it destroyable.
            if (((com.google.android.gms.internal.ads.r_2) second).f != null && (JsEngine) first != ((com.google.android.gms.internal.ads.r_2) second).f) {
                o_2.g("New JS engine is loaded, marking previous one as destroyable.");
                ((com.google.android.gms.internal.ads.r_2) second).f.markDestroyable();
            }
            ((com.google.android.gms.internal.ads.r_2) second).f = (JsEngine) first;
            return;
        }
    }

    /**
     * Only kind 9 reacts, and it drops the Throwable; for every other kind a failure is silently
     * ignored.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 9:
                ((FailureListener) second).onFailure();
                break;
        }
    }

    /**
     * Ignores kind and reads the kind 1 layout: the URL in first and the LoadCallback in second,
     * which is completed with null after logging so its waiter is released.
     */
    @Override
    public void onError(RequestError error) {
        String url = (String) first;
        String message = error.toString();
        // 21 is the 20 characters of "Failed to load URL: " plus the newline.
        StringBuilder sb = new StringBuilder(21 + String.valueOf(url).length() + String.valueOf(message).length());
        sb.append("Failed to load URL: ");
        sb.append(url);
        sb.append("\n");
        sb.append(message);
        o_2.x(sb.toString());
        ((LoadCallback) second).complete(null);
    }

    /**
     * Kind 9 forwards the value to the ResultListener in first; the other branch fits kind 12,
     * treating the argument as the web view and sending it the message name and map from the
     * slots.
     */
    @Override
    public void onSuccess(Object map) {
        switch (kind) {
            case 9:
                ((ResultListener) first).onResult(map);
                break;
            default:
                ((x0_2) map).b((String) first, (Map) second);
                break;
        }
    }

    /**
     * Kind 0 compares against an ObjectPair, not another holder, using null-tolerant
     * Objects.equals on each slot; all other kinds fall back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof ObjectPair) {
                    ObjectPair other = (ObjectPair) obj;
                    if (Objects.equals(other.first, first) && Objects.equals(other.second, second)) return true;
                }
                return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // A null slot hashes as 0; since x ^ x is 0, a pair with two equal non-null slots
                // hashes to 0.
                return (first==null?0:first.hashCode())^(second!=null?second.hashCode():0) ;
        }
        return super.hashCode();
    }

    /**
     * Kind 14: receives the database from the caller, inserts the ping as one row, then asks for
     * the sender to be scheduled; it returns null.
     */
    @Override
    public Object apply(Object arg) {
        OfflinePingStore store = (OfflinePingStore) first;
        OfflinePing ping = (OfflinePing) second;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", ping.timestamp);
        contentValues.put("gws_query_id", ping.queryId);
        contentValues.put("url", ping.url);
        // The stored state is one less than the ping's value, so a state of 1 is saved as 0.
        contentValues.put("event_state", ping.eventState - 1);
        // The insert's return value is not checked, so scheduling is attempted even when
        // SQLiteDatabase.insert reports failure with -1.
        database.insert("offline_buffered_pings", null, contentValues);
        OfflinePingScheduler scheduler = com.google.android.gms.ads.internal.util.g_2.b(store.context);
        // With no scheduler the row stays buffered and nothing else is done.
        if (scheduler != null) {
            try {
                scheduler.schedule(new ObjectHandle<>(store.context));
            } catch (RemoteException e) {
                o_2.i("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    /**
     * Kind 13: the executor sits in second, and the task posted wraps this holder.
     */
    public void runOnExecutor() {
        ((BackgroundExecutor) second).executor.execute(new HolderTask(this));
    }

    /**
     * Kind 0 prints both slots; kind 17 finishes the encoder and returns its text; other kinds use
     * Object's form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Pair{" + first + " " + second + "}";
            case 17:
                String encoded;
                // The Base64 stream holds back a partial three-byte group and writes it, with
                // padding, on close, so it must be closed before first is read; the three bytes
                // "abc" come out as "YWJj".
                try {
                    ((Base64OutputStream) second).close();
                } catch (IOException e) {
                    o_2.u("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) first).close();
                    // The output is plain ASCII from the URL-safe alphabet, so the default charset
                    // used by toString reads it unchanged.
                    encoded = ((ByteArrayOutputStream) first).toString();
                } catch (IOException e) {
                    o_2.u("HashManager: Unable to convert to Base64.", e);
                    // On failure the caller gets an empty string rather than an exception.
                    encoded = "";
                } finally {
                    // Clearing both slots ends the encoder; a later write or toString on this
                    // holder no longer has streams to use.
                    first = null;
                    second = null;
                }
                return encoded;
        }
        return super.toString();
    }

    /**
     * Kind 20 answers whether a status update for a pack session should be treated as acceptable;
     * the default branch, kind 21, builds the extraction manager and sets the state of two service
     * components first.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 20:
                SessionManager manager = (SessionManager) first;
                Bundle bundle = (Bundle) second;
                int sessionId = bundle.getInt("session_id");
                // Bundle.getInt returns 0 for a missing key, so a bundle without a session id, or
                // one naming an unknown session, yields TRUE.
                if (sessionId != 0) {
                    Map<Integer, PackSession> sessions = manager.sessions;
                    Integer key = sessionId;
                    if (sessions.containsKey(key)) {
                        PackSession session = manager.sessions.get(key);
                        // A session whose stored status is 6 gives FALSE before the bundle's new
                        // status is read.
                        if (session.state.status == 6) {
                            return Boolean.FALSE;
                        }
                        // The key combines "status" with the pack name taken from the bundle; a
                        // missing entry reads as 0 and is checked like any other status.
                        int status = bundle.getInt(KeyFormat.join("status", SessionManager.packNameOf(bundle)));
                        // TRUE means the rules do not allow moving from the stored status to the
                        // reported one.
                        return !StateRules.canTransition(session.state.status, status);
                    }
                }
                return Boolean.TRUE;
            default:
                Object provided = ((Provider) first).get();
                Context context = ((ContextModule) second).context();
                ExtractionManager extractionManager = (ExtractionManager) provided;
                ComponentSettings.setState(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
                ComponentSettings.setState(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"), 4);
                // The null check comes after both component states are set, so they change even
                // when the provider returns null.
                Objects.requireNonNull(extractionManager, "Cannot return null from a non-@Nullable @Provides method");
                return extractionManager;
        }
    }

    /**
     * Nudges each of four corners outward by one unit and then a small fraction along two
     * neighbouring edges, where the fractions come from transition counts measured on the image in
     * first.
     */
    public Point[] expandCorners(Point[] corners) {
        Point pointA = corners[0];
        Point pointB = corners[1];
        Point pointC = corners[2];
        Point pointD = corners[3];
        int stepsAD = countTransitions(pointA, pointD) + 1;
        // Addition binds tighter than the shift, so this is (t + 1) << 2; with 5 transitions from
        // C to D the step count is 24 and A moves 1/25 of the way toward B.
        Point shiftedA = interpolatePoint(pointA, pointB, countTransitions(pointC, pointD) + 1 << 2);
        Point shiftedC = interpolatePoint(pointC, pointB, stepsAD << 2);
        int stepsShiftedA = countTransitions(shiftedA, pointD) + 1;
        int stepsShiftedC = countTransitions(shiftedC, pointD) + 1;
        // round both step counts up to an even number
        int evenA = (stepsShiftedA & 1) == 1 ? stepsShiftedA + 1 : stepsShiftedA;
        int evenC = (stepsShiftedC & 1) == 1 ? stepsShiftedC + 1 : stepsShiftedC;
        // Centre of the four corners, used only to decide which way pushAway moves each one.
        float centerX = (pointA.x + pointB.x + pointC.x + pointD.x) / 4.0F;
        float centerY = (pointA.y + pointB.y + pointC.y + pointD.y) / 4.0F;
        Point movedA = pushAway(pointA, centerX, centerY);
        Point movedB = pushAway(pointB, centerX, centerY);
        Point movedC = pushAway(pointC, centerX, centerY);
        Point movedD = pushAway(pointD, centerX, centerY);
        int stepsC = evenC << 2;
        Point partial = interpolatePoint(movedA, movedB, stepsC);
        int stepsA = evenA << 2;
        // Each output corner starts from its pushed-out corner, moves 1/(stepsC + 1) toward one
        // neighbour and then 1/(stepsA + 1) toward the opposite one; the first output, for
        // example, goes from A toward B and then toward D.
        return new Point[]{interpolatePoint(partial, movedD, stepsA), interpolatePoint(interpolatePoint(movedB, movedA, stepsC), movedC, stepsA),
                interpolatePoint(interpolatePoint(movedC, movedD, stepsC), movedB, stepsA), interpolatePoint(interpolatePoint(movedD, movedC, stepsC), movedA, stepsA)};
    }

    /**
     * Searches a square window of half-width allowanceFactor * moduleSize around the estimate;
     * with module 4 and factor 5 the allowance is 20, so an estimate at x 10 gives left 0 and
     * width min(width - 1, 30).
     */
    public AlignmentMatch findCenteredPattern(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws DetectionException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        int width = Math.min(((BitGrid) first).width - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        // A window narrower or shorter than three modules cannot hold the pattern, so detection
        // fails at once.
        if (width < minSize) {
            throw DetectionException.INSTANCE;
        }
        int top = Math.max(0, estimatedY - allowance);
        int height = Math.min(((BitGrid) first).height - 1, estimatedY + allowance) - top;
        if (height < minSize) {
            throw DetectionException.INSTANCE;
        }
        AlignmentFinder finder = new AlignmentFinder((BitGrid) first, left, top, width, height, moduleSize, (PointCallback) second);
        int startX = finder.startX;
        int rowCount = finder.height;
        int maxX = finder.width + startX;
        int middleY = rowCount / 2 + finder.startY;
        int[] stateCount = new int[3];
        AlignmentMatch match;
        for (int row = 0; row < rowCount; row++) {
            // scan rows alternating below and above the middle
            int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            // Row indices 0, 1, 2, 3, 4 give offsets 0, -1, +1, -2, +2 from middleY; the three run
            // counters restart on each row.
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x;
            // Skips unset pixels so counting begins on the first set pixel of the row.
            for (x = startX; x < maxX && !finder.image.get(x, y); x++) {}
            int state = 0;
            for (; x < maxX; x++) {
                if (finder.image.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++;
                    } else if (state == 2) {
                        // A set pixel after an unset run closes a candidate: the counts are
                        // offered to matchesCross, and checkCenter receives them with the row and
                        // the current column.
                        if (finder.matchesCross(stateCount)) {
                            match = finder.checkCenter(stateCount, y, x);
                            if (match != null) {
                                return match;
                            }
                        }
                        // Slides the window: the unset run just closed becomes the leading count
                        // and this pixel starts a new set run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        stateCount[state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state]++;
                }
            }
            // A pattern ending at the right edge of the window is tested with maxX as its end
            // column.
            if (finder.matchesCross(stateCount)) {
                match = finder.checkCenter(stateCount, y, maxX);
                if (match != null) {
                    return match;
                }
            }
        }
        // When no row check returned a match, the finder's first candidate is used, and detection
        // fails if it has none.
        if (finder.candidates.isEmpty()) {
            throw DetectionException.INSTANCE;
        }
        match = finder.candidates.get(0);
        return match;
    }

    /**
     * Moves a point one unit away from the centre on each axis; a coordinate equal to the centre
     * moves in the positive direction, so (3, 5) around (4, 4) becomes (2, 6).
     */
    public static Point pushAway(Point point, float centerX, float centerY) {
        float newX = point.x;
        float newY = point.y;
        if (newX < centerX) newX--; else newX++;
        if (newY < centerY) newY--; else newY++;
        return new Point(newX, newY);
    }

    /**
     * Moves 1/(steps + 1) of the way from start to end, not steps units: from (0, 0) toward (10,
     * 20) with steps 4 the result is (2, 4).
     */
    public static Point interpolatePoint(Point start, Point end, int steps) {
        float startX = start.x, startY = start.y;
        return new Point(startX + (end.x - startX) / (float) (steps + 1), startY + (end.y - startY) / (float) (steps+1));
    }

    /**
     * Builds two candidates for a corner by adding the B-to-C and B-to-A edge offsets, scaled down
     * by transition counts, to D; a candidate outside the image is dropped, and null is returned
     * when both are outside.
     */
    public Point findMissingCorner(Point[] corners) {
        Point pointA = corners[0];
        Point pointB = corners[1];
        Point pointC = corners[2];
        Point pointD = corners[3];
        int transitionsAD = countTransitions(pointA, pointD);
        Point shiftedA = interpolatePoint(pointA, pointB, countTransitions(pointB, pointD) + 1 << 2);
        Point shiftedC = interpolatePoint(pointC, pointB, transitionsAD + 1 << 2);
        int transitionsShiftedA = countTransitions(shiftedA, pointD);
        int transitionsShiftedC = countTransitions(shiftedC, pointD);
        float stepsA = transitionsShiftedA + 1;
        float candidateAY = Interpolation.offset(pointC.y, pointB.y, stepsA, pointD.y);
        Point candidateA = new Point((pointC.x - pointB.x) / stepsA + pointD.x, candidateAY);
        float offsetX = pointA.x - pointB.x;
        float stepsC = transitionsShiftedC + 1;
        float candidateCY = Interpolation.offset(pointA.y, pointB.y, stepsC, pointD.y);
        Point candidateC = new Point(offsetX / stepsC + pointD.x, candidateCY);
        if (!isInImage(candidateA)) {
            if (isInImage(candidateC)) {
                return candidateC;
            }
            return null;
        }
        if (!isInImage(candidateC)) {
            return candidateA;
        }
        int fromShiftedA = countTransitions(shiftedA, candidateA);
        int totalA = countTransitions(shiftedC, candidateA) + fromShiftedA;
        int fromShiftedAtoC = countTransitions(shiftedA, candidateC);
        // The candidate crossed by more transitions from the two shifted points wins; a tie goes
        // to candidateC.
        if (totalA > countTransitions(shiftedC, candidateC) + fromShiftedAtoC) {
            return candidateA;
        }
        return candidateC;
    }

    /**
     * Runs every evaluator in first in ascending key order, each against a copy of the Scope in
     * arg.c taken just before it; then runs those in second without any restore.
     */
    public void runEvaluators(ScriptContext context, j0_2 arg) {
        EventWrapper wrapper = new EventWrapper(arg);
        for (Integer key : (Set<Integer>) ((TreeMap) first).keySet()) {
            Scope saved = ((Scope) arg.c).clone();
            int result = evaluate(context, (Evaluator) ((TreeMap) first).get(key), wrapper);
            // A result of 2 or -1 puts the saved copy back, discarding that evaluator's changes;
            // since evaluate returns -1 for a non-numeric result, such a result is discarded too.
            if (result == 2 || result == -1) {
                arg.c = saved;
            }
        }
        for (Integer key : (Set<Integer>) ((TreeMap) second).keySet()) {
            evaluate(context, (Evaluator) ((TreeMap) second).get(key), wrapper);
        }
    }
    
    /**
     * Column 0 counts as inside but row 0 counts as outside, because y must be strictly greater
     * than zero.
     */
    public boolean isInImage(Point p) {
        return p.x >= 0 && p.x < ((BitGrid) first).width && p.y > 0 && p.y < ((BitGrid) first).height;
    }

    /**
     * Wraps the value in a one-element argument list; a numeric result is converted by o_2.h,
     * anything else gives -1.
     */
    public static final int evaluate(ScriptContext context, Evaluator evaluator, Value value) {
        Value result = evaluator.evaluate(context, Collections.singletonList(value));
        if (result instanceof NumberValue) {
            return o_2.h(result.number());
        }
        return -1;
    }

    /**
     * Kind 3: stores the Resources and the package that owns a known string resource, so
     * getStringResource looks names up in that package.
     */
    public TypedHolder(Context ctx) {
        kind = 3;
        Objects.requireNonNull(ctx, "null reference");
        Resources resources = ctx.getResources();
        first = (T) resources;
        second = (T) resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kinds other than 23 also build a RectangleFinder starting from the image centre, such as
     * (320, 240) for a 640 by 480 grid; kind 23 stores the image alone.
     */
    public TypedHolder(BitGrid image, int kind) throws DetectionException {
        this.kind = kind;
        if (kind != 23) {
            this.first = (T) image;
            this.second = (T) new RectangleFinder(image, 10, image.width / 2, image.height / 2);
            return;
        }
        this.first = (T) image;
    }

    public TypedHolder(CustomEventAdapter adapter, BannerListener listener) {
        this.kind = 2;
        this.first = (T) adapter;
        this.second = (T) listener;
    }

    /**
     * Used by onResult: the owner goes in second and the engine to install in first.
     */
    public TypedHolder(com.google.android.gms.internal.ads.r_2 owner, JsEngine engine) {
        this.kind = 5;
        this.second = (T) owner;
        this.first = (T) engine;
    }

    /**
     * Used by the dispatch methods, which send events to the web view in first; the action string
     * is added to error events.
     */
    public TypedHolder(x0_2 webView, String action) {
        this.kind = 8;
        this.first = (T) webView;
        this.second = (T) action;
    }

    public TypedHolder(AppMeasurementDynamiteService service, MeasurementListener listener) {
        this.kind = 19;
        this.second = (T) service;
        this.first = (T) listener;
    }

    /**
     * Used by the kind 6 branch of e, with the callback in first so it shares its slot with the
     * kind 7 listener.
     */
    public TypedHolder(MediationAdapterHolder adapterHolder, AdServiceCallback callback) {
        this.kind = 6;
        this.second = (T) adapterHolder;
        this.first = (T) callback;
    }

    public TypedHolder(AdLoadListener listener, AdServiceCallback callback) {
        this.kind = 7;
        this.first = (T) listener;
        this.second = (T) callback;
    }

    /**
     * Used by onSuccess and onFailure to split one outcome into the two listeners.
     */
    public TypedHolder(ResultListener resultListener, FailureListener failureListener) {
        this.kind = 9;
        this.first = (T) resultListener;
        this.second = (T) failureListener;
    }

    public TypedHolder(HtmlAdHandler handler, Map message) {
        this.kind = 11;
        this.first = (T) handler;
        this.second = (T) message;
    }

    public TypedHolder(WebViewLoader loader, x0_2 webView) {
        this.kind = 15;
        this.first = (T) loader;
        this.second = (T) webView;
    }

    /**
     * The executor goes in second for runOnExecutor; first starts as an empty concurrent map.
     */
    public TypedHolder(BackgroundExecutor executor) {
        this.kind = 13;
        this.second = (T) executor;
        this.first = (T) new ConcurrentHashMap<>();
    }

    /**
     * Used by apply, which writes the ping as one row.
     */
    public TypedHolder(OfflinePingStore store, OfflinePing ping) {
        this.kind = 14;
        this.first = (T) store;
        this.second = (T) ping;
    }

    public TypedHolder(String u, Bundle s) {
        this.kind = 4;
        this.first = (T) u;
        this.second = (T) s;
    }

    /**
     * Used by onError, which reads the URL from first and completes the callback in second.
     */
    public TypedHolder(String url, LoadCallback callback) {
        this.kind = 1;
        this.first = (T) url;
        this.second = (T) callback;
    }

    /**
     * The message name is fixed so onSuccess always sends the stored map under it.
     */
    public TypedHolder(Map map) {
        this.kind = 12;
        this.first = (T) "sendMessageToNativeJs";
        this.second = (T) map;
    }

    public TypedHolder(JSONObject obj, JsonResponseListener listener) {
        this.kind = 10;
        this.first = (T) obj;
        this.second = (T) listener;
    }

    /**
     * Used by the kind 20 branch of get.
     */
    public TypedHolder(SessionManager manager, Bundle bundle) {
        this.kind = 20;
        this.first = (T) manager;
        this.second = (T) bundle;
    }

    public TypedHolder(Provider extractionProvider, Provider contextProvider) {
        this.kind = 21;
        this.first = (T) extractionProvider;
        this.second = (T) contextProvider;
    }

    /**
     * Sends an "onError" event carrying the message and the stored action; a null web view skips
     * the send, and JSON errors are only logged.
     */
    public void dispatchError(String message) {
        try {
            JSONObject event = new JSONObject().put("message", message).put("action", (String) this.second);
            JsEventTarget target = (x0_2) this.first;
            if (target != null) {
                target.E("onError", event);
            }
        } catch (JSONException e) {
            o_2.u("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * Sends the new position and size as one "onSizeChanged" event to the web view in first.
     */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            ((x0_2) first).E("onSizeChanged", new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch (JSONException e) {
            o_2.u("Error occurred while dispatching size change.", e);
        }
    }

    public void dispatchStateChanged(String state) {
        try {
            ((x0_2) first).E("onStateChanged", new JSONObject().put("state", state));
        } catch (JSONException e) {
            o_2.u("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * Sends screen size, maximum size, density and rotation together as "onScreenInfoChanged".
     */
    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        try {
            ((x0_2) this.first).E("onScreenInfoChanged", new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", density).put("rotation", rotation));
        } catch (JSONException e) {
            o_2.u("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Keeps the order when the B-side probe toward A crosses fewer transitions than the C-side
     * probe toward D, otherwise rotates one place to B, C, D, A; the array passed in is changed
     * and returned.
     */
    public Point[] rotateCorners(Point[] corners) {
        Point pointA = corners[0];
        Point pointB = corners[1];
        Point pointC = corners[2];
        Point pointD = corners[3];
        // The precedence gives (t + 1) << 2, the same step rule as expandCorners, and both probes
        // share it.
        int steps = countTransitions(pointA, pointD) + 1 << 2;
        Point shiftedB = interpolatePoint(pointB, pointC, steps);
        Point shiftedC = interpolatePoint(pointC, pointB, steps);
        if (countTransitions(shiftedB, pointA) < countTransitions(shiftedC, pointD)) {
            corners[0] = pointA;
            corners[1] = pointB;
            corners[2] = pointC;
            corners[3] = pointD;
        } else {
            corners[0] = pointB;
            corners[1] = pointC;
            corners[2] = pointD;
            corners[3] = pointA;
        }
        return corners;
    }
    
    /**
     * Kind 16: the first call copies the map in first into an unmodifiable map cached in second;
     * later putParam calls change first but not the copy already returned, and synchronization
     * keeps two threads from building two copies.
     */
    public synchronized Map<String, String> getParams() {
        if (this.second == null) {
            this.second = (T) Collections.unmodifiableMap(new HashMap<>((Map<String, String>) first));
        }
        return (Map<String, String>)this.second;
    }

    public String getStringResource(String name) {
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        // getIdentifier returns 0 for an unknown name, which is reported as null rather than an
        // exception.
        return identifier == 0 ? null : ((Resources) this.first).getString(identifier);
    }

    /**
     * Walks the cycle 0, 1, 3, 2 of input indices and rotates it so the edge with the fewest
     * transitions sits at output positions 1 and 2; ties keep the earlier edge.
     */
    public Point[] orderCorners(Point[] corners) {
        Point topLeft = corners[0];
        Point topRight = corners[1];
        Point bottomLeft = corners[3];
        Point bottomRight = corners[2];
        int leftToRight = countTransitions(topLeft, topRight);
        int topToBottom = countTransitions(topRight, bottomLeft);
        int rightToBottom = countTransitions(bottomLeft, bottomRight);
        int bottomToLeft = countTransitions(bottomRight, topLeft);
        Point[] orderedCorners = {bottomRight, topLeft, topRight, bottomLeft};

        // Each comparison carries the smallest count so far: with counts 5, 2, 4 and 6 for edges
        // 0-1, 1-3, 3-2 and 2-0, only this branch fires and the result is indices 0, 1, 3, 2,
        // placing edge 1-3 at positions 1 and 2.
        if (leftToRight > topToBottom) {
            orderedCorners[0] = topLeft;
            orderedCorners[1] = topRight;
            orderedCorners[2] = bottomLeft;
            orderedCorners[3] = bottomRight;
            leftToRight = topToBottom;
        }
        if (leftToRight > rightToBottom) {
            orderedCorners[0] = topRight;
            orderedCorners[1] = bottomLeft;
            orderedCorners[2] = bottomRight;
            orderedCorners[3] = topLeft;
        } else {
            rightToBottom = leftToRight;
        }
        if (rightToBottom > bottomToLeft) {
            orderedCorners[0] = bottomLeft;
            orderedCorners[1] = bottomRight;
            orderedCorners[2] = topLeft;
            orderedCorners[3] = topRight;
        }
        return orderedCorners;
    }

    /**
     * Measures from each point toward the other; a NaN from one side leaves the other divided by
     * 7, both valid give their sum over 14, and two NaN values give NaN.
     */
    public float symmetricDistance(Point p1, Point p2) {
        float score1 = computeDistanceScore((int) p1.x, (int) p1.y, (int) p2.x, (int) p2.y);
        float score2 = computeDistanceScore((int) p2.x, (int) p2.y, (int) p1.x, (int) p1.y);
        if (Float.isNaN(score1)) {
            return score2 / 7.0f;
        }
        return Float.isNaN(score2) ? score1 / 7.0f : (score1 + score2) / 14.0f;
    }

    /**
     * Adds the run length toward the end point to the run length toward its mirror image through
     * the start, shrinking the mirror line proportionally when it leaves the image, and subtracts
     * 1.
     */
    public float computeDistanceScore(int x1, int y1, int x2, int y2) {
        float result = runLength(x1, y1, x2, y2);
        // mirror the end point on the other side of the start point, clipped to the image
        int otherX = x1 - (x2 - x1);
        // Stays 0 when the projected y falls below the image, so the mirror line then ends on row
        // 0.
        int otherY = 0;
        float scaleX;
        if (otherX < 0) {
            // With x1 3 and x2 10 the mirror x is -4, so the line is scaled by 3/7 and clamped to
            // column 0.
            scaleX = (float) x1 / (x1 - otherX);
            otherX = 0;
        } else {
            if (otherX >= ((BitGrid) first).width) {
                scaleX = (float) (((BitGrid) first).width - 1 - x1) / (otherX - x1);
                otherX = ((BitGrid) first).width - 1;
            } else {
                scaleX = 1.0F;
            }
        }
        float startY = y1;
        int projectedY = (int) (startY - (y2 - y1) * scaleX);
        float scaleY;
        if (projectedY < 0) {
            scaleY = startY / (y1 - projectedY);
        } else {
            if (projectedY >= ((BitGrid) first).height) {
                scaleY = (float) (((BitGrid) first).height - 1 - y1) / (projectedY - y1);
                otherY = ((BitGrid) first).height - 1;
            } else {
                otherY = projectedY;
                scaleY = 1.0F;
            }
        }
        // The x end is scaled by scaleY as well, so a line clipped on y keeps the direction of the
        // clipped x line.
        return runLength(x1, y1, (int) ((otherX - x1) * scaleY + x1), otherY) + result - 1.0F;
    }

    /**
     * Steps a Bresenham line from the start and returns the distance at which a third run begins,
     * following the existing state comment; if the line ends inside the third run the distance to
     * one past the end is returned, otherwise NaN.
     */
    public float runLength(int x1, int y1, int x2, int y2) {
        int isSteep;
        if (Math.abs(y2 - y1) > Math.abs(x2 - x1)) {
            isSteep = 1;
        } else {
            isSteep = 0;
        }
        int majorStart;
        int majorEnd;
        int minorStart;
        int minorEnd;
        if (isSteep != 0) {
            majorStart = y1;
            majorEnd = y2;
            minorStart = x1;
            minorEnd = x2;
        } else {
            majorStart = x1;
            minorStart = y1;
            majorEnd = x2;
            minorEnd = y2;
        }
        int majorDelta = Math.abs(majorEnd - majorStart);
        int minorDelta = Math.abs(minorEnd - minorStart);
        // Starting the error at minus half the major span centres the minor-axis steps along the
        // line.
        int error = -majorDelta / 2;
        int minorStep = -1;
        int majorStep;
        if (majorStart < majorEnd) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorStart < minorEnd) {
            minorStep = 1;
        }
        // One past the end so the end pixel itself is visited.
        int limit = majorEnd + majorStep;
        int minor = minorStart;
        // 0: first black run, 1: white run, 2: second black run
        int state = 0;
        for (int major = majorStart; major != limit; major += majorStep) {
            int x = isSteep != 0 ? minor : major;
            int y = isSteep != 0 ? major : minor;
            boolean expectWhite;
            if (state == 1) {
                expectWhite = true;
            } else {
                expectWhite = false;
            }
            if (expectWhite == ((BitGrid) first).get(x, y)) {
                if (state == 2) {
                    return Geometry.distance(major, minor, majorStart, minorStart);
                }
                state++;
            }
            error += minorDelta;
            if (error > 0) {
                // Reaching the minor end before the major end stops the walk early.
                if (minor == minorEnd) {
                    break;
                }
                minor += minorStep;
                error -= majorDelta;
            }
        }
        if (state == 2) {
            return Geometry.distance(limit, minorEnd, majorStart, minorStart);
        }
        return Float.NaN;
    }

    /**
     * Counts colour changes between successive pixels on a Bresenham line from a toward b; the end
     * pixel is not sampled, so the set, set, unset, set pixels before it give 2.
     */
    public int countTransitions(Point a, Point b) {
        int fromX = (int) a.x;
        int fromY = (int) a.y;
        int toX = (int) b.x;
        int toY = (int) b.y;
        int transitions = 0;
        int xStep = 1;
        // Swapping x and y for steep lines makes the loop always step along the longer axis, so no
        // pixel is skipped.
        int isSteep = (Math.abs(toY - fromY) > Math.abs(toX - fromX)) ? 1 : 0;
        if (isSteep != 0) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int yStep = (fromY < toY) ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // Starting from the colour of the first pixel means the first loop step compares that
        // pixel with itself and never counts.
        boolean inBlack = ((BitGrid) first).get((isSteep != 0) ? fromY : fromX, (isSteep != 0) ? fromX : fromY);
        for (; fromX != toX; fromX += xStep) {
            boolean isBlack = ((BitGrid) first).get((isSteep != 0) ? fromY : fromX, (isSteep != 0) ? fromX : fromY);
            if (isBlack != inBlack) {
                ++transitions;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // When the minor axis has already reached its end the walk stops and returns the
                // count so far.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }


    /**
     * Kind 16: adds to the map in first and returns this for chaining; a copy already cached by
     * getParams does not see the change.
     */
    public TypedHolder putParam(String key, String val) {
        ((Map<String, String>)first).put(key, val);
        return this;
    }

    /**
     * Stores the query id under "gqi" in the same map and returns this.
     */
    public TypedHolder putGqi(QueryInfo info) {
        ((Map<Object, Object>) this.first).put("gqi", info.queryId);
        return this;
    }


}
