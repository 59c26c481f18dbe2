/*
 * Queues incoming barrages and hands them to four BarrageRow children, each of which accepts only
 * certain content types. A new barrage joins a FIFO list, and fillRows offers the list to the
 * visible rows in order. A row takes the earliest waiting item it accepts, but only while it is
 * empty. When a row's animation ends it calls onBarrageEnd, which fills rows again, so the queue
 * drains one free row at a time.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import app.live.model.GiftMessage;
import app.live.model.TypedContent;
import app.live.model.UserInfoHolder;

import app.util.CommonUtils;
import app.util.DeviceUtils2;

import jx.lv.gt.R;

public class BarrageContainer extends LinearLayout implements BarrageRow.BarrageEndListener {
   /**
    * Filled in onFinishInflate; every loop over this array assumes inflation has already happened.
    */
   private final BarrageRow[] barrageRows = new BarrageRow[4];
   private final List<TypedContent> pendingBarrages = new LinkedList<>();

   public BarrageContainer(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   private void fillRows() {
      BarrageRow[] rows = barrageRows;

      // Stops at the first row that takes something, so each call places at most one barrage;
      // later calls from addBarrage or onBarrageEnd fill the rest. Visibility 0 is View.VISIBLE.
      for(BarrageRow row : rows) {
         if (row.getVisibility() == 0 && this.assignBarrage(row)) {
            break;
         }
      }

   }

   private boolean assignBarrage(BarrageRow row) {
      // A row that still holds a child is busy; its view is removed only when its animation ends.
      if (row.getChildCount() > 0) {
         return false;
      } else {
         TypedContent target = null;
         // another waiting barrage for this row shortens the display time
         boolean shortDelay = false;

         // e.g. queue [type 5, type 0, type 1] for a row accepting 0, 1, 3: the type 0 item is
         // taken and the type 1 item sets shortDelay.
         for(TypedContent item : this.pendingBarrages) {
            if (item != null && row.acceptsType(item.getType())) {
               if (target != null) {
                  shortDelay = true;
                  break;
               }

               target = item;
            }
         }

         if (target != null) {
            this.pendingBarrages.remove(target);
            row.showBarrage(target, shortDelay);
            return true;
         } else {
            return false;
         }
      }
   }

   private TypedContent getNextBarrage() {
      List<TypedContent> barrages = this.pendingBarrages;
      return CommonUtils.isEmptyList(barrages) ? null : barrages.remove(0);
   }

   @Override
   public void onBarrageEnd() {
      // Rows refill after an end only while the user is logged in; otherwise freed rows wait for
      // the next addBarrage.
      if (UserInfoHolder.get().isLogin()) {
         this.fillRows();
      }

   }

   public void addBarrage(TypedContent barrage) {
      this.pendingBarrages.add(barrage);
      this.fillRows();
   }

   public void refreshServerBarrages() {
      BarrageRow[] rows = barrageRows;

      for(BarrageRow row : rows) {
         TypedContent typed = row.getBarrage();
         // Cancelling ends the animator, whose end listener clears the row and triggers a refill.
         if (typed instanceof GiftMessage && !((GiftMessage) typed).isFullServer()) {
            row.cancelAnimations();
         }
      }

   }

   @Override
   protected void onDetachedFromWindow() {
      this.pendingBarrages.clear();
      super.onDetachedFromWindow();
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      this.barrageRows[0] = (BarrageRow)this.findViewById(R.id.barrage0);
      this.barrageRows[1] = (BarrageRow)this.findViewById(R.id.barrage1);
      this.barrageRows[2] = (BarrageRow)this.findViewById(R.id.barrage2);
      this.barrageRows[3] = (BarrageRow)this.findViewById(R.id.barrage3);
      this.barrageRows[0].setReceiveType(7, 8, 9, 100);
      this.barrageRows[1].setReceiveType(0, 1, 3);
      this.barrageRows[2].setReceiveType(5, 6, 10);
      this.barrageRows[3].setReceiveType(0, 1, 3);
      BarrageRow[] rows = this.barrageRows;

      for(BarrageRow row : rows) {
         row.setOnBarrageEndListener(this);
      }

   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // e.g. with 65 dp as 195 px and a height of 500 px, 500 / 195 = 2, so rows 0 and 1 are
      // visible and rows 2 and 3 become invisible (4) while any running animation continues.
      int visibleRowsCount = height / DeviceUtils2.dpToPx(65.0F);

      for(int i = 0; i < this.barrageRows.length; ++i) {
         BarrageRow row = this.barrageRows[i];
         int targetVisibility = i < visibleRowsCount ? 0 : 4;
         if (row.getVisibility() != targetVisibility) {
            row.setVisibility(targetVisibility);
            if (targetVisibility == 0) {
               // A row that just became visible gets a waiting barrage at once.
               this.assignBarrage(row);
            }
         }
      }

   }

   /**
    * Rows pass this listener to a content view only when they first create it, so set it before
    * barrages are shown.
    */
   public void setOnBarrageListener(BarrageRow.BarrageListener barrageListener) {
      BarrageRow[] rows = barrageRows;

      for(BarrageRow row : rows) {
         row.setBarrageListener(barrageListener);
      }

   }

   public BarrageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
