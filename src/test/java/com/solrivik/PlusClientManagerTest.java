/*
 * Resets PlusClientManager's private static instance through reflection, then creates the +1
 * button twice. It checks that only one wrapper layout is added, holding a button at the parent's
 * bottom left. The button starts invisible, show and hide toggle it, and a click is logged.
 */
package com.solrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.apportable.ui.View;
import com.google.android.gms.plus.PlusOneButton;

import java.lang.reflect.Field;

import nativegame.GameTest;

import org.junit.Test;

public class PlusClientManagerTest extends GameTest {

    @Test
    public void createsOneHiddenButtonBottomLeftThatShowsHidesAndClicks() throws Exception {
        Field instance = PlusClientManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton makes this test's create call build a fresh button for this view,
        // whatever ran before.
        instance.set(null, null);
        View view = new View(activity);
        activity.setContentView(view);

        PlusClientManager.createPlusOneButton(view, activity, "https://example.org/game");
        // The second call, with the same arguments, must add nothing.
        PlusClientManager.createPlusOneButton(view, activity, "https://example.org/game");

        assertEquals(1, view.getChildCount());
        PlusOneButton button = (PlusOneButton) ((RelativeLayout) view.getChildAt(0)).getChildAt(0);
        int[] rules = ((RelativeLayout.LayoutParams) button.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(View.INVISIBLE, button.getVisibility());
        PlusClientManager.show();
        assertEquals(View.VISIBLE, button.getVisibility());
        PlusClientManager.hide();
        assertEquals(View.INVISIBLE, button.getVisibility());

        button.performClick();
        assertTrue(logged("PlusClientManager", "OnePlusButton onPlusOneClick"));
    }
}
