package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ImageLoader {

    public static void initImagePipeline(Context context) {
        // The main disk cache is capped at 50 MiB (52428800 bytes), under "fresco" in the app
        // cache dir.
        l3.c_2 imagePipelineConfig = l3.c_2.m(context)
                .q(1024 * 1024 * 50)
                .o("fresco")
                .p(context::getCacheDir)
                .n();

        // The small-image cache uses "fresco_small" with a 10 MiB cap and an r() value of 5 MiB.
        l3.c_2 smallImagePipelineConfig = l3.c_2.m(context)
                .o("fresco_small")
                .q(10 * 1024 * 1024)
                .r(5 * 1024 * 1024)
                .p(() -> context.getCacheDir())
                .n();

        u3.c_2 listeners = u3.d_2.b();
        listeners.a(new NoOpRequestListener());

        // RGB_565 halves bitmap memory compared with ARGB_8888 but has no alpha channel.
        com.facebook.drawee.backends.pipeline.Fresco.c(context, g5.a_2.a(context, ai.e_2.f())
                .N(imagePipelineConfig)
                .Q(smallImagePipelineConfig)
                .O(listeners)
                .L(Bitmap.Config.RGB_565)
                .M(true)
                .K());
    }

    public static void prefetchWithCallback(String url, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber callback) {

        t5.a_2 request = t5.b_2.u(Uri.parse(url))
                .E(true)
                .a();

        com.facebook.drawee.backends.pipeline.Fresco.a().d(request, null).a(callback, p3.a_2.a());
    }

    public static void prefetchImage(String url) {
        // Both callbacks ignore the result.
        ImageLoader.prefetchWithCallback(url, new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            protected void g(Bitmap bitmap) {

            }

            @Override
            protected void e(b4.c_2<v3.a_2<p5.c_2>> dataSource) {

            }
        });

    }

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
                                             k4.c_2<p5.h_2> listener) {
        // A null URL returns without touching the view, so the view keeps its previous image.
        if (url == null) {
            return;
        }
        t5.b_2 requestBuilder = t5.b_2.u(Uri.parse(url));
        requestBuilder.z(j5.c_2.b()
                .o(Bitmap.Config.RGB_565)
                .a());

        // Resizing applies only when both dimensions differ from -1. A single -1 disables it.
        if (width != -1 && height != -1) {
            requestBuilder.H(new j5.f_2(width, height));
        }
        if (view != null) {
            f4.e_2 builder = (f4.e_2) com.facebook.drawee.backends.pipeline.Fresco.g()
                        .B(requestBuilder.a())
                        .b(view.getController());
            builder.A(listener);
            view.setController(builder.build());
        }

    }
}
