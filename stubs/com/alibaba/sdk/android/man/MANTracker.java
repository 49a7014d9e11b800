package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mobile analytics SDK's tracker: each hit sent is recorded and printed with the
 * app version, channel and user it was sent under.
 */
public class MANTracker {
    private final MANAnalytics mAnalytics;
    private final List<Map<String, String>> mHits = new CopyOnWriteArrayList<>();

    MANTracker(MANAnalytics analytics) {
        mAnalytics = analytics;
    }

    public void send(Map<String, String> hit) {
        record("hit", hit);
    }

    void record(String kind, Map<String, String> fields) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.put("_kind", kind);
        hit.put("_appVersion", mAnalytics.appVersion);
        hit.put("_channel", mAnalytics.channel);
        hit.put("_userNick", mAnalytics.userNick);
        hit.put("_userId", mAnalytics.userId);
        mHits.add(hit);
        System.out.println("MAN " + kind + ": " + hit);
    }

    /** What was sent, in order. */
    public List<Map<String, String>> getHits() {
        return mHits;
    }
}
