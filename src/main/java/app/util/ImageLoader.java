/*
 * Configures the Fresco image pipeline and wraps its fetch and load calls. initImagePipeline must
 * run before the other methods, since they call Fresco.getImagePipeline and
 * Fresco.newDraweeControllerBuilder. Images are decoded as RGB_565 both in the global config and
 * per request in loadImageWithListener. Downsampling is on, so resize options shrink the decode
 * itself.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ImageLoader {

    public static void initImagePipeline(Context context) {
        // The main disk cache holds up to 50 MB (52 428 800 bytes) in a "fresco" folder under the
        // app's internal cache directory.
        com.facebook.cache.disk.DiskCacheConfig imagePipelineConfig = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(1024 * 1024 * 50)
                .setBaseDirectoryName("fresco")
                .setBaseDirectoryPathSupplier(context::getCacheDir)
                .build();

        // A separate small-image disk cache holds 10 MB, cut to 5 MB when the device is low on
        // disk space, in "fresco_small" under the same internal cache directory.
        com.facebook.cache.disk.DiskCacheConfig smallImagePipelineConfig = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryName("fresco_small")
                .setMaxCacheSize(10 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(5 * 1024 * 1024)
                .setBaseDirectoryPathSupplier(() -> context.getCacheDir())
                .build();

        java.util.Set<com.facebook.imagepipeline.listener.RequestListener> listeners = new java.util.HashSet<>();
        // The set holds this one listener, which has no behavior of its own.
        listeners.add(new NoOpRequestListener());

        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, so transparent
        // areas are not kept. With downsampling enabled, ResizeOptions also reduce the decode size
        // for non-JPEG formats.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(imagePipelineConfig)
                .setSmallImageDiskCacheConfig(smallImagePipelineConfig)
                .setRequestListeners(listeners)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .build());
    }

    /**
     * Requests the decoded bitmap for url and delivers it to callback. With CallerThreadExecutor
     * the callback runs on whichever thread delivers the result, which is not necessarily the UI
     * thread.
     */
    public static void prefetchWithCallback(String url, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber callback) {

        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();

        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(callback, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Fetches and decodes url with empty callbacks, so the only effect is filling Fresco's caches.
     * Success and failure are both ignored.
     */
    public static void prefetchImage(String url) {
        ImageLoader.prefetchWithCallback(url, new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {

            }

            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {

            }
        });

    }

    /**
     * Passes no listener. Give -1 for width or height to skip resizing.
     */
    public static void loadImage(String url, com.facebook.drawee.view.SimpleDraweeView view, int width, int height) {
        loadImageWithListener(url, view, width, height, null);
    }

    /**
     * 加载图片，width 与 height 均不为 -1 时按该尺寸缩放
     *
     * @param width
     * @param height
     */
    public static void loadImageWithListener(String url, com.facebook.drawee.view.SimpleDraweeView view, int width, int height,
                                             com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
        // A null url returns without touching the view, so its current image stays.
        if (url == null) {
            return;
        }
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        requestBuilder.setImageDecodeOptions(com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder()
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .build());

        // Resizing applies only when both sizes are given. A -1 in either one loads without resize
        // options, so (200, -1) is not resized.
        if (width != -1 && height != -1) {
            requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
        }
        // A null view still builds the request but loads nothing.
        if (view != null) {
            // Passing the view's old controller lets Fresco reuse it instead of building a fresh
            // one.
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requestBuilder.build())
                        .setOldController(view.getController());
            // A null listener is accepted and means no load callbacks.
            builder.setControllerListener(listener);
            view.setController(builder.build());
        }

    }
}
