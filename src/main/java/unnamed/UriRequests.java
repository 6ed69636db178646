/*
 * Builds a Fresco DraweeController for the image at the given URL string, parsed with Uri.parse.
 * It registers the given ControllerListener for the controller's load events and returns the
 * controller without attaching it to any view.
 */
package unnamed;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public final class UriRequests {

    public static DraweeController loadImage(String url, ControllerListener<ImageInfo> callback) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url));
        builder.setControllerListener(callback);
        return builder.build();
    }

}
