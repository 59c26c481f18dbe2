/*
 * Fills a gift-effect banner from a ProfileDisplay: nickname, a 34dp avatar and an HTML-formatted
 * line. It also loads the background image asynchronously through ImageLoader. The background
 * field is nulled on detach and looked up again on attach. The load callback checks that field
 * when the bitmap arrives and again when the posted update runs, so a result arriving while the
 * view is detached is dropped.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.common.references.CloseableReference;
import app.util.ImageLoader;
import app.live.model.ProfileDisplay;
import jx.lv.gt.R;

public class GiftEffect extends ConstraintLayout {
    private FrescoImageView avatar;
    private ImageView background;
    private TextView nickname, content;

    public GiftEffect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The children are added here, but the fields are only assigned in onFinishInflate, so
        // bind needs the view to be inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.gc, this);
    }

    /**
     * Sets the text and avatar at once; the background follows whenever the prefetch delivers a
     * bitmap.
     */
    public void bind(ProfileDisplay data) {
        nickname.setText(data.getNickname());
        avatar.setImageSquareDp(data.getHead(), 34);

        Resources resources = getResources();
        String text = resources.getString(R.string.s1, data.getName());
        content.setText(Html.fromHtml(text));
        ImageLoader.prefetchWithCallback(data.getBackground(), new BaseBitmapDataSubscriber() {
            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<CloseableImage>> result) {

            }

            private void setBitmap(Bitmap bitmap) {
                ImageView iv = background;
                if (iv == null) return;
                iv.setImageBitmap(bitmap);
            }

            @Override
            protected void onNewResultImpl(final Bitmap bitmap) {
                ImageView iv = background;
                if (iv == null) return;
                // post defers the update to the view's message queue. setBitmap checks the field
                // again because the view may detach before the task runs.
                iv.post(() -> setBitmap(bitmap));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        background = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the reference that onDetachedFromWindow cleared, so loads started after
        // reattaching can apply.
        background = findViewById(R.id.iv_bg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nickname = findViewById(R.id.tv_nickname);
        content = findViewById(R.id.tv_content);
        avatar = findViewById(R.id.iv_head);
        background = findViewById(R.id.iv_bg);
    }
}
