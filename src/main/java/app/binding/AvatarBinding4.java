/*
 * Holds a bound layout's two avatar views, an ImageView and a RoundImageView, each under two field
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AvatarBinding4 extends ViewDataBinding {

	public final ImageView ivAvatar;
	public final RoundImageView ivRoundAvatar;
	// the names the screens read these views under
	public final ImageView container;
	public final RoundImageView image;

	protected AvatarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
							 ImageView ivAvatar, RoundImageView ivRoundAvatar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatar = ivAvatar;
		this.ivRoundAvatar = ivRoundAvatar;
		// container is ivAvatar and image is ivRoundAvatar, the same objects, so a change made
		// through one name shows through the other.
		this.container = ivAvatar;
		this.image = ivRoundAvatar;
	}


}
