/*
 * Holds an avatar image and two text views, each also under a second name the screens read; no
 * variables or setters are declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class UserInfoBinding2 extends ViewDataBinding {

	public final FrescoImageView ivAvatar;
	public final TextView tvName;
	public final TextView tvId;
	// the names the screens read these views under
	public final FrescoImageView goodsImage;
	public final TextView goodsNumText;
	public final TextView nickNameText;

	protected UserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
							   FrescoImageView ivAvatar, TextView tvName, TextView tvId) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatar = ivAvatar;
		this.tvName = tvName;
		this.tvId = tvId;
		// goodsImage is ivAvatar, goodsNumText is tvId and nickNameText is tvName, the same
		// objects.
		this.goodsImage = ivAvatar;
		this.goodsNumText = tvId;
		this.nickNameText = tvName;
	}


}
