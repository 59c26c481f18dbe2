/*
 * Binds a layout of 45 views. One expanded flag switches two regions between visible and gone, and
 * taps on 21 views all go to a single shared click handler. Setters record what changed as bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and touches
 * only the views they cover. Each tap passes through one of 21 listener objects, each tagged with
 * its own source id, into _internalCallbackOnClick. That method forwards the tapped View to
 * whatever handler is set at that moment.
 */
package app.binding;

import android.view.View;

public class FeedItemBinding extends app.binding.ConstraintFlowBinding implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    /**
     * Maps view ids to slots 24 to 44 of the 45-slot array built by mapBindings. Slots 0 to 23 are
     * not found by id through this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jx.lv.gt.R.id.iv_head_bg, 24);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_nickname, 25);
        sViewsWithIds.put(jx.lv.gt.R.id.age_sex_layout, 26);
        sViewsWithIds.put(jx.lv.gt.R.id.user_grade_level, 27);
        sViewsWithIds.put(jx.lv.gt.R.id.layer_id, 28);
        sViewsWithIds.put(jx.lv.gt.R.id.beauty_view, 29);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_user_idx, 30);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_content, 31);
        sViewsWithIds.put(jx.lv.gt.R.id.cl_photo, 32);
        sViewsWithIds.put(jx.lv.gt.R.id.guideline1, 33);
        sViewsWithIds.put(jx.lv.gt.R.id.guideline2, 34);
        sViewsWithIds.put(jx.lv.gt.R.id.barrier, 35);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_play_icon, 36);
        sViewsWithIds.put(jx.lv.gt.R.id.flow, 37);
        sViewsWithIds.put(jx.lv.gt.R.id.topic_layout2, 38);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_time, 39);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_like_anim, 40);
        sViewsWithIds.put(jx.lv.gt.R.id.cl_comment, 41);
        sViewsWithIds.put(jx.lv.gt.R.id.barrier1, 42);
        sViewsWithIds.put(jx.lv.gt.R.id.line1, 43);
        sViewsWithIds.put(jx.lv.gt.R.id.rv_comment, 44);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Kept only by this class and taken from slot 2. Its visibility follows expanded and is always
     * the opposite of footer.
     */
    private final app.widget.NestedScrollCoordinatorLayout mboundView2;

    // OnClick Listeners
    private final android.view.View.OnClickListener mOnClickItem;
    /**
     * Each listener is created once in the constructor with its own source id from 1 to 21 and
     * calls back into _internalCallbackOnClick. The id, not the field name, decides which case
     * runs.
     */
    private final android.view.View.OnClickListener mOnClickAvatar;
    private final android.view.View.OnClickListener mOnClickLike;
    private final android.view.View.OnClickListener mOnClickProfile;
    private final android.view.View.OnClickListener mOnClickComment;
    private final android.view.View.OnClickListener mOnClickShare;
    private final android.view.View.OnClickListener mOnClickMore;
    private final android.view.View.OnClickListener mOnClickFollow;
    private final android.view.View.OnClickListener mOnClickGift;
    private final android.view.View.OnClickListener mOnClickReport;
    private final android.view.View.OnClickListener mOnClickBlock;
    private final android.view.View.OnClickListener mOnClickMute;
    private final android.view.View.OnClickListener mOnClickPlay;
    private final android.view.View.OnClickListener mOnClickRepost;
    private final android.view.View.OnClickListener mOnClickTopic;
    private final android.view.View.OnClickListener mOnClickCover;
    private final android.view.View.OnClickListener mOnClickTag;
    private final android.view.View.OnClickListener mOnClickMedia;
    private final android.view.View.OnClickListener mOnClickSticker;
    private final android.view.View.OnClickListener mOnClickUser;
    private final android.view.View.OnClickListener mOnClickCard;

    /**
     * Bit 0x2 marks the handler as changed, but no branch in executeBindings tests it. The handler
     * is looked up at tap time, so a new value takes effect on the next tap without rewiring any
     * listener.
     */
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the same id that setVariable maps to this setter, so observers of the
        // binding learn of the change.
        notifyPropertyChanged(3);
        // Asks for a later bind pass rather than running executeBindings at once.
        super.requestRebind();
    }
    /**
     * Bit 0x1 marks expanded as changed. executeBindings tests it through mask 0x5, together with
     * the full-refresh bit 0x4, and then sets both visibilities.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bits in use: 0x1 means expanded changed, 0x2 means the handler changed, and 0x4 means full
     * refresh from invalidateAll. Snapshotting and clearing them under the lock lets a setter that
     * runs during this pass mark bits for the next pass without losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mExpanded is read once, and both visibilities come from this single value, so one view
        // is VISIBLE and the other GONE.
        boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        int footerConstVISIBLEFooterConstGONE = 0;

        // Example: after setExpanded(true) the flags are 0x1, and 0x1 & 0x5 is non-zero, so
        // mboundView2 becomes VISIBLE and footer GONE. After only setClickHandler the flags are
        // 0x2, the test fails, and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // read expanded ? View.GONE : View.VISIBLE
                footerConstVISIBLEFooterConstGONE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views are set in the same pass, so footer and mboundView2 always switch
            // together.
            this.footer.setVisibility(footerConstVISIBLEFooterConstGONE);
            this.mboundView2.setVisibility(expandedViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so the 21 listeners are attached on the first pass after
        // construction and after each later invalidateAll. Changes to expanded or to the handler
        // do not reattach them. The listener objects are final, so reattaching reuses the same
        // instances.
        if ((dirtyFlags & 0x4L) != 0) {

            // banner gets source 2. To follow a tap, match the source id given to the listener in
            // the constructor with the case labels below.
            this.banner.setOnClickListener(mOnClickProfile);
            this.slotOne.setOnClickListener(mOnClickUser);
            this.slotTwo.setOnClickListener(mOnClickReport);
            this.slotThree.setOnClickListener(mOnClickComment);
            this.slotFour.setOnClickListener(mOnClickCard);
            this.slotFive.setOnClickListener(mOnClickCover);
            this.slotSix.setOnClickListener(mOnClickBlock);
            this.slotSeven.setOnClickListener(mOnClickTopic);
            this.slotEight.setOnClickListener(mOnClickSticker);
            this.slotNine.setOnClickListener(mOnClickLike);
            this.slotTen.setOnClickListener(mOnClickFollow);
            this.slotEleven.setOnClickListener(mOnClickPlay);
            this.slotTwelve.setOnClickListener(mOnClickMedia);
            this.iconRight.setOnClickListener(mOnClickGift);
            this.cardOne.setOnClickListener(mOnClickAvatar);
            this.cardThree.setOnClickListener(mOnClickItem);
            this.cardFour.setOnClickListener(mOnClickMore);
            this.cardFive.setOnClickListener(mOnClickMute);
            this.labelOne.setOnClickListener(mOnClickTag);
            this.labelThree.setOnClickListener(mOnClickShare);
            this.labelFour.setOnClickListener(mOnClickRepost);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Forwards a tap to mClickHandler together with the tapped View. sourceId picks the case
        // but is not passed on, so the handler has to tell views apart by the View it receives.
        // Ids outside 1 to 21 match no case and do nothing.
        switch(sourceId) {
            // Source 11 comes from mOnClickItem, which is attached to cardThree.
            case 11: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                // Each case reads mClickHandler into a local first, so a setClickHandler(null)
                // from another thread cannot land between this null test and the call. A null
                // handler drops the tap silently.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from mOnClickLike, which is attached to slotNine.
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 20 comes from mOnClickReport, which is attached to slotTwo.
            case 20: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 16 comes from mOnClickBlock, which is attached to slotSix.
            case 16: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 17 comes from mOnClickCover, which is attached to slotFive.
            case 17: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from mOnClickTopic, which is attached to slotSeven.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from mOnClickSticker, which is attached to slotEight.
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from mOnClickMedia, which is attached to slotTwelve.
            case 9: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from mOnClickGift, which is attached to iconRight.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from mOnClickFollow, which is attached to slotTen.
            case 7: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from mOnClickProfile, which is attached to banner.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 19 comes from mOnClickComment, which is attached to slotThree.
            case 19: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 comes from mOnClickUser, which is attached to slotOne.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 21 comes from mOnClickRepost, which is attached to labelFour.
            case 21: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 15 comes from mOnClickShare, which is attached to labelThree.
            case 15: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 18 comes from mOnClickCard, which is attached to slotFour.
            case 18: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 10 comes from mOnClickAvatar, which is attached to cardOne.
            case 10: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 12 comes from mOnClickMore, which is attached to cardFour.
            case 12: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from mOnClickPlay, which is attached to slotEleven.
            case 8: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 13 comes from mOnClickMute, which is attached to cardFive.
            case 13: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 14 comes from mOnClickTag, which is attached to labelOne.
            case 14: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 45 view slots from root, using sViewsWithIds for slots 24 to 44.
        // The private constructor then takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }
    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found at that slot, or construction fails with
        // ClassCastException. Slots 0 and 2 are not passed up; this class keeps them below.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (app.widget.BeautyView) bindings[29]
            , (app.widget.BadgeView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (app.widget.EmptyStateView) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (app.widget.RoundImageView) bindings[3]
            , (app.widget.RoundImageView) bindings[22]
            , (app.widget.RoundImageView) bindings[21]
            , (app.widget.RoundImageView) bindings[20]
            , (app.widget.RoundImageView) bindings[19]
            , (app.widget.RoundImageView) bindings[18]
            , (app.widget.FrescoImageView) bindings[24]
            , (app.widget.FrescoImageView) bindings[40]
            , (app.widget.RoundImageView) bindings[6]
            , (app.widget.RoundImageView) bindings[7]
            , (app.widget.RoundImageView) bindings[8]
            , (app.widget.RoundImageView) bindings[9]
            , (app.widget.RoundImageView) bindings[10]
            , (app.widget.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[28]
            , (android.view.View) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (app.widget.TopicBarView) bindings[12]
            , (app.widget.TopicBarView) bindings[38]
            , (app.widget.TopicBarView) bindings[13]
            , (app.widget.TopicBarView) bindings[14]
            , (app.widget.TopicBarView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (app.widget.LevelTextView) bindings[27]
            );
        // Resets to null the tag each of these views carried in the layout.
        this.footer.setTag(null);
        this.banner.setTag(null);
        this.slotOne.setTag(null);
        this.slotTwo.setTag(null);
        this.slotThree.setTag(null);
        this.slotFour.setTag(null);
        this.slotFive.setTag(null);
        this.slotSix.setTag(null);
        this.slotSeven.setTag(null);
        this.slotEight.setTag(null);
        this.slotNine.setTag(null);
        this.slotTen.setTag(null);
        this.slotEleven.setTag(null);
        this.slotTwelve.setTag(null);
        this.iconRight.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (app.widget.NestedScrollCoordinatorLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.cardOne.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        // Marks root as belonging to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mOnClickItem = new jx.lv.gt.generated.callback.OnClickListener(this, 11);
        mOnClickAvatar = new jx.lv.gt.generated.callback.OnClickListener(this, 10);
        mOnClickLike = new jx.lv.gt.generated.callback.OnClickListener(this, 6);
        mOnClickProfile = new jx.lv.gt.generated.callback.OnClickListener(this, 2);
        mOnClickComment = new jx.lv.gt.generated.callback.OnClickListener(this, 19);
        mOnClickShare = new jx.lv.gt.generated.callback.OnClickListener(this, 15);
        mOnClickMore = new jx.lv.gt.generated.callback.OnClickListener(this, 12);
        mOnClickFollow = new jx.lv.gt.generated.callback.OnClickListener(this, 7);
        mOnClickGift = new jx.lv.gt.generated.callback.OnClickListener(this, 3);
        mOnClickReport = new jx.lv.gt.generated.callback.OnClickListener(this, 20);
        mOnClickBlock = new jx.lv.gt.generated.callback.OnClickListener(this, 16);
        mOnClickMute = new jx.lv.gt.generated.callback.OnClickListener(this, 13);
        mOnClickPlay = new jx.lv.gt.generated.callback.OnClickListener(this, 8);
        mOnClickRepost = new jx.lv.gt.generated.callback.OnClickListener(this, 21);
        mOnClickTopic = new jx.lv.gt.generated.callback.OnClickListener(this, 4);
        mOnClickCover = new jx.lv.gt.generated.callback.OnClickListener(this, 17);
        mOnClickTag = new jx.lv.gt.generated.callback.OnClickListener(this, 14);
        mOnClickMedia = new jx.lv.gt.generated.callback.OnClickListener(this, 9);
        mOnClickSticker = new jx.lv.gt.generated.callback.OnClickListener(this, 5);
        mOnClickUser = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        mOnClickCard = new jx.lv.gt.generated.callback.OnClickListener(this, 18);
        // Replaces the -1L start value with the full-refresh bit 0x4. The first pass then applies
        // both visibilities and attaches all 21 listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so other pending bits are dropped. This loses nothing,
                // because 0x4 falls inside both the 0x5 mask and the 0x4 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 6 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // The cast unboxes a Boolean, so a null variable throws NullPointerException here.
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
