/*
 * A RelativeLayout that adds one button when constructed and re-measures and lays itself out after
 * every layout request.
 */
package com.caltezo.android.uxiaorv2.modules.baidumap;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

public class RCTMapViewLayout extends RelativeLayout {
    // 手动重新测量并布局，使动态添加的子视图能够显示
    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public RCTMapViewLayout(Context context) {
        this(context, null);
    }

    public RCTMapViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCTMapViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Button button = new Button(context);
        button.setText("ddd");
        addView(button);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each request posts another run; it measures with EXACTLY specs taken from the current
        // width and height, so the size stays and only the children are measured and placed again.
        post(measureAndLayout);
    }
}
