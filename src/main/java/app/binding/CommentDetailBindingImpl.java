/*
 * Binds the comment detail layout: the constructor takes seventeen views, root included, from the
 * array mapBindings returns, passes them up to CommentDetailBinding and wraps five clickable views
 * in numbered OnClickListener callbacks. invalidateAll and setClickHandler set dirty bits and
 * request a rebind; executeBindings takes the bits and, on a full rebind, attaches the callbacks,
 * which hand each click to the current clickHandler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

import app.widget.FrescoImageView;

/**
 * Concrete binding for the comment detail layout. Five views (avatar, send, like, reply, more)
 * send clicks through OnClickListener into handleClick and on to the single clickHandler.
 */
public class CommentDetailBindingImpl extends CommentDetailBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to bindings slots 6 to 16, e.g. R.id.et_input to slot 16, which becomes
     * etInput; slot 0, the root, and slots 1 to 5, the clickable views, are not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_writer, 7);
        sViewsWithIds.put(R.id.tv_id, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_like_anim, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tv_all_comment_count, 13);
        sViewsWithIds.put(R.id.rv_comment, 14);
        sViewsWithIds.put(R.id.ll_input, 15);
        sViewsWithIds.put(R.id.et_input, 16);
    }

    // 0x2: clickHandler changed, 0x4: full rebind requested
    private long mDirtyFlags = -1L;

    public CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one more than the highest slot used (16); a new
        // view slot needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by a setter while the
        // views are being updated stays for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the callbacks: after the constructor the flags are 4, so
        // they are attached; after setClickHandler alone they are 2 and nothing is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivMore.setOnClickListener(ivMoreListener);
            this.ivSend.setOnClickListener(ivSendListener);
            this.ivAvatar.setOnClickListener(ivAvatarListener);
            this.tvLike.setOnClickListener(tvLikeListener);
            this.tvReply.setOnClickListener(tvReplyListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor in its parameter order, e.g. bindings[5] becomes
        // ivMore and bindings[1] ivAvatar; the 0 is the local field count, so onFieldChange has
        // nothing to observe.
        super(bindingComponent, root, 0
            , (EditText) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (FrescoImageView) bindings[1]
            , (FrescoImageView) bindings[11]
            , (ImageView) bindings[7]
            , (View) bindings[12]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
        );
        this.ivMore.setTag(null);
        this.ivSend.setTag(null);
        this.ivAvatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvLike.setTag(null);
        this.tvReply.setTag(null);
        // root here is the constructor parameter, which shadows the field; setRootTag links this
        // binding to the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        ivMoreListener = new OnClickListener(this, 5);
        tvLikeListener = new OnClickListener(this, 3);
        ivAvatarListener = new OnClickListener(this, 1);
        tvReplyListener = new OnClickListener(this, 4);
        ivSendListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    private final ConstraintLayout root;
    private final android.view.View.OnClickListener ivMoreListener;
    private final android.view.View.OnClickListener ivSendListener;
    private final android.view.View.OnClickListener ivAvatarListener;
    private final android.view.View.OnClickListener tvLikeListener;
    private final android.view.View.OnClickListener tvReplyListener;
}
