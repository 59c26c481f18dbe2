/*
 * Binds a profile layout's views to five variables: a click handler, a mode, a count, a
 * UserProfile4 header and a UserStats footer. Each setter stores its value, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and redraws only the views that each changed variable feeds. The count picks colors,
 * backgrounds and icon levels, the mode gates one icon's level, the stats fill four formatted
 * counts, and the profile fills the ID, name and sign texts. Twelve click listeners, attached on a
 * full rebind, all forward to the one shared click handler.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.live.model.UserProfile4;
import app.live.model.UserStats;
import jx.lv.gt.R;
import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FontTextView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;
import app.util.SelectionUtils;
import app.util.TextFormatUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jx.lv.gt.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * The fields mode, count, header, footer and clickHandler that the setters write are inherited
 * from DetailBinding4. Implementing OnClickListener.Listener lets the twelve callbacks route
 * clicks back into this class.
 */
public class ProfileBinding3 extends DetailBinding4 implements OnClickListener.Listener {

    /**
     * Maps six view ids to slots 33 to 38 of the array that mapBindings returns. The constructor
     * casts those slots back by the same numbers, so an id and its slot must change together.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_sex_layout, 33);
        sViewsWithIds.put(R.id.cl_user_level, 34);
        sViewsWithIds.put(R.id.beauty_view, 35);
        sViewsWithIds.put(R.id.ll_menu, 36);
        sViewsWithIds.put(R.id.guideline, 37);
        sViewsWithIds.put(R.id.iv_head_bg, 38);
    }

    /**
     * Kept as fields so the same listener objects are reused on every full rebind; each was built
     * with an id from 1 to 12, and _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener callback6;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback7;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback12;
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback10;
    private final View.OnClickListener callback11;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback8;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback9;
    // The names this binding gives the base binding's views; set right after the base constructor.
    private final ConstraintLayout profileLayout = contentLayout;
    private final FrescoImageView bannerImage = avatar;
    private final LevelIconView modeIcon3 = levelIcon1;
    private final LevelIconView modeIcon4 = levelIcon2;
    private final LevelIconView modeIcon2 = levelIcon3;
    private final ImageView headerActionIcon = ivCrown;
    private final LevelIconView modeIcon5 = levelIcon4;
    private final View dividerView = divider;
    private final TextView menuText8 = tvFollowCount;
    private final TextView headerActionText = tvFansCount;
    private final FontTextView fansNumText = tvNickname;
    private final TextView fansLabel = tvLevel;
    private final TextView menuText6 = tvSign;
    private final FontTextView friendNumText = tvAge;
    private final TextView friendLabel = tvCity;
    private final TextView idText = tvTitle1;
    private final TextView iconText = tvTitle2;
    private final TextView menuText7 = tvTitle3;
    private final TextView menuText3 = tvTitle4;
    private final TextView menuText2 = tvTitle5;
    private final TextView menuText1 = tvTitle6;
    private final TextView nameText = tvTitle7;
    private final TextView menuText9 = tvTitle8;
    private final FontTextView catFoodText = tvVip;
    private final TextView catFoodLabel = tvPrice;
    private final TextView menuText4 = tvDesc;
    private final TextView menuText5 = tvTag;
    private final FontTextView consumeText = tvBadge;
    private final TextView consumeLabel = tvDate;
    private final TextView signText = tvExtra;
    private final LevelIconView modeIcon1 = levelIcon5;
    private final View innerView;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. The
     * bits are 0x1 count, 0x2 click handler, 0x4 mode, 0x8 footer, 0x10 header and 0x20 full
     * rebind.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns 39 views, which the private constructor unpacks by
     * slot.
     */
    public ProfileBinding3(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    /**
     * Every slot from 0 to 38 is cast and used once. The cast types and the order of the arguments
     * to the base constructor must match both the layout and DetailBinding4's parameter list, or a
     * ClassCastException or a miswired field follows.
     */
    private ProfileBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindingComponents) {
        // The 0 is localFieldCount: this binding registers no observable fields.
        super(bindingComponent, root, 0
                , (DateBadgeView) bindingComponents[33]
                , (BeautyView) bindingComponents[35]
                , (ConstraintLayout) bindingComponents[1]
                , (LevelTextView) bindingComponents[34]
                , (Guideline) bindingComponents[37]
                , (FrescoImageView) bindingComponents[31]
                , (FrescoImageView) bindingComponents[38]
                , (LevelIconView) bindingComponents[7]
                , (LevelIconView) bindingComponents[30]
                , (LevelIconView) bindingComponents[3]
                , (ImageView) bindingComponents[4]
                , (LevelIconView) bindingComponents[32]
                , (View) bindingComponents[20]
                , (LinearLayout) bindingComponents[36]
                , (TextView) bindingComponents[28]
                , (TextView) bindingComponents[6]
                , (FontTextView) bindingComponents[14]
                , (TextView) bindingComponents[15]
                , (TextView) bindingComponents[26]
                , (FontTextView) bindingComponents[12]
                , (TextView) bindingComponents[13]
                , (TextView) bindingComponents[8]
                , (TextView) bindingComponents[10]
                , (TextView) bindingComponents[27]
                , (TextView) bindingComponents[23]
                , (TextView) bindingComponents[22]
                , (TextView) bindingComponents[21]
                , (TextView) bindingComponents[5]
                , (TextView) bindingComponents[29]
                , (FontTextView) bindingComponents[18]
                , (TextView) bindingComponents[19]
                , (TextView) bindingComponents[24]
                , (TextView) bindingComponents[25]
                , (FontTextView) bindingComponents[16]
                , (TextView) bindingComponents[17]
                , (TextView) bindingComponents[11]
                , (LevelIconView) bindingComponents[2]
        );
        // Clears the tag on each bound view now that the view has been found, so no view keeps a
        // leftover binding tag.
        this.profileLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.modeIcon3.setTag(null);
        this.modeIcon4.setTag(null);
        this.modeIcon2.setTag(null);
        this.headerActionIcon.setTag(null);
        this.modeIcon5.setTag(null);
        this.dividerView.setTag(null);
        // rootLayout and innerView are read from the array here because the base constructor does
        // not take slots 0 and 9.
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.innerView = (View) bindingComponents[9];
        this.innerView.setTag(null);
        this.menuText8.setTag(null);
        this.headerActionText.setTag(null);
        this.fansNumText.setTag(null);
        this.fansLabel.setTag(null);
        this.menuText6.setTag(null);
        this.friendNumText.setTag(null);
        this.friendLabel.setTag(null);
        this.idText.setTag(null);
        this.iconText.setTag(null);
        this.menuText7.setTag(null);
        this.menuText3.setTag(null);
        this.menuText2.setTag(null);
        this.menuText1.setTag(null);
        this.nameText.setTag(null);
        this.menuText9.setTag(null);
        this.catFoodText.setTag(null);
        this.catFoodLabel.setTag(null);
        this.menuText4.setTag(null);
        this.menuText5.setTag(null);
        this.consumeText.setTag(null);
        this.consumeLabel.setTag(null);
        this.signText.setTag(null);
        this.modeIcon1.setTag(null);
        // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks
        // for it.
        setRootTag(root);
        // Each listener gets this binding and a distinct id from 1 to 12. They are only created
        // here; executeBindings attaches them to views during a full rebind.
        this.callback6 = new OnClickListener(this, 6);
        this.callback1 = new OnClickListener(this, 1);
        this.callback7 = new OnClickListener(this, 7);
        this.callback2 = new OnClickListener(this, 2);
        this.callback12 = new OnClickListener(this, 12);
        this.callback5 = new OnClickListener(this, 5);
        this.callback10 = new OnClickListener(this, 10);
        this.callback11 = new OnClickListener(this, 11);
        this.callback3 = new OnClickListener(this, 3);
        this.callback8 = new OnClickListener(this, 8);
        this.callback4 = new OnClickListener(this, 4);
        this.callback9 = new OnClickListener(this, 9);
        // Sets dirtyFlags to 0x20, so the first executeBindings pass runs every block, including
        // the listener setup.
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Each setter ORs its bit in under the same lock that executeBindings uses to take and
        // clear the flags, so a set that races a running pass is kept for the next pass instead of
        // being lost.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 3 is the same id that setVariable maps to this setter; property-change listeners on this
        // binding are told which variable changed.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row end in one pass over the OR of their bits.
        super.requestRebind();
    }

