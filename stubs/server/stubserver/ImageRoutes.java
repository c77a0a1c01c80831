// Server stand-in (see ServerStandIn): the answers for pictures.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class ImageRoutes {

    private ImageRoutes() {
    }

    static void install(ServerStandIn s) {
        // A picture by URL (PhotoViewFragment, the picker's preview of server images under /images/).
        s.route("/images/photo.png", (c, u) -> new ServerStandIn.Raw("image/png", png(96, 64, 0x3F7FBF)));
    }

    /** A solid PNG of the given size and colour. */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
