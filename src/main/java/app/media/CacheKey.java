/*
 * Value key built from a capability string and two flags, for use in hash-based lookups. Two keys
 * are equal only when the strings match and both flags match.
 */
package app.media;

import android.text.TextUtils;

import hashing.HashCodes;

public final class CacheKey {
    public final String capabilityKey;
    public final boolean requiredAdaptive;
    public final boolean requiredSecure;

    public CacheKey(String capabilityKey, boolean requiredSecure, boolean requiredAdaptive) {
        this.capabilityKey = capabilityKey;
        this.requiredSecure = requiredSecure;
        this.requiredAdaptive = requiredAdaptive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and objects of any other type.
        if (obj == null || obj.getClass() != CacheKey.class) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // TextUtils.equals also treats two null strings as equal, so keys with null capability
        // strings can match.
        return TextUtils.equals(this.capabilityKey, cacheKey.capabilityKey) && this.requiredSecure == cacheKey.requiredSecure && this.requiredAdaptive == cacheKey.requiredAdaptive;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false; with h from combine,
        // secure = true and adaptive = false give (h + 1231) * 31 + 1237.
        return (HashCodes.combine(31, 31, this.capabilityKey) + (this.requiredSecure ? 1231 : 1237)) * 31 + (this.requiredAdaptive ? 1231 : 1237);
    }
}
