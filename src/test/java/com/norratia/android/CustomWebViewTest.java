/*
 * Drives CustomWebView inside the test activity and checks four things. Load calls reach the inner
 * WebView. With refresh enabled, a downward pull shows a bar that grows and then fires every
 * listener. A lift before the threshold removes the bar without a refresh. With the translation
 * fix on, the view shifts up to follow a shrinking visible height. PostShadow is installed for
 * every WebView, so the last url and bytes given to postUrl can be read back.
 */
package com.norratia.android;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyvivio.ramboat.R;

import nativegame.GameTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = CustomWebViewTest.PostShadow.class)
public class CustomWebViewTest extends GameTest {

    /** Robolectric's WebView drops posts: this one keeps the last. */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * Last url and body passed to postUrl; both stay null until a post is made.
         */
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    private CustomWebView web;

    @Before
    public void show() {
        web = new CustomWebView(activity);
        activity.setContentView(web);
        idle();
    }

    private void touch(int action, float y) {
        // Touches go to the inner WebView rather than to CustomWebView itself; x stays at 10 and
        // only y changes.
        web.getWebView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void loadsUrlDataAndPost() {
        web.loadUrl("http://127.0.0.1/a");
        web.loadData("<p>b</p>", "text/html", "utf-8");
        web.postUrl("http://127.0.0.1/c", new byte[] {1});
        // The cast holds only because the class-level Config installs PostShadow in place of the
        // usual WebView shadow.
        PostShadow shadow = (PostShadow) shadowOf(web.getWebView());
        assertEquals("http://127.0.0.1/a", shadow.getLastLoadedUrl());
        assertEquals("<p>b</p>", shadow.getLastLoadData().data);
        assertEquals("http://127.0.0.1/c", shadow.url);
        assertArrayEquals(new byte[] {1}, shadow.data);
    }

    @Test
    public void pullPastTheFractionRefreshesEachListenerOnce() {
        int[] refreshes = {0};
        // Both listeners are kept, so a single refresh adds 1 + 10 = 11.
        web.setIsRefreshable(true);
        web.addPullToRefreshListener(() -> refreshes[0]++);
        web.addPullToRefreshListener(() -> refreshes[0] += 10);
        touch(ACTION_DOWN, 0);
        // After the down touch the bar, id 100, is present and painted in the active button
        // colour.
        View bar = web.findViewById(100);
        assertEquals(activity.getColor(R.color.norratiaButtonActive), ((ColorDrawable) bar.getBackground()).getColor());

        // A quarter of the distance gives half the width.
        touch(ACTION_MOVE, web.getHeight() * 0.3f / 4);
        assertEquals(web.getWidth() / 2, bar.getLayoutParams().width);
        // The second move, past the full height, must not fire again: the total stays 11, and the
        // bar is gone after the first refresh.
        touch(ACTION_MOVE, web.getHeight());
        touch(ACTION_MOVE, web.getHeight() + 5);
        assertEquals(11, refreshes[0]);
        assertNull(web.findViewById(100));
    }

    @Test
    public void aShortPullThenLiftRemovesTheBarWithoutRefresh() {
        web.setIsRefreshable(true);
        // Any refresh here fails the test.
        web.addPullToRefreshListener(() -> fail());
        touch(ACTION_DOWN, 0);
        // A 10-pixel move keeps the bar; lifting then removes it without a refresh.
        touch(ACTION_MOVE, 10);
        assertNotNull(web.findViewById(100));
        touch(ACTION_UP, 10);
        assertNull(web.findViewById(100));
    }

    @Test
    public void translationFollowsTheVisibleHeight() {
        web.setId(R.id.norratia_main);
        web.enableTranslationFix();
        // Robolectric's visible frame is the display: it shrinks as if a keyboard came up.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(370);
        // A new layout pass is requested so the view can respond to the smaller display.
        web.requestLayout();
        idle();
        // Its bottom (414 of the window's 470) moves up to the visible bottom.
        assertEquals(370 - web.getBottom(), web.getTranslationY(), 0);
    }
}
