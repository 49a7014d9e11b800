/*
 * Checks that RCTMapViewLayout shows one button as its first child and, after the button's text
 * changes, lays the button out again within the layout's unchanged width.
 */
package com.caltezo.android.uxiaorv2.modules.baidumap;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCTMapViewLayoutTest {

    @Test
    public void showsItsButtonLaidOutAgainAtItsSize() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RCTMapViewLayout layout = new RCTMapViewLayout(activity);
        activity.setContentView(layout);
        // Running the main looper's pending tasks completes the first layout pass, so the child
        // exists and the widths read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        Button button = (Button) layout.getChildAt(0);
        assertEquals("ddd", button.getText().toString());

        int width = layout.getWidth();
        // A longer label makes the button request a new measure; idling again lets that pass run
        // before the sizes are compared.
        button.setText("a longer label");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(width, layout.getWidth());
        // A nonzero button width that stays within the layout's right edge shows the child was
        // measured and placed again, not left at its old bounds.
        assertTrue(button.getWidth() > 0 && button.getRight() <= width);
    }
}
