/*
 * Static shadows: each records its name and its single argument in NativeGame.received.
 */
package nativegame;

import com.qualedex.utils.NativeUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native game's side of NativeUtils' purchase callbacks (stand-in, see NativeGame). */
@Implements(NativeUtils.class)
public class ShadowNativeUtils {

    @Implementation
    protected static void javaIAPDidOnInitialized(boolean initialized) {
        NativeGame.receive("javaIAPDidOnInitialized", initialized);
    }

    @Implementation
    protected static void javaIAPDidOnSuccess(String plist) {
        NativeGame.receive("javaIAPDidOnSuccess", plist);
    }

    @Implementation
    protected static void javaIAPDidOnProductRequestFailure(String error) {
        NativeGame.receive("javaIAPDidOnProductRequestFailure", error);
    }
}
