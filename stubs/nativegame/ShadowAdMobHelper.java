/*
 * Each method records only its own name, with no arguments, so a test reads the order of ad events
 * from NativeGame.names().
 */
package nativegame;

import com.qualedex.utils.AdMobHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native game's side of AdMobHelper's ad callbacks (stand-in, see NativeGame). */
@Implements(AdMobHelper.class)
public class ShadowAdMobHelper {

    @Implementation
    protected void nativeOnAdLoaded() {
        NativeGame.receive("nativeOnAdLoaded");
    }

    @Implementation
    protected void nativeOnAdFailedToLoad() {
        NativeGame.receive("nativeOnAdFailedToLoad");
    }

    @Implementation
    protected void nativeOnAdOpened() {
        NativeGame.receive("nativeOnAdOpened");
    }

    @Implementation
    protected void nativeOnAdClosed() {
        NativeGame.receive("nativeOnAdClosed");
    }

    @Implementation
    protected void nativeOnRewardedVideoAdLoaded() {
        NativeGame.receive("nativeOnRewardedVideoAdLoaded");
    }

    @Implementation
    protected void nativeOnRewardedVideoAdFailedToLoad() {
        NativeGame.receive("nativeOnRewardedVideoAdFailedToLoad");
    }

    @Implementation
    protected void nativeOnRewardedVideoAdOpened() {
        NativeGame.receive("nativeOnRewardedVideoAdOpened");
    }

    @Implementation
    protected void nativeOnRewardedVideoCompleted() {
        NativeGame.receive("nativeOnRewardedVideoCompleted");
    }

    @Implementation
    protected void nativeOnRewardedVideoAdClosed() {
        NativeGame.receive("nativeOnRewardedVideoAdClosed");
    }

    @Implementation
    protected void nativeOnRewarded() {
        NativeGame.receive("nativeOnRewarded");
    }
}
