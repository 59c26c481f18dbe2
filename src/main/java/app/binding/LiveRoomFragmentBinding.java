/*
 * Concrete binding for the live room layout. It finds 58 views through mapBindings, passes them to
 * MainContentBinding, and wraps nine ViewStubs in proxies that can be inflated later. Clicks on
 * twenty views all go through one click handler. setClickHandler stores the handler and marks the
 * binding dirty. executeBindings attaches the twenty callbacks on a full invalidation and then
 * updates any stub bindings that have been inflated. The dirty flags are read and written only
 * inside synchronized(this), so setters on other threads and the binding pass do not lose updates.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the generated Listener interface lets each callback object created in the
 * constructor call back into _internalCallbackOnClick with its own source id.
 */
public class LiveRoomFragmentBinding extends MainContentBinding  implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    // layout index of each view that has an id but no binding expression
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        // These views have ids but no binding expressions; they take indices 21 to 57 in the
        // mapBindings array. The constructor reads indices 0 to 20, which are absent from this
        // map. The array size 58 passed to mapBindings is one more than the highest index, 57.
        viewIndexMap.put(jx.lv.gt.R.id.vs_sticker_layout, 21);
        viewIndexMap.put(jx.lv.gt.R.id.level_vip5_effects, 22);
        viewIndexMap.put(jx.lv.gt.R.id.vs_barrage_control_layout, 23);
        viewIndexMap.put(jx.lv.gt.R.id.ll_top_layout, 24);
        viewIndexMap.put(jx.lv.gt.R.id.tv_nickname, 25);
        viewIndexMap.put(jx.lv.gt.R.id.tv_user_idx, 26);
        viewIndexMap.put(jx.lv.gt.R.id.recycler_room_user, 27);
        viewIndexMap.put(jx.lv.gt.R.id.ll_food_baby, 28);
        viewIndexMap.put(jx.lv.gt.R.id.tv_live_time, 29);
        viewIndexMap.put(jx.lv.gt.R.id.tv_catFoodFloat1, 30);
        viewIndexMap.put(jx.lv.gt.R.id.tv_catFoodFloat2, 31);
        viewIndexMap.put(jx.lv.gt.R.id.tv_red_packet_count, 32);
        viewIndexMap.put(jx.lv.gt.R.id.tv_red_packet_countdown, 33);
        viewIndexMap.put(jx.lv.gt.R.id.vs_sb_layout, 34);
        viewIndexMap.put(jx.lv.gt.R.id.recycler_view_act, 35);
        viewIndexMap.put(jx.lv.gt.R.id.favorLayout, 36);
        viewIndexMap.put(jx.lv.gt.R.id.bottom_guide_line, 37);
        viewIndexMap.put(jx.lv.gt.R.id.ll_public_message, 38);
        viewIndexMap.put(jx.lv.gt.R.id.reward_recycler_view, 39);
        viewIndexMap.put(jx.lv.gt.R.id.recycler_message, 40);
        viewIndexMap.put(jx.lv.gt.R.id.rl_gift_container, 41);
        viewIndexMap.put(jx.lv.gt.R.id.vip_enter_view, 42);
        viewIndexMap.put(jx.lv.gt.R.id.layout_bottom, 43);
        viewIndexMap.put(jx.lv.gt.R.id.cl_bottom_button, 44);
        viewIndexMap.put(jx.lv.gt.R.id.iv_pk_matching, 45);
        viewIndexMap.put(jx.lv.gt.R.id.tv_unread_count, 46);
        viewIndexMap.put(jx.lv.gt.R.id.vs_input, 47);
        viewIndexMap.put(jx.lv.gt.R.id.vs_quick_send_gift, 48);
        viewIndexMap.put(jx.lv.gt.R.id.vs_gift_panel, 49);
        viewIndexMap.put(jx.lv.gt.R.id.iv_psw, 50);
        viewIndexMap.put(jx.lv.gt.R.id.tv_lucky_stat_countdown, 51);
        viewIndexMap.put(jx.lv.gt.R.id.vs_firework_transfer_layout, 52);
        viewIndexMap.put(jx.lv.gt.R.id.tv_firework_desc, 53);
        viewIndexMap.put(jx.lv.gt.R.id.sd_firework_anim, 54);
        viewIndexMap.put(jx.lv.gt.R.id.vs_firework_countdown_layout, 55);
        viewIndexMap.put(jx.lv.gt.R.id.vs_follow_guide, 56);
        viewIndexMap.put(jx.lv.gt.R.id.game_web_view, 57);
    }

    /**
     * There is one final callback per clickable view, each built once in the constructor, so every
     * full rebind reattaches the same objects.
     */
    private final android.view.View.OnClickListener clickCallback3;
    private final android.view.View.OnClickListener clickCallback15;
    private final android.view.View.OnClickListener clickCallback11;
    private final android.view.View.OnClickListener clickCallback19;
    private final android.view.View.OnClickListener clickCallback7;
    private final android.view.View.OnClickListener clickCallback4;
    private final android.view.View.OnClickListener clickCallback16;
    private final android.view.View.OnClickListener clickCallback12;
    private final android.view.View.OnClickListener clickCallback8;
    private final android.view.View.OnClickListener clickCallback20;
    private final android.view.View.OnClickListener clickCallback5;
    private final android.view.View.OnClickListener clickCallback17;
    private final android.view.View.OnClickListener clickCallback1;
    private final android.view.View.OnClickListener clickCallback13;
    private final android.view.View.OnClickListener clickCallback9;
    private final android.view.View.OnClickListener clickCallback14;
    private final android.view.View.OnClickListener clickCallback6;
    private final android.view.View.OnClickListener clickCallback10;
    private final android.view.View.OnClickListener clickCallback2;
    private final android.view.View.OnClickListener clickCallback18;

    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and returns a 58-slot array, indexed as in
     * viewIndexMap; the private constructor unpacks that array.
     */
    public LiveRoomFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, null, viewIndexMap));
    }
    /**
     * Each slot is cast to the view type the superclass expects at that position, so a layout
     * whose views do not match these types fails here with ClassCastException.
     */
    private LiveRoomFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch, which is why
        // onFieldChange has nothing to do. ViewStub slots are wrapped in ViewStubProxy so this
        // binding keeps a handle on layouts that are inflated later.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (app.widget.FloatingDrawableLayout) bindings[36]
            , (app.widget.GamePanelView) bindings[57]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (app.widget.FrescoImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[43]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (app.widget.CappedRecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (app.widget.GiftBannerLayout) bindings[41]
            , (app.widget.FrescoImageView) bindings[54]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[53]
            , (app.widget.ShakeTextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (app.widget.CountdownTextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (app.widget.VipEnterLayout) bindings[42]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[23])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[55])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[52])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[56])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[49])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[47])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[48])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
            );
        // Clearing these tags removes the markers mapBindings used to locate the views, so later
        // tag reads on them do not return binding markers.
        this.containerTwo.setTag(null);
        this.containerThree.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.infoOne.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.infoTwo.setTag(null);
        this.imageSeven.setTag(null);
        this.imageNine.setTag(null);
        this.textTwo.setTag(null);
        this.banner.setTag(null);
        this.textFive.setTag(null);
        this.card.setTag(null);
        this.imageTen.setTag(null);
        this.textSeven.setTag(null);
        this.textTen.setTag(null);
        this.textFifteen.setTag(null);
        this.textSixteen.setTag(null);
        // Each of the nine items is registered with this binding as its container; this is how a
        // binding created when an item inflates is linked back here, and executeBindings later
        // runs those child bindings.
        itemOne.setContainingBinding(this);
        itemTwo.setContainingBinding(this);
        itemThree.setContainingBinding(this);
        itemFour.setContainingBinding(this);
        itemFive.setContainingBinding(this);
        itemSix.setContainingBinding(this);
        itemSeven.setContainingBinding(this);
        itemEight.setContainingBinding(this);
        itemNine.setContainingBinding(this);
        // Stores this binding on the root view so it can be recovered from the view later.
        setRootTag(root);
        // listeners
        clickCallback3 = new jx.lv.gt.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick; the number
        // in each field name matches its id, and ids 1 to 20 each have one case there.
        clickCallback15 = new jx.lv.gt.generated.callback.OnClickListener(this, 15);
        clickCallback11 = new jx.lv.gt.generated.callback.OnClickListener(this, 11);
        clickCallback19 = new jx.lv.gt.generated.callback.OnClickListener(this, 19);
        clickCallback7 = new jx.lv.gt.generated.callback.OnClickListener(this, 7);
        clickCallback4 = new jx.lv.gt.generated.callback.OnClickListener(this, 4);
        clickCallback16 = new jx.lv.gt.generated.callback.OnClickListener(this, 16);
        clickCallback12 = new jx.lv.gt.generated.callback.OnClickListener(this, 12);
        clickCallback8 = new jx.lv.gt.generated.callback.OnClickListener(this, 8);
        clickCallback20 = new jx.lv.gt.generated.callback.OnClickListener(this, 20);
        clickCallback5 = new jx.lv.gt.generated.callback.OnClickListener(this, 5);
        clickCallback17 = new jx.lv.gt.generated.callback.OnClickListener(this, 17);
        clickCallback1 = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        clickCallback13 = new jx.lv.gt.generated.callback.OnClickListener(this, 13);
        clickCallback9 = new jx.lv.gt.generated.callback.OnClickListener(this, 9);
        clickCallback14 = new jx.lv.gt.generated.callback.OnClickListener(this, 14);
        clickCallback6 = new jx.lv.gt.generated.callback.OnClickListener(this, 6);
        clickCallback10 = new jx.lv.gt.generated.callback.OnClickListener(this, 10);
        clickCallback2 = new jx.lv.gt.generated.callback.OnClickListener(this, 2);
        clickCallback18 = new jx.lv.gt.generated.callback.OnClickListener(this, 18);
        // Replaces the initial all-ones flag value with 0x2 and schedules a pass, so the first
        // executeBindings attaches every click callback.
        invalidateAll();
    }


    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The handler is stored before the flag is set, so a rebind triggered by this call already
        // sees it. The callbacks read this field on each click, not when they are attached.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. executeBindings never tests this bit, because
            // clicks look up the handler when they happen, so the listener block runs only when
            // 0x2 is also set.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change under id 3, the same id setVariable accepts
        // for the handler.
        notifyPropertyChanged(3);
        // Schedules executeBindings so the flag set above is cleared on the next pass.
        super.requestRebind();
    }

    /**
     * Cases 1 to 20 all forward the click to the handler that is current at click time. A null
     * handler drops the click, and a source id outside 1 to 20 matches no case and does nothing.
     * Example: a tap on banner runs clickCallback1, arrives here with sourceId 1, and calls
     * clickHandler.onClick with the banner view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read into a local once, so a concurrent setClickHandler cannot swap it
        // between the null check and the call.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks the binding dirty again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 0x2 is set only by invalidateAll, so listeners are attached once per full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after invalidateAll the copy is 0x2, so all twenty listeners are set;
            // after only setClickHandler it is 0x1, so this block is skipped and the listeners
            // already in place keep working.
            this.containerThree.setOnClickListener(clickCallback8);
            this.imageOne.setOnClickListener(clickCallback19);
            this.imageTwo.setOnClickListener(clickCallback18);
            this.imageThree.setOnClickListener(clickCallback12);
            this.infoOne.setOnClickListener(clickCallback13);
            this.imageFour.setOnClickListener(clickCallback15);
            this.imageFive.setOnClickListener(clickCallback16);
            this.imageSix.setOnClickListener(clickCallback14);
            this.infoTwo.setOnClickListener(clickCallback2);
            this.imageSeven.setOnClickListener(clickCallback11);
            this.imageNine.setOnClickListener(clickCallback10);
            this.textTwo.setOnClickListener(clickCallback17);
            this.banner.setOnClickListener(clickCallback1);
            this.textFive.setOnClickListener(clickCallback7);
            this.card.setOnClickListener(clickCallback20);
            this.imageTen.setOnClickListener(clickCallback3);
            this.textSeven.setOnClickListener(clickCallback4);
            this.textTen.setOnClickListener(clickCallback6);
            this.textFifteen.setOnClickListener(clickCallback5);
            this.textSixteen.setOnClickListener(clickCallback9);
        }
        // Only items that have been inflated have a binding. For those, executeBindingsOn brings
        // the child binding up to date in the same pass, and items not yet inflated are skipped.
        if (itemOne.getBinding() != null) {
            executeBindingsOn(itemOne.getBinding());
        }
        if (itemTwo.getBinding() != null) {
            executeBindingsOn(itemTwo.getBinding());
        }
        if (itemThree.getBinding() != null) {
            executeBindingsOn(itemThree.getBinding());
        }
        if (itemFour.getBinding() != null) {
            executeBindingsOn(itemFour.getBinding());
        }
        if (itemFive.getBinding() != null) {
            executeBindingsOn(itemFive.getBinding());
        }
        if (itemSix.getBinding() != null) {
            executeBindingsOn(itemSix.getBinding());
        }
        if (itemSeven.getBinding() != null) {
            executeBindingsOn(itemSeven.getBinding());
        }
        if (itemEight.getBinding() != null) {
            executeBindingsOn(itemEight.getBinding());
        }
        if (itemNine.getBinding() != null) {
            executeBindingsOn(itemNine.getBinding());
        }
    }

    /**
     * Only this binding's own flags are checked, not those of child bindings; it reports true from
     * any setter or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. The full pass still
            // reattaches every listener, and the handler is read at click time.
            dirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is recognised. A value of another type fails the cast with ClassCastException,
        // while null clears the handler so later clicks are dropped.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is never a field change to
        // report.
        return false;
    }
}
