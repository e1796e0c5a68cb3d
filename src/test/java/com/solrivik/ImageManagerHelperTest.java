/*
 * Writes a blank 4 by 4 PNG to the cache folder, then asks ImageManagerHelper to load it with id 7
 * and a missing file with id 8. The game is expected to receive loadedImage with the image's PNG
 * bytes and 7, then loadedImage with null and 8.
 */
package com.solrivik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import nativegame.GameTest;
import nativegame.NativeGame;

import org.junit.Test;

public class ImageManagerHelperTest extends GameTest {

    @Test
    public void theGameGetsThePngBytesOfTheImageOrNullWithItsId() throws Exception {
        File image = new File(activity.getCacheDir(), "image.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", image);
        ImageManagerHelper.loadBitmap(activity, Uri.fromFile(image), 7);
        ImageManagerHelper.loadBitmap(activity, Uri.fromFile(new File(activity.getCacheDir(), "none.png")), 8);
        idle();

        // Calls arrive in request order, so index 0 belongs to the existing file.
        List<Object> loaded = NativeGame.received.get(0);
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        assertArrayEquals(png, Arrays.copyOf((byte[]) loaded.get(1), 8));
        assertEquals(7, loaded.get(2));
        assertEquals(Arrays.asList("loadedImage", null, 8), NativeGame.received.get(1));
    }
}
