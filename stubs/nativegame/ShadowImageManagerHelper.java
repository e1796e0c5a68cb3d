package nativegame;

import com.solrivik.ImageManagerHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native game's side of ImageManagerHelper's image callback (stand-in, see NativeGame). */
@Implements(ImageManagerHelper.class)
public class ShadowImageManagerHelper {

    @Implementation
    protected void loadedImage(byte[] data, int identifier) {
        NativeGame.receive("loadedImage", data, identifier);
    }
}
