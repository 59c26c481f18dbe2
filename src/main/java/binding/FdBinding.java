/*
 * Keeps direct references to the family room page's views, which the constructor sets once from
 * the views a subclass finds, plus a click handler that the subclass turns into view listeners.
 * Callers reach the views through the public final fields and give one OnClickListener through
 * setClickHandler; which views receive that listener is up to the subclass.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.DrawerSlideLayout;
import app.widget.LivePlayerOverlay;

/**
 * Abstract base for the family live room page: the public anchor's player, the sliding anchor
 * list, the family icon and name, and the red packet countdown stub.
 */
public abstract class FdBinding extends ViewDataBinding {

    @NonNull
    public final View body;

    @NonNull
    public final DrawerSlideLayout footer;

    @NonNull
    public final RecyclerView header;

    @NonNull
    public final ImageView ivFamilyIcon;

    @NonNull
    public final LinearLayout llAnchorList;

    @NonNull
    public final LivePlayerOverlay sdPublicAnchor;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final ViewStubProxy vsRedPacketCountdownLayout;

    /**
     * Held here so the subclass can read it when it binds; it stays null until setClickHandler is
     * first called.
     */
    protected View.OnClickListener clickHandler;

    protected FdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View body, DrawerSlideLayout footer, RecyclerView header, ImageView ivFamilyIcon,
            LinearLayout llAnchorList, LivePlayerOverlay sdPublicAnchor, TextView tvFamilyName,
            ViewStubProxy vsRedPacketCountdownLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.footer = footer;
        this.header = header;
        this.ivFamilyIcon = ivFamilyIcon;
        this.llAnchorList = llAnchorList;
        this.sdPublicAnchor = sdPublicAnchor;
        this.tvFamilyName = tvFamilyName;
        this.vsRedPacketCountdownLayout = vsRedPacketCountdownLayout;
    }

    /**
     * An implementation stores the handler and schedules the views to be bound again with it.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
