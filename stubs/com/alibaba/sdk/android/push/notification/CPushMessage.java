package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for the push SDK's message: a title and its content.
 */
public class CPushMessage {
    private final String mTitle;
    private final String mContent;

    public CPushMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
