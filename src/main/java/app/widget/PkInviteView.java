/*
 * Shows an invite held in a LaunchPk, with its sender's avatar and name, and sends the user's
 * answer through the BaseSocket instance. bindLaunchPk must run before either button is clicked,
 * because onClick reads the stored invite's ids.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActionBarBinding;

import app.navigation.ImageLoader;

import app.live.model.LaunchPk;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

public final class PkInviteView extends ConstraintLayout implements View.OnClickListener {
  /**
   * Set by bindLaunchPk and null until then; onClick dereferences it for either button.
   */
  private LaunchPk launchPk;
  private final ActionBarBinding binding;

  public PkInviteView(@NonNull Context context) {
    this(context, null, 0);
  }

  public PkInviteView(
      @NonNull Context context,
      @Nullable AttributeSet attributeSet,
      int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    binding = (ActionBarBinding) ImageLoader.inflateBinding$default(this, R.layout.pk_invite_view, false, 2, null);
    setBackgroundResource(R.drawable.ue);
    // Registers this view as the binding's click handler, so button clicks arrive at onClick
    // below.
    binding.setClickListener(this);
  }

  /**
   * Stores the invite for later clicks, shows the sender's avatar at 24 dp and the sender's name
   * inside the R.string.ok text, then returns the binding for further setup.
   */
  @NonNull
  public ActionBarBinding bindLaunchPk(@NonNull LaunchPk launchPk) {
    ActionBarBinding binding = this.binding;
    this.launchPk = launchPk;
    binding.avatarInclude.setImageSquareDp(launchPk.getFromHead(), 24);
    binding.timeText.setText(
        getResources().getString(R.string.ok, launchPk.getFromName())
    );
    return binding;
  }

  @Override
  public void onClick(final View view) {
    final int i = view.getId();
    // Answer code 1 accepts and 0 ignores. Both send the invite's from and to ids back unchanged,
    // and clicks on any other view id do nothing.
    if (i == R.id.bt_accept) {
      final BaseSocket instance = BaseSocket.getInstance();
      final long fromId = this.launchPk.getFromId();
      final long toId = this.launchPk.getToId();
      instance.responsePk(1, fromId, toId);
    } else if (i == R.id.bt_ignore) {
      final BaseSocket instance2 = BaseSocket.getInstance();
      final long fromId2 = this.launchPk.getFromId();
      final long toId2 = this.launchPk.getToId();
      instance2.responsePk(0, fromId2, toId2);
    }
  }
}
