package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.qualedex.utils.NativeUtils;

/**
 * The start: the activity the native game runs in and that the bridges reach through
 * NativeUtils.getActivity().
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeUtils.setActivity(this);
        DevicesHelper.prefetchAdvertisingId(this);
    }

    @Override
    protected void onDestroy() {
        IAPAndroid.getInstance().appDestroyed();
        super.onDestroy();
    }
}
