package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the mobile analytics SDK's page hit: page name, refer page, duration and
 * properties, as one map for the tracker.
 */
public class MANPageHitBuilder {
    private final Map<String, String> mHit = new HashMap<>();

    public MANPageHitBuilder(String pageName) {
        mHit.put("_page", pageName);
    }

    public MANPageHitBuilder setReferPage(String referPage) {
        mHit.put("_referPage", referPage);
        return this;
    }

    public MANPageHitBuilder setDurationOnPage(long durationOnPage) {
        mHit.put("_duration", String.valueOf(durationOnPage));
        return this;
    }

    public MANPageHitBuilder setProperties(Map<String, String> properties) {
        mHit.putAll(properties);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mHit);
    }
}
