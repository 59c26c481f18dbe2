/*
 * Shows the family found by an invitation code and lets the user join it. The FamilyRoomResult
 * under "anchor" and the code under "code" are read lazily from the fragment arguments on first
 * use. onBind fills the card from that family, and a tap on the join button sends the code and the
 * family's room id through BaseSocket.joinFamilyWithCode.
 */
package app.family;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.binding.ClickableCardBinding;
import app.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.live.model.FamilyRoomResult;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyJoinFragment extends BaseFragment<ClickableCardBinding>
        implements View.OnClickListener {

	/**
	 * Each value is read from the arguments once, on first access in onBind or onClick, and then
	 * reused.
	 */
	private final Lazy anchorLazy = LazyKt.lazy(new AnchorLoader());
	private final Lazy codeLazy = LazyKt.lazy(new CodeLoader());

	@Override
	public void onBind(ClickableCardBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        binding.titleText.setText(getAnchor().getFamilyName());
        binding.avatarView.setImageURI(Uri.parse(getAnchor().getPhoto()));
        binding.actionText.setText(getAnchor().getNickname());
	}

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setLayoutId(R.layout.eh);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Clicks on any view other than tv_join do nothing.
		if (id == R.id.tv_join) {
			BaseSocket.getInstance().joinFamilyWithCode(getCode(),
                    getAnchor().getRoomId() );
		}
	}

	private FamilyRoomResult getAnchor() {
		return (FamilyRoomResult)anchorLazy.getValue();
	}

	private String getCode() {
		return (String)codeLazy.getValue();
	}

	private final class AnchorLoader extends Lambda implements Function0 {

		AnchorLoader() {
			super(0);
		}

		@Override
		public final FamilyRoomResult invoke() {
			// requireArguments throws when no bundle was set, and checkNotNull throws when the key
			// is absent, so every caller must supply a FamilyRoomResult under "anchor".
			Parcelable parcelable = requireArguments().getParcelable("anchor");
			Intrinsics.checkNotNull(parcelable);
			return (FamilyRoomResult)parcelable;
		}
	}

	private final class CodeLoader extends Lambda implements Function0 {

		CodeLoader() {
			super(0);
		}

		@Override
		public final String invoke() {
			// Same contract as AnchorLoader: a missing "code" string throws instead of yielding
			// null.
			String str = requireArguments().getString("code");
			Intrinsics.checkNotNull(str);
			return str;
		}
	}
}
