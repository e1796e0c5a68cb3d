/*
 * Wraps a WebView in a RelativeLayout that it fills, forwards loading, settings and client calls
 * to it, and adds two behaviours. When refreshing is turned on, a pull down while the page is at
 * its top grows a thin bar across the top, and at the threshold removes it and notifies the
 * registered listeners. Once enableTranslationFix is called, a global layout listener shifts the
 * whole view vertically whenever the visible window height changes. The touch listener and the
 * layout listener share this view's fields and the bar found by id 100.
 */
package com.norratia.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashSet;

public class CustomWebView extends RelativeLayout {
    /**
     * In the two- and three-argument constructors the inner WebView gets the same attributes and
     * style as this layout.
     */
    private WebView webView;
    /**
     * Stays -1 until enableTranslationFix records the window's visible height; the layout listener
     * then acts only when a new visible height differs from it.
     */
    private int lastVisibleHeight = -1;
    /**
     * Captured once, on the first global layout after enableTranslationFix; it is only checked for
     * null, so the translation work waits until this view has layout params.
     */
    private ViewGroup.LayoutParams originalLayoutParams = null;

    private boolean refreshable = false;
    private boolean touchActive = false;
    private float touchStartY;
    /**
     * Share of this view's height the user must drag down to trigger a refresh: with 0.3 and a
     * 1000 px tall view the threshold is 300 px.
     */
    private float refreshDistanceFraction = 0.3f;
    /**
     * A set, so adding the same listener twice registers it once; the order in which listeners are
     * notified is not fixed.
     */
    private HashSet<RefreshListener> refreshListeners = new HashSet<RefreshListener>();

    public CustomWebView(Context context) {
        super(context);
        webView = new WebView(context);
        setUp();
    }

    public CustomWebView(Context context, AttributeSet attributes) {
        super(context, attributes);
        webView = new WebView(context, attributes);
        setUp();
    }

