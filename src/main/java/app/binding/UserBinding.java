/*
 * Holds an avatar image and a name text view, each also under a second name: icon is ivAvatar and
 * countText is tvName, the same objects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class UserBinding extends ViewDataBinding {


	public final FrescoImageView ivAvatar;
	public final TextView tvName;
	// the names the screens read these views under
	public final FrescoImageView icon;
	public final TextView countText;

	protected UserBinding(Object _bindingComponent, View _root, int _localFieldCount,
						  FrescoImageView ivAvatar, TextView tvName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatar = ivAvatar;
		this.tvName = tvName;
		this.icon = ivAvatar;
		this.countText = tvName;
	}


}
