/*
 * Tracks the app's activities through the lifecycle callbacks: a stack of created activities in
 * creation order, the most recently created or resumed activity, and a resumed-minus-paused
 * counter that drives LoadingState show and hide. When logged in, a StartupActivity launch is
 * routed straight to a room or through IntentRouter; when logged out, its data is posted to
 * LiveRoomState instead. While sdkEnabled is set, a created activity goes to AppUtils.restartApp
 * and is not tracked. Opening a MainActivity or FragmentContainerActivity finishes every tracked
 * activity first, and the stack is what finishActivitiesUntilMain and finishAllActivities unwind.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.base.LiveApplication;
import app.core.LiveRoomState;
import app.core.LoadingState;
import app.live.model.LiveRoom;
import app.live.model.UserInfoHolder;
import app.room.FragmentContainerActivity;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.room.StartupActivity;
import app.util.AppUtils;

import ce.IntentRouter;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   private Activity currentActivity;
   /**
    * Incremented on each resume and decremented on each pause, so it counts activities currently
    * resumed.
    */
   private int resumedCount;
   private ArrayList<Activity> activityStack = new ArrayList<>();

   /**
    * Finds the oldest RoomActivity and finishes it and everything created after it, from the top
    * down; e.g. stack [Main, Room, X] finishes X then Room, leaving [Main]. With no RoomActivity
    * present, nothing is finished.
    */
   public void finishActivitiesUntilMain() {
      int i = 0;

      int roomIndex;
      while(true) {
         if (i >= this.activityStack.size()) {
            roomIndex = -1;
            break;
         }

         if (this.activityStack.get(i) instanceof RoomActivity) {
            roomIndex = i;
            break;
         }

         ++i;
      }

      if (roomIndex != -1) {
         // Removing from the end keeps the lower indices, including roomIndex, valid while the
         // loop runs.
         for(i = this.activityStack.size() - 1; i >= roomIndex; --i) {
            Activity activity = this.activityStack.remove(i);
            if (activity != null) {
               activity.finish();
            }
         }

      }
   }

   public Activity getCurrentActivity() {
      return this.currentActivity;
   }

   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (activity instanceof StartupActivity) {
         Intent intent = activity.getIntent();
         String action = intent.getAction();
         if ("android.intent.action.VIEW".equals(action)) {
            if (UserInfoHolder.get().isLogin()) {
               this.handleDeepLink(activity, intent.getData());
               activity.finish();
               return;
            }

            LiveRoomState.postFromUri(intent.getData());
         } else if ("android.intent.action.MAIN".equals(action)) {
            if (UserInfoHolder.get().isLogin()) {
               IntentRouter.route(activity, intent.getExtras());
               activity.finish();
               return;
            }

            LiveRoomState.postBundle(intent.getExtras());
         }

         // A StartupActivity opened on top of a task that already has tracked activities is
         // finished and never added to the stack.
         if (this.activityStack.size() != 0 && !activity.isTaskRoot()) {
            activity.finish();
            return;
         }

         // Clearing the flag here sends this activity down the tracking branch below rather than
         // to restartApp.
         LiveApplication.sdkEnabled = false;
      }

      if (LiveApplication.sdkEnabled) {
         AppUtils.restartApp(activity);
      } else {
         boolean isContainer = activity instanceof FragmentContainerActivity;
         if (isContainer || activity instanceof MainActivity) {
            if (isContainer) {
               NotificationManager notificationManager = (NotificationManager)activity.getSystemService("notification");
               if (notificationManager != null) {
                  notificationManager.cancelAll();
               }
            }

            // The new activity is added only after this clear, so it ends up as the only tracked
            // activity.
            this.finishAllActivities();
         }

         this.currentActivity = activity;
         // The contains check keeps an activity from being listed twice.
         if (!this.activityStack.contains(activity)) {
            this.activityStack.add(activity);
         }
      }

   }

   /**
    * Activities finished by the methods here have already been removed, so this remove then
    * changes nothing.
    */
   public void onActivityDestroyed(Activity activity) {
      this.activityStack.remove(activity);
   }

   public void onActivityPaused(Activity activity) {
      --this.resumedCount;
   }

   public void onActivityResumed(Activity activity) {
      int count = this.resumedCount + 1;
      this.resumedCount = count;
      // After one resume from zero the count is 1, so loading is shown; it stays shown until a
      // stop sees the count back at 0 or below.
      if (count > 0) {
         LoadingState.getInstance().showLoading();
      }

      if (this.currentActivity != activity) {
         this.currentActivity = activity;
      }
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
      // E.g. leaving the app: pause drops the count from 1 to 0, then this stop hides loading;
      // switching between two activities keeps it above 0 and skips the hide.
      if (this.resumedCount <= 0) {
         LoadingState.getInstance().hideLoading();
      }

   }

   /**
    * A missing query parameter comes back as null, which parseLong and parseInt reject with
    * NumberFormatException, so the link is dropped; a parsed room that fails isLegal is dropped as
    * well.
    */
   private void handleDeepLink(Activity activity, Uri uri) {
      if (uri == null) {
         return;
      }

      try {
         LiveRoom room = new LiveRoom();
         room.setRoomId(Long.parseLong(uri.getQueryParameter("roomId")));
         room.setServerId(Integer.parseInt(uri.getQueryParameter("serviceId")));
         room.setUserIdx(Long.parseLong(uri.getQueryParameter("userIdx")));
         if (!room.isLegal()) {
            return;
         }

         activity.startActivity(RoomActivity.createRoomIntent(activity, room));
      } catch (NumberFormatException e) {
         // Links with missing or malformed ids are ignored
      }
   }

   public void finishAllActivities() {
      // Takes from the front, so the oldest activity is finished first.
      while(this.activityStack.size() > 0) {
         Activity activity = this.activityStack.remove(0);
         if (activity != null) {
            activity.finish();
         }
      }

   }
}
