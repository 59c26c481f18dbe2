/*
 * Binds a room info layout that can have several root views and has no bound expressions: it
 * locates five views, clears their tags, and then has nothing to update. The dirty state is a
 * single bit that invalidateAll sets and executeBindings clears, so hasPendingBindings is true
 * only between those two calls. setVariable and onFieldChange both return false, so no variable or
 * field ever changes what is shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.widget.BeautyView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;

public class EmptyIdBinding extends RoomInfoBinding {

  /**
   * Null because none of the five views is located through an id table.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public EmptyIdBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // roots[0] becomes the root passed to the base binding, so the array must hold at least one
    // view.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
  }

  private EmptyIdBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (BeautyView) bindings[2]
        , (FrescoImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[0]
        , (LevelTextView) bindings[3]);
    this.ownerBlock.setTag(null);
    this.avatarBlock.setTag(null);
    this.roomTitle.setTag(null);
    this.roomSubtitle.setTag(null);
    this.roomFooter.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
