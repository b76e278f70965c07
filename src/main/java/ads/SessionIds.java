/*
 * Builds one process-wide instance at class load. It holds the ad service objects, request and
 * response helpers, a logger, a session id, a Random and a weak cache from ad containers to
 * strings. The constructor creates every collaborator itself and takes no arguments. All code that
 * reads instance therefore shares the same state and the same session id.
 */
package ads;

import com.google.android.gms.internal.ads.d_2;
import com.google.android.gms.internal.ads.r0_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import views.AdContainer;

public final class SessionIds {
    /**
     * This is assigned in the static block. If construction throws, the class fails to initialize
     * and later uses throw NoClassDefFoundError.
     */
    public static final SessionIds instance;
    public final SharedAdState sharedState;
    public final AdServiceBundle services;
    public final AdRequestFactory requestFactory;
    public final AdResponseParser responseParser;
    public final d_2 logger;
    public final String sessionId;
    public final VersionInfo settings;
    public final Random random;
    /**
     * The keys are weak, so an entry disappears once its AdContainer is no longer strongly
     * reachable elsewhere.
     */
    public final WeakHashMap<AdContainer, String> adIdCache;
    public final AdClientFactory clientFactory;

    static {
        try {
            instance = new SessionIds();
        } catch (Throwable ex) {
            // rethrow passes the original throwable on unchanged. The JVM then wraps it in
            // ExceptionInInitializerError unless it is an Error.
            throw rethrow(ex);
        }
    }

    public SessionIds() throws NoSuchAlgorithmException {
        SharedAdState sharedState = new SharedAdState();
        AdServiceBundle services = new AdServiceBundle(
                new ClientInfoProvider(),
                new ClientSettings(),
                new EventReporter(),
                new AdPreferences(),
                new r0_2(3),
                new AdRegistry(),
                new AdStateTracker()
        );
        AdRequestFactory requestFactory = new AdRequestFactory();
        AdResponseParser responseParser = new AdResponseParser();
        d_2 logger = new d_2();
        // The session id is derived from a random UUID, hashed with MD5 where available
        UUID uuid = UUID.randomUUID();
        // toByteArray gives minimal two's-complement bytes, and BigInteger(1, bytes) reads them as
        // unsigned. Example: least bits of -1 give the single byte 0xFF, so the fallback id is
        // "255".
        byte[] leastBits = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostBits = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        // This fallback remains the result only if MD5 is unavailable on both attempts.
        String sessionId = new BigInteger(1, leastBits).toString();
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(leastBits);
                digest.update(mostBits);
                // Only the first 8 of the 16 digest bytes are kept and read as unsigned, so the id
                // is a decimal number between 0 and 18446744073709551615.
                byte[] truncated = new byte[8];
                System.arraycopy(digest.digest(), 0, truncated, 0, 8);
                sessionId = new BigInteger(1, truncated).toString();
            } catch (NoSuchAlgorithmException e) {
            }
        }
        VersionInfo settings = new VersionInfo(0, 210402000, true, false, false);
        Random random = new Random();
        WeakHashMap<AdContainer, String> adIdCache = new WeakHashMap<>();
        this.sharedState = sharedState;
        this.services = services;
        this.requestFactory = requestFactory;
        this.responseParser = responseParser;
        this.logger = logger;
        this.sessionId = sessionId;
        this.settings = settings;
        this.random = random;
        this.adIdCache = adIdCache;
        this.clientFactory = new AdClientFactory();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable pass through code that declares none. The cast
        // is erased, so the object thrown is the original one.
        throw (T) thrown;
    }
}