    public CustomWebView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        webView = new WebView(context, attributes, defStyle);
        setUp();
    }

    /**
     * Called by every constructor after the WebView exists; the touch listener installed here
     * drives the pull bar that is looked up by id 100 on this layout.
     */
    private void setUp() {
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        addView(webView);

        final CustomWebView owner = this;
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent ev) {
                // A disabled WebView consumes every event here, so neither the nudge nor the pull
                // handling runs and the WebView itself gets no touches.
                if (!view.isEnabled()) {
                    return true;
                }
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Nudge the scroll position by one pixel and back
                        int scrollY = owner.webView.getScrollY();
                        owner.webView.scrollTo(owner.webView.getScrollX(), owner.webView.getScrollY() + 1);
                        owner.webView.scrollTo(owner.webView.getScrollX(), scrollY);

                       break;
                }
                // The scroll nudge above runs on every touch; the pull tracking below runs only
                // after setIsRefreshable(true).
                if (refreshable) {
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            touchActive = true;
                            touchStartY = ev.getY();
                            // The bar is added once per gesture, only if none is attached and this
                            // layout itself (not the WebView's content) is unscrolled.
                            if (owner.findViewById(100) == null && owner.getScrollY() == 0) {
                                // The bar starts 0 px wide; its height is 4 * xdpi / 160, e.g. 8
                                // px at 320 xdpi.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, Math.round(4 * owner.getContext().getResources().getDisplayMetrics().xdpi / 160));
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                LinearLayout progressBar = new LinearLayout(owner.getContext());
                                progressBar.setLayoutParams(layoutParams);
                                progressBar.setId(100);
                                progressBar.setBackgroundResource(Norratia.getResourceIdByName("color", "norratiaButtonActive"));
                                owner.addView(progressBar);
                            }

                            break;
                        }

                        // Lifting the finger ends the gesture and drops a bar that never reached
                        // the threshold.
                        case MotionEvent.ACTION_UP: {
                            touchActive = false;
                            View progressBar = owner.findViewById(100);
                            if (progressBar != null) {
                                owner.removeView(progressBar);
                            }

                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            // The pull is tracked only while the page content cannot scroll
                            // further up; otherwise the WebView's own scrolling handles the move.
                            if (touchActive && !owner.webView.canScrollVertically(-1)) {
                                LinearLayout progressBar = (LinearLayout) owner.findViewById(100);
                                // Null once the threshold has fired in this gesture, because the
                                // bar was removed then, so listeners are told at most once per
                                // down-up gesture.
                                if (progressBar != null) {
                                    float distance = ev.getY() - touchStartY;
                                    // Dragging above the start point moves the start up: start 200
                                    // and finger at 150 give -50, the start becomes 150, and a
                                    // later pull down counts from there.
                                    if (distance < 0) {
                                        touchStartY += distance;
                                        distance = 0;
                                    }
                                    // Pull progress clamped to 0..1: a 150 px pull in a 1000 px
                                    // view with fraction 0.3 gives 150 / 300 = 0.5.
                                    float refreshEventFraction = Math.min(Math.max(distance / (owner.getHeight() * refreshDistanceFraction), 0), 1);
                                    if (refreshEventFraction == 1f) {
                                        Norratia.Logger.log("CustomWebView", "Reloading page.");
                                        owner.removeView(progressBar);
                                        for (RefreshListener refreshListener : refreshListeners){
                                            refreshListener.onRefresh();
                                        }

                                    }
                                    // At progress 1 the bar is already detached, so this width
                                    // update has no visible effect.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                                    // The square root makes the bar grow fast at first: progress
                                    // 0.25 gives half the width, 0.5 about 0.71 of it.
                                    params.width = (int) (Math.pow(refreshEventFraction, 0.5) * owner.getWidth());
                                    progressBar.setLayoutParams(params);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling and clicks keep
                // working during a pull.
                return false;
            }
        });
    }

    /**
     * Height of the window area still visible, which shrinks when system windows such as the soft
     * keyboard cover part of the screen.
     */
    private int getVisibleHeight(){
        final Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * On API levels below 11, which lack setTranslationY, this does nothing.
     */
    final void enableTranslationFix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            lastVisibleHeight = getVisibleHeight();
            final CustomWebView owner = this;
            // Runs after every layout pass; only a change in visible height since the last handled
            // one leads to a new translation.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout(){
                    if (originalLayoutParams == null) {
                        originalLayoutParams = owner.getLayoutParams();
                    }
                    if (originalLayoutParams != null) {
                        int visibleHeight = getVisibleHeight();
                        if (visibleHeight != lastVisibleHeight) {
                            // The offset is the root view height minus the visible height, e.g.
                            // root 1920 px and visible 1200 px give 720.
                            int screenHeight = getRootView().getHeight();
                            View mainView = getRootView().findViewById(Norratia.getResourceIdByName("id", "norratia_main"));
                            if (mainView != null) {
                                // With root 1920, offset 720 and main view bottom 1920, the
                                // translation below is 1920 - 720 - 1920 = -720, lifting this view
                                // 720 px.
                                int actualBottom = mainView.getBottom();
                                int visibleOffset = screenHeight - visibleHeight;
                                if (visibleOffset > 0) {
                                    // With an offset, the view shifts by the gap between the
                                    // visible bottom and the main view's bottom; it is skipped
                                    // when the "norratia_main" view is not found.
                                    setTranslationY(screenHeight - visibleOffset - actualBottom);
                                } else {
                                    // With no offset the view returns to its place (0); a negative
                                    // offset, where the visible area exceeds the root view, moves
                                    // it down by that amount.
                                    setTranslationY(-visibleOffset);
                                }
                                Norratia.Logger.log("ClickCorrectWebView", "translating by " + visibleOffset);
                                // Recorded only when the main view was found, so if it is missing,
                                // the next layout pass retries the same change.
                                lastVisibleHeight = visibleHeight;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Listeners are called on the UI thread from the touch handler each time a pull reaches the
     * threshold.
     */
    public void addPullToRefreshListener(RefreshListener refreshListener){
        refreshListeners.add(refreshListener);
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadData(String data, String type, String encoding) {
        webView.loadData(data, type, encoding);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    public void removePullToRefreshListener(RefreshListener refreshListener){
        refreshListeners.remove(refreshListener);
    }
    public void setIsRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }
    public void setRefreshDistanceHeightFraction(float refreshDistanceFraction) {
        this.refreshDistanceFraction = refreshDistanceFraction;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface RefreshListener{
        public void onRefresh();
    }
}
