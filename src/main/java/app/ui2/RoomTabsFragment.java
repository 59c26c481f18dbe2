/*
 * Bottom sheet with two tabs, each page a UserListFragment built for its position and given this
 * fragment's atUser flag and listener. Titles and the flag are read lazily, from resources and
 * from the argument bundle, so they need an attached fragment whose arguments are already set.
 * Factory always puts the flag into the arguments, which is what makes the flag lookup succeed.
 * The static access methods let the local provider classes reach private members.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.article.UserListFragment;

import app.binding.SimpleTabBinding;

import app.navigation.ImageLoader;

import app.ui.RoomListener;

import kotlin.Lazy;

import kotlin.LazyKt;

import dialog.BindingBottomSheetFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class RoomTabsFragment extends BindingBottomSheetFragment<SimpleTabBinding> {

   /**
    * Shared factory; its constructor parameter only selects an overload and is passed null.
    */
   public static final Factory FACTORY = new Factory(null);

   /**
    * Resolved on first use with getString, so it needs an attached fragment; it always holds two
    * titles, giving two tabs.
    */
   private final Lazy tabTitles = LazyKt.lazy(new TabTitlesInitializer());

   /**
    * Read each time a page is created, so it must be set before pages are built; pages made
    * earlier keep the value they got.
    */
   private RoomListener listener;

   /**
    * requireArguments throws if no bundle was set, e.g. when the fragment is constructed directly
    * instead of through Factory.
    */
   private final Lazy atUser = LazyKt.lazy(new AtUserInitializer());

   public static final boolean access$getAtUser(RoomTabsFragment fragment) {
      return fragment.getAtUser();
   }

   public static final RoomListener access$getListener(RoomTabsFragment fragment) {
      return fragment.listener;
   }

   public static final String[] access$getTabTitles(RoomTabsFragment fragment) {
      return fragment.getTabTitles();
   }

   private final boolean getAtUser() {
      return (Boolean)this.atUser.getValue();
   }

   /**
    * Same as createWithAtUser(false).
    */
   public static final RoomTabsFragment create() {
      return FACTORY.newInstance();
   }

   public static final RoomTabsFragment createWithAtUser(boolean atUser) {
      return FACTORY.newInstance(atUser);
   }

   private final String[] getTabTitles() {
      return (String[])this.tabTitles.getValue();
   }

   @Override
   public void onBindingCreated(SimpleTabBinding $this$onBindingCreated, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
      // Maps a tab position to its title; a position of 2 or more would fail the array lookup.
      final class TabTitleProvider extends Lambda implements Function1 {
         TabTitleProvider() {
            super(1);
         }

         public final CharSequence getTitle(int position) {
            return RoomTabsFragment.access$getTabTitles(RoomTabsFragment.this)[position];
         }

         @Override
         public Object invoke(Object o) {
            return getTitle(((Number) o).intValue());
         }
      }
      final class TabFragmentProvider extends Lambda implements Function1 {
         TabFragmentProvider() {
            super(1);
         }

         public final Fragment createFragment(int position) {
            // A new page is built on each call, with the position passed through as its index.
            UserListFragment fragment = UserListFragment.Companion.newInstance(RoomTabsFragment.access$getAtUser(RoomTabsFragment.this), position);
            fragment.setListener(RoomTabsFragment.access$getListener(RoomTabsFragment.this));
            return fragment;
         }

         @Override
         public Object invoke(Object o) {
            return createFragment(((Number) o).intValue());
         }
      }
      // The page count comes from the title array, 2 here, so the count and the titles stay in
      // step.
      $this$onBindingCreated.viewPager.setAdapter(
         ImageLoader.createPagerAdapter(
            this,
            this.getTabTitles().length,
            new TabTitleProvider(),
            new TabFragmentProvider()
         )
      );
      // The tab layout takes its tabs and labels from the pager's adapter, so it is wired after
      // setAdapter.
      $this$onBindingCreated.tabLayout.setupWithViewPager($this$onBindingCreated.viewPager);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setLayoutId(R.layout.jw);
   }

   public final void setListener(RoomListener listener) {
      this.listener = listener;
   }

   private final class TabTitlesInitializer extends Lambda<String[]> implements Function0<String[]> {
      TabTitlesInitializer() {
         super(0);
      }

      @Override
      public final String[] invoke() {
         return new String[]{RoomTabsFragment.this.getString(R.string.ym), RoomTabsFragment.this.getString(R.string.a3y)};
      }
   }

   private final class AtUserInitializer extends Lambda<Boolean> implements Function0<Boolean> {
      AtUserInitializer() {
         super(0);
      }

      @Override
      public final Boolean invoke() {
         // A missing key yields false.
         return RoomTabsFragment.this.requireArguments().getBoolean("atUser", false);
      }
   }

   public static final class Factory {
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      // Kotlin default-argument bridge: bit 0 of the mask selects the default for atUser
      public static RoomTabsFragment newInstance$default(Factory factory, boolean atUser, int mask, Object marker) {
         return factory.newInstance((mask & 1) != 0 ? false : atUser);
      }

      public final RoomTabsFragment newInstance() {
         // Mask 1 selects the default, so the false passed here is ignored and the default false
         // is used.
         return newInstance$default(this, false, 1, null);
      }

      public final RoomTabsFragment newInstance(boolean atUser) {
         // The flag goes into the argument bundle rather than a field, so it survives when the
         // system recreates the fragment.
         RoomTabsFragment fragment = new RoomTabsFragment();
         Bundle bundle = new Bundle();
         bundle.putBoolean("atUser", atUser);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * Only reachable through the marker constructor.
       */
      private Factory() {}
   }
}
