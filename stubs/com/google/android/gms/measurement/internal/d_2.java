// Stand-in for app measurement's obfuscated runtime, named as ads/DispatchRunnable writes it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import measurement.ConditionalProperty;
import measurement.EventRecord;

/**
 * In this stub every method gives false or null or does nothing, where the measurement runtime
 * hands back its live parts and writes its logs.
 */
public class d_2 {
    public Config g;

    public boolean e() {
        return false;
    }

    public Log V() {
        return null;
    }

    public Part o() {
        return null;
    }

    public Part p() {
        return null;
    }

    public Part w() {
        return null;
    }

    public Part y() {
        return null;
    }

    public static class Log {
        public Channel g;
        public Channel o;
    }

    public static class Channel {
        public void a(String message) {
        }

        public void b(String message, Object value) {
        }
    }

    public static class Config {
        public Object m(String appId, Object flag) {
            return null;
        }
    }

    /** The runtime's other parts, with the members the callers use. */
    public static class Part {
        public String l() {
            return null;
        }

        public void l(ConditionalProperty property) {
        }

        public void n() {
        }

        public EventRecord t0(String appId, String name, Bundle params, String origin, long timestamp,
                boolean checkOrigin, boolean checkName) {
            return null;
        }
    }
}
