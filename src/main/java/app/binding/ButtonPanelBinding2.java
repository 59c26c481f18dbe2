/*
 * Holds seven views of a bound button-panel layout and exposes five of them again under the names
 * the screens read; btnLeft and btnRight keep a single name. No variables or setters are declared.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

	public final DateBadgeView dateBadge;
	public final Button btnLeft;
	public final Button btnRight;
	public final FrescoImageView ivIcon;
	public final TextView tvTitle;
	public final TextView tvDesc;
	public final LevelTextView levelText;
	// the names the screens read these views under
	public final FrescoImageView avatarView;
	public final TextView nameText;
	public final DateBadgeView genderView;
	public final LevelTextView levelView;
	public final TextView idText;

	protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
								  DateBadgeView dateBadge, Button btnLeft, Button btnRight, FrescoImageView ivIcon, TextView tvTitle, TextView tvDesc, LevelTextView levelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dateBadge = dateBadge;
		this.btnLeft = btnLeft;
		this.btnRight = btnRight;
		this.ivIcon = ivIcon;
		this.tvTitle = tvTitle;
		this.tvDesc = tvDesc;
		this.levelText = levelText;
		// Each alias is its source view, not a copy: avatarView is ivIcon, nameText is tvTitle,
		// genderView is dateBadge, levelView is levelText and idText is tvDesc.
		this.avatarView = ivIcon;
		this.nameText = tvTitle;
		this.genderView = dateBadge;
		this.levelView = levelText;
		this.idText = tvDesc;
	}


}