    @Override
    public void setMode(int status) {
        this.mode = status;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHeader(UserProfile4 header) {
        this.header = header;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setFooter(UserStats footer) {
        this.footer = footer;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setCount(int mode) {
        this.count = mode;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        android.view.View.OnClickListener clickHandler;
        switch (sourceId) {
            case 1: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 2: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 3: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 4: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 5: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 6: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 7: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 8: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 9: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 10: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            case 11: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                return;
            }
            // As the last case it needs no return; control leaves the switch after the call.
            case 12: {
                clickHandler = this.clickHandler;
                boolean hasClickHandler = (clickHandler != null);
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit in the fresh zero value and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once, so every block in this pass works from the same snapshot.
        int sex = this.count;
        int mode = this.mode;
        UserStats stats = this.footer;
        UserProfile4 profile = this.header;
        // These defaults are applied only inside blocks guarded by the same bits as the blocks
        // that compute the real values, so these zeros and nulls never reach a view.
        boolean alternateStyle = false;
        Drawable profileBackground = null;
        Drawable iconTextDrawable = null;
        int dividerColor = 0;
        int innerColor = 0;
        int fansNumColor = 0;
        int fansLabelColor = 0;
        int friendNumColor = 0;
        int friendLabelColor = 0;
        int idColor = 0;
        int iconTextColor = 0;
        int nameColor = 0;
        int catFoodColor = 0;
        int catFoodLabelColor = 0;
        int consumeColor = 0;
        int consumeLabelColor = 0;
        int signColor = 0;

        // 0x21 means the count changed or a full rebind is due. Every color and drawable is chosen
        // here from alternateStyle, and each color resource is resolved against the view it will
        // paint.
        if ((dirtyFlags & 0x21L) != 0L) {
            // a count of 31 selects the alternate colors and backgrounds
            alternateStyle = (sex == 31);
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= alternateStyle ? 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L : 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L;
                dirtyFlags |= alternateStyle ? 0x8000000000L : 0x4000000000L;
            }
            iconTextColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.iconText, R.color.t8) : ViewDataBinding.getColorFromResource(this.iconText, R.color.t7);
            fansLabelColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.fansLabel, R.color.t8) : ViewDataBinding.getColorFromResource(this.fansLabel, R.color.t7);
            catFoodColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.catFoodText, R.color.t_) : ViewDataBinding.getColorFromResource(this.catFoodText, R.color.t9);
            idColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.idText, R.color.t8) : ViewDataBinding.getColorFromResource(this.idText, R.color.t7);
            friendNumColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.friendNumText, R.color.t_) : ViewDataBinding.getColorFromResource(this.friendNumText, R.color.t9);
            consumeLabelColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.consumeLabel, R.color.t8) : ViewDataBinding.getColorFromResource(this.consumeLabel, R.color.t7);
            signColor = ViewDataBinding.getColorFromResource(this.signText, alternateStyle ? R.color.t_ : R.color.t9);
            nameColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.nameText, R.color.t_) : ViewDataBinding.getColorFromResource(this.nameText, R.color.t9);
            consumeColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.consumeText, R.color.t_) : ViewDataBinding.getColorFromResource(this.consumeText, R.color.t9);
            innerColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.innerView, R.color.tb) : ViewDataBinding.getColorFromResource(this.innerView, R.color.ac);
            // Drawables are loaded through AppCompatResources with each view's own context, which
            // also handles vector drawables on older platform versions.
            iconTextDrawable = alternateStyle ? AppCompatResources.getDrawable(this.iconText.getContext(), R.drawable.m1)
                    : AppCompatResources.getDrawable(this.iconText.getContext(), R.drawable.m0);
            catFoodLabelColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.catFoodLabel, R.color.t8) : ViewDataBinding.getColorFromResource(this.catFoodLabel, R.color.t7);
            friendLabelColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.friendLabel, R.color.t8) : ViewDataBinding.getColorFromResource(this.friendLabel, R.color.t7);
            profileBackground = alternateStyle ? AppCompatResources.getDrawable(this.profileLayout.getContext(), R.drawable.mr)
                    : AppCompatResources.getDrawable(this.profileLayout.getContext(), R.drawable.a19);
            dividerColor = alternateStyle ? ViewDataBinding.getColorFromResource(this.dividerView, R.color.tb) : ViewDataBinding.getColorFromResource(this.dividerView, R.color.ac);
            fansNumColor = ViewDataBinding.getColorFromResource(this.fansNumText, alternateStyle ? R.color.t_ : R.color.t9);
        }

        boolean hasStatus = false;

        // 0x25 covers count, mode or a full rebind. hasStatus is true for any positive mode, so a
        // zero or negative mode counts as no status.
        if ((dirtyFlags & 0x25L) != 0L) {
            hasStatus = (mode > 0);
            if ((dirtyFlags & 0x25L) != 0L) {
                dirtyFlags |= hasStatus ? 0x80L : 0x40L;
            }
        }

        String fansNumString = null;
        String friendNumString = null;
        String consumeString = null;
        String catFoodString = null;

        // 0x28 covers footer or a full rebind. With a null footer every count is 0 before
        // formatting, so the four texts are still set instead of keeping their old values.
        if ((dirtyFlags & 0x28L) != 0L) {
            long catFood = (stats != null) ? stats.getCatFood() : 0L;
            int friendNum = (stats != null) ? stats.getFriendNum() : 0;
            long consume = (stats != null) ? stats.getConsume() : 0L;
            int fansNum = (stats != null) ? stats.getFansNum() : 0;
            catFoodString = TextFormatUtils.formatCountTwoDecimals(catFood);
            friendNumString = TextFormatUtils.formatCountTwoDecimals(friendNum);
            consumeString = TextFormatUtils.formatCountTwoDecimals(consume);
            fansNumString = TextFormatUtils.formatCountTwoDecimals(fansNum);
        }

        String idString = null;
        String anchorName = null;
        String sign = null;

        // 0x30 covers header or a full rebind; with a null profile, sign and anchorName stay null
        // and userIdx stays 0.
        if ((dirtyFlags & 0x30L) != 0L) {
            long userIdx = 0L;
            if (profile != null) {
                sign = profile.getSign();
                anchorName = profile.getAnchorName();
                userIdx = profile.getUserIdx();
            }
            // String.format uses the default locale for %d; a userIdx of 1234 gives ID:1234.
            idString = String.format("ID:%d", userIdx);
        }

        // the mode is only shown on this icon while no status is set
        int statusModeValue = 0;
        if ((dirtyFlags & 0x25L) != 0L) {
            // hasStatus was set under the same 0x25 guard, so it is always fresh here. With mode 3
            // the value is 0; with mode 0 and count 7 it is 7.
            statusModeValue = hasStatus ? 0 : sex;
        }

        // Applies what the 0x21 block computed; the divider and the inner view take solid colors,
        // which convertColorToDrawable wraps as ColorDrawables.
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(this.profileLayout, profileBackground);
            SelectionUtils.setDrawableLevel(this.modeIcon3, sex);
            SelectionUtils.setDrawableLevel(this.modeIcon4, sex);
            SelectionUtils.setDrawableLevel(this.modeIcon2, sex);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.innerView, Converters.convertColorToDrawable(innerColor));
            this.fansNumText.setTextColor(fansNumColor);
            this.fansLabel.setTextColor(fansLabelColor);
            this.friendNumText.setTextColor(friendNumColor);
            this.friendLabel.setTextColor(friendLabelColor);
            this.idText.setTextColor(idColor);
            // The drawable goes on the start edge, which follows layout direction instead of
            // always sitting on the left.
            TextViewBindingAdapter.setDrawableStart(this.iconText, iconTextDrawable);
            this.iconText.setTextColor(iconTextColor);
            this.nameText.setTextColor(nameColor);
            this.catFoodText.setTextColor(catFoodColor);
            this.catFoodLabel.setTextColor(catFoodLabelColor);
            this.consumeText.setTextColor(consumeColor);
            this.consumeLabel.setTextColor(consumeLabelColor);
            this.signText.setTextColor(signColor);
            SelectionUtils.setDrawableLevel(this.modeIcon1, sex);
        }

        // Listeners are attached only under 0x20, which invalidateAll sets, so they go on in the
        // first pass after construction and again only after a later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.bannerImage.setOnClickListener(this.callback12);
            this.headerActionIcon.setOnClickListener(this.callback1);
            this.menuText8.setOnClickListener(this.callback10);
            this.headerActionText.setOnClickListener(this.callback2);
            this.menuText6.setOnClickListener(this.callback8);
            this.menuText7.setOnClickListener(this.callback9);
            this.menuText3.setOnClickListener(this.callback5);
            this.menuText2.setOnClickListener(this.callback4);
            this.menuText1.setOnClickListener(this.callback3);
            this.menuText9.setOnClickListener(this.callback11);
            this.menuText4.setOnClickListener(this.callback6);
            this.menuText5.setOnClickListener(this.callback7);
        }

        // modeIcon5 has its own block because its level depends on the mode as well as the count,
        // unlike the other four icons set under 0x21.
        if ((dirtyFlags & 0x25L) != 0L) {
            SelectionUtils.setDrawableLevel(this.modeIcon5, statusModeValue);
        }

        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // text.
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.fansNumText, fansNumString);
            TextViewBindingAdapter.setText(this.friendNumText, friendNumString);
            TextViewBindingAdapter.setText(this.catFoodText, catFoodString);
            TextViewBindingAdapter.setText(this.consumeText, consumeString);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.idText, idString);
            TextViewBindingAdapter.setText(this.nameText, anchorName);
            TextViewBindingAdapter.setText(this.signText, sign);
        }
    }

    /**
     * True while any bit is set, including right after construction until the first
     * executeBindings clears the 0x20 that invalidateAll left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setMode((Integer) variable);
        }
        else if (14 == variableId) {
            setHeader((UserProfile4) variable);
        }
        else if (15 == variableId) {
            setFooter((UserStats) variable);
        }
        else if (16 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
