/*
 * Keeps a toolbar's title in step with navigation: each time the NavController reaches a new
 * destination, that destination's label becomes the title.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavigationTitleListener implements NavController.OnDestinationChangedListener {
   private final Toolbar toolbar;

   public NavigationTitleListener(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      this.toolbar.setTitle(destination.getLabel());
   }
}
