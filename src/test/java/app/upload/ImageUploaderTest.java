/*
 * Runs ImageUploader against a local test server and checks the callback order, the response and
 * the measured size. JUnit makes a new instance for each test, so events and result start empty
 * every time.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.xsbusiness.ship.entity.ShipPicEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * Native graphics mode makes the bitmap really encode as PNG, so its size can be measured back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploaderTest {

    private final List<String> events = new ArrayList<>();
    private BaseParamBean result;

    private final ImageUploader.UploadCallback callback = new ImageUploader.UploadCallback() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onResult(BaseParamBean bean) {
            events.add("result");
            result = bean;
        }
    };

    @Test
    public void uploadsTheCompressedPictureAndMeasuresIt() throws Exception {
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 120 by 80 PNG, so the sizes asserted below are known.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShipPicEntity.ImageInfoBean info = new ShipPicEntity.ImageInfoBean();

        ImageUploader.INSTANCE.uploadImage(picture.getPath(), info, callback);
        // The result arrives later; await blocks until the callback has stored it.
        TestServer.await(() -> result != null);

        assertEquals(List.of("start", "result"), events);
        assertEquals(0, result.getCode());
        assertTrue(result.getData().getString("imgUrl").startsWith(server.baseUrl() + "/files/upload-"));
        // uploadImage writes the picture's pixel size into the info bean.
        assertEquals(120, info.getWidth());
        assertEquals(80, info.getHeight());
    }

    @Test
    public void aMissingFileIsReportedWithoutARequest() throws Exception {
        // There is no await here, so both callbacks must have run before uploadImage returns; a
        // null info bean is accepted on this path.
        ImageUploader.INSTANCE.uploadImage("/no/such/picture.jpg", null, callback);

        assertEquals(List.of("start", "result"), events);
        assertEquals(-1002, result.getCode());
    }
}
