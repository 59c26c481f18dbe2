/*
 * Holds eleven text views of a bound stats layout, each also under one second name that the
 * screens read; no variables or setters are declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding2 extends ViewDataBinding {

	public final TextView tvStat1;
	public final TextView tvStat2;
	public final TextView tvStat3;
	public final TextView tvStat4;
	public final TextView tvStat5;
	public final TextView tvStat6;
	public final TextView tvStat7;
	public final TextView tvStat8;
	public final TextView tvStat9;
	public final TextView tvStat10;
	public final TextView tvStat11;
	// the names the screens read these views under
	public final TextView rankAnchorSalaryText;
	public final TextView rankFamilySalaryText;
	public final TextView nicknameText;
	public final TextView userIdText;
	public final TextView coinText;
	public final TextView fixedSalaryText;
	public final TextView anchorSalaryText;
	public final TextView familySalaryText;
	public final TextView sumUserText;
	public final TextView sumFamilyText;
	public final TextView totalText;

	/**
	 * Takes the views as tvStat1 to tvStat11 in order; they share one type, so a caller that
	 * passes them out of order still compiles but shows values in the wrong views.
	 */
	protected StatsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
							TextView tvStat1, TextView tvStat2, TextView tvStat3, TextView tvStat4, TextView tvStat5, TextView tvStat6, TextView tvStat7, TextView tvStat8, TextView tvStat9, TextView tvStat10, TextView tvStat11) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvStat1 = tvStat1;
		this.tvStat2 = tvStat2;
		this.tvStat3 = tvStat3;
		this.tvStat4 = tvStat4;
		this.tvStat5 = tvStat5;
		this.tvStat6 = tvStat6;
		this.tvStat7 = tvStat7;
		this.tvStat8 = tvStat8;
		this.tvStat9 = tvStat9;
		this.tvStat10 = tvStat10;
		this.tvStat11 = tvStat11;
		// Each alias is the tvStat view in the same position, the same object: tvStat1 is
		// rankAnchorSalaryText, tvStat3 nicknameText, tvStat5 coinText and tvStat11 totalText.
		this.rankAnchorSalaryText = tvStat1;
		this.rankFamilySalaryText = tvStat2;
		this.nicknameText = tvStat3;
		this.userIdText = tvStat4;
		this.coinText = tvStat5;
		this.fixedSalaryText = tvStat6;
		this.anchorSalaryText = tvStat7;
		this.familySalaryText = tvStat8;
		this.sumUserText = tvStat9;
		this.sumFamilyText = tvStat10;
		this.totalText = tvStat11;
	}


}
