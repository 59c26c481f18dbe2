/*
 * Screen for a bag item identified by goodsId, driven entirely by onClick. One button reveals an
 * input group, confirm looks up the typed user id and shows that user's name and avatar, and send
 * posts a form to /BagInfo/SendBagGoods, then closes on success. Another button hands the id to
 * SelectListViewModel.applySelection. progressDialog is a lazily created loading dialog, shown
 * when a request is subscribed and dismissed when it ends. goodsId must be in the arguments, which
 * newInstance puts there.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.api.FansApi;

import app.binding.DialogActionBaseBinding;

import dialog.BaseDialogFragment;
import app.fragment.BaseFragment;

import app.http.RxHttp;

import app.live.model.UserDetail;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Observable;

import app.util.ToastUtils;

import app.viewmodel.SelectListViewModel;

public final class SendGoodsDialog extends BaseFragment<DialogActionBaseBinding> implements View.OnClickListener {
	
	/**
	 * newInstance is the way to create this screen with goodsId already stored in its arguments.
	 */
	public static final class Companion {
		/**
		 * The DefaultConstructorMarker argument only selects this constructor; it is ignored and
		 * the private constructor runs.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final SendGoodsDialog newInstance(int goodsId) {
			SendGoodsDialog dialog = new SendGoodsDialog();
			Bundle arg = new Bundle();
			// This key must match the one read by the goodsId lazy in the constructor.
			arg.putInt("goodsId", goodsId);
			dialog.setArguments(arg);
			return dialog;
		}
		
		private Companion() {
		}
	}

	public static final Companion Companion = new Companion(null);
	/**
	 * Shared by the send and to-oneself paths. It is created on first need and then reused, so at
	 * most one LoadingDialog instance exists per screen.
	 */
	private LoadingDialog progressDialog;

	/**
	 * The first call reads the value from the arguments Bundle; later calls reuse the cached
	 * Integer.
	 */
	private int getGoodsId() {
		return (Integer) this.goodsId.getValue();
	}

	/**
	 * The first access builds the view model through the providers set up in the constructor;
	 * later accesses return the same instance.
	 */
	private SelectListViewModel getViewModel() {
		return (SelectListViewModel) this.viewModel.getValue();
	}

	/**
	 * Looks up the user whose numeric id is typed into inputField. Input shorter than six
	 * characters is rejected with a toast and sends no request; for example, "12345" stops here,
	 * while "123456" is parsed to 123456 and queried.
	 */
	private void queryUserInfo( ) {
		String s = ((DialogActionBaseBinding) this.getBinding()).inputField.getText().toString();
		if (s.length() < 6) {
			ToastUtils.showShortResource(R.string.nb);
			return;
		}
		// lifeOnMain uses this fragment as the subscription's scope and delivers results on the
		// main thread, where the views below are updated.
		ObservableLife scope = KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.getUserDetail(Long.parseLong(s)), this);
		final class onUserInfo extends Lambda implements Function1 {
			onUserInfo() {
				super(1);
			}

			/**
			 * On success the panel switches to a confirmation state. It shows the found user's
			 * name and a 55 dp square avatar, hides the subtitle and groups A and B (8 is
			 * View.GONE), and shows group C.
			 */
			public final void showUser(UserDetail user) {
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).titleText.setText(user.getUserBase().getAnchorName());
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).avatar.setImageSquareDp(user.getUserBase().getSmallPic(), 55);
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).subtitleText.setVisibility(8);
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).groupA.setVisibility(8);
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).groupB.setVisibility(8);
				((DialogActionBaseBinding) SendGoodsDialog.this.getBinding()).groupC.setVisibility(View.VISIBLE);
			}

			@Override
			public Object invoke(Object value) {
				showUser((UserDetail) value);
				return Unit.INSTANCE;
			}
		}
		Function1 onUser = new onUserInfo();
		// The lambdas adapt the Kotlin Function1 callbacks to RxJava consumers; lookup errors go
		// to ThrowableReporter, which passes them to ErrorHandler.
		io.reactivex.rxjava3.functions.Consumer scope1 = o -> invokeOnUserInfo(onUser, o);
		Function1 blobs = ThrowableReporter.INSTANCE;
		scope.subscribe(( scope1), ( l ->
		   invokeOnUserInfoError(blobs, l)
		   ));
	}

	@Override
	public void onViewBound(DialogActionBaseBinding binding, Bundle bundle) {
		// Registers this fragment as the click listener of the bound layout, so every button press
		// arrives in onClick.
		binding.setClickListener(this);
	}

    @Override
    public void onClick(View v) {
	    Intrinsics.checkNotNullParameter(v, "v");
	    // Dispatches on the view id; any id not listed falls to default and is ignored.
	    switch (v.getId()) {
	    case R.id.bt_cancel_send:
	    case R.id.iv_close:
		this.dismiss();
		break;
	    case R.id.bt_confirm:
			this.queryUserInfo();
		break;
	    case R.id.bt_send: {
		// Posts the goods id, the current user's idx and the raw input text as the target id. The
		// text is sent as typed and does not depend on an earlier confirm lookup.
		Observable request =
			RxHttp.Companion.postForm("/BagInfo/SendBagGoods")
				.add("id", this.getGoodsId())
				.add("useridx", UserInfoHolder.get().getIdx())
				.add("touseridx", ((DialogActionBaseBinding) this.getBinding()).inputField.getText().toString())
				.toObservable(String.class)
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
				
		final class onSend extends Lambda implements Function1 {
			onSend() {
				super(1);
			}

			@Override
			public Object invoke(Object value) {
				this.invoke((io.reactivex.rxjava3.disposables.Disposable) value);
				return Unit.INSTANCE;
			}

			/**
			 * Runs on subscribe: creates the loading dialog once and shows it in this fragment's
			 * child fragment manager.
			 */
			public final void invoke(io.reactivex.rxjava3.disposables.Disposable disposable) {
				if (SendGoodsDialog.this.progressDialog == null) {
					SendGoodsDialog.this.progressDialog = new LoadingDialog();
				}

				if (SendGoodsDialog.this.progressDialog != null) {
					SendGoodsDialog.this.progressDialog.show(SendGoodsDialog.this.getChildFragmentManager());
				}
			}
		}

		Function1 onSendSubscribe = new onSend();
		SendGoodsDialog owner = this;
		request = request.doOnSubscribe(o -> invokeOnSend(onSendSubscribe, o));

		// doFinally closes the loading dialog on success, error or disposal alike.
		request = request.doFinally(() -> dismissOnSendFinish(owner));
		Intrinsics.checkNotNullExpressionValue(
			request,
			"override fun onClick(v: \u2026        }\n        }\n    }");
		// life binds the subscription to this fragment's lifecycle before the success and error
		// callbacks are attached.
		ObservableLife lifeRequest = KotlinExtensionKt.life(request, this);
		final class onSendSuccess extends Lambda implements Function1 {
			onSendSuccess() {
				super(1);
			}

			@Override
			public Object invoke(Object value) {
				this.invoke((String) value);
				return Unit.INSTANCE;
			}

			/**
			 * Success shows the R.string.zo toast and closes this screen; the response string
			 * itself is not read.
			 */
			public final void invoke(String result) {
				ToastUtils.showShortResource(R.string.zo);
				SendGoodsDialog.this.dismiss();
			}
		}
		Function1 onSuccess = new onSendSuccess();
		io.reactivex.rxjava3.functions.Consumer successConsumer = o -> invokeOnSendSuccess(onSuccess, o);
		Function1 errorReporter = ErrorReporter.INSTANCE;
		// Send failures go to ErrorReporter, which wraps them in an ErrorHandler.
		lifeRequest.subscribe(successConsumer, o -> invokeOnSendError(errorReporter, o));
		
		break;
	    }
	    case R.id.bt_to_oneself: {
			// Calls applySelection with 1 and the goods id, plus one callback that shows the
			// shared loading dialog and another that dismisses it.
			SelectListViewModel listViewModel = this.getViewModel();
			int id = this.getGoodsId();
			final class calcSelectOneself extends Lambda implements Function1 {
				calcSelectOneself() {
					super(1);
				}

				@Override
				public Object invoke(Object value) {
					this.invoke((io.reactivex.rxjava3.disposables.Disposable) value);
					return Unit.INSTANCE;
				}

				public final void invoke(io.reactivex.rxjava3.disposables.Disposable disposable) {
					if (SendGoodsDialog.this.progressDialog == null) {
						SendGoodsDialog.this.progressDialog = new LoadingDialog();
					}

					BaseDialogFragment dialog = SendGoodsDialog.this.progressDialog;
					if (dialog != null) {
						dialog.show(SendGoodsDialog.this.getChildFragmentManager());
					}
				}

			}

			Function1 onSelfSubscribe = new calcSelectOneself();
			SendGoodsDialog owner = this;
			listViewModel.applySelection(
				1,
				id,
				o -> invokeOnPick(onSelfSubscribe, o),
				() -> dismissDialog(owner));
	    	// Closes this screen as soon as applySelection returns, without waiting for its
	    	// callbacks.
	    	this.dismiss();
		break;
	    }
	    // Reveals the input step: the subtitle is set to R.string.nd, group A is hidden and group
	    // B is shown.
	    case R.id.bt_to_other:
		((DialogActionBaseBinding) this.getBinding())
		    .subtitleText.setText(R.string.nd);
		((DialogActionBaseBinding) this.getBinding())
		    .groupA.setVisibility(View.GONE);
		((DialogActionBaseBinding) this.getBinding())
		    .groupB.setVisibility(View.VISIBLE);
		break;
	    default:
		break;
	    }
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout id is set during onCreate, which the fragment lifecycle runs before any view
		// is created.
		this.setLayoutId(R.layout.beauty_use_df);
	}

  /**
   * This and the other static bridges below pass a callback value on to a Kotlin Function1; the
   * null check throws if the function itself is null.
   */
  static private void invokeOnUserInfoError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

	/**
	 * Error bridge for the send request, paired with ErrorReporter.
	 */
	static private void invokeOnSendError(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter( function, "$tmp0");
    ((Function1)function).invoke(value);
	}

  /**
   * Final callback passed to applySelection; it does nothing if no loading dialog was ever
   * created.
   */
  static private void dismissDialog(SendGoodsDialog owner) {
	  BaseDialogFragment dialog = owner.progressDialog;
	  if (dialog != null) {
		  dialog.dismiss();
	  }
  }
  /**
   * Forwards the first applySelection callback value, cast to a Disposable inside
   * calcSelectOneself, to that callback.
   */
  static private void invokeOnPick(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    ((Function1)function).invoke(value);
	  }

  /**
   * Success bridge for the send request, passing the response string to onSendSuccess.
   */
  static private void invokeOnSendSuccess(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }

	/**
	 * Both are built in the constructor but resolved only on first use, when the fragment already
	 * has a parent and arguments.
	 */
	private final Lazy viewModel;
	private final Lazy goodsId;

	/**
	 * Only builds the two lazies; neither the parent fragment nor the arguments are touched until
	 * first access.
	 */
	public SendGoodsDialog() {
		final class OwnerGetter extends Lambda implements Function0 {
			@Override
			public final ViewModelStoreOwner invoke() {
				// requireParentFragment throws IllegalStateException when this fragment has no
				// parent fragment, so the screen must be added inside another fragment before the
				// view model is used.
				Fragment owner = requireParentFragment();
				Intrinsics.checkNotNullExpressionValue(owner, "requireParentFragment()");
				return owner;
			}

			OwnerGetter() {
				super(0);
			}
		}

		// 从 parent fragment 获取 viewmodel
		OwnerGetter ownerProducer = new OwnerGetter();
		// LazyThreadSafetyMode.NONE resolves the owner once with no locking, so the first read
		// must happen on a single thread. The store, extras and factory providers all share this
		// one Lazy and therefore see the same owner.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
		Function0 store = (Function0) (new LazyStoreProvider(owner));
		Function0 extras = (Function0) (new LazyExtrasProvider(
				(Function0) null, owner));
		Function0 factory = (Function0) (new FactoryProvider(this, owner));
		// createViewModelLazy combines the store, extras and factory producers; the
		// SelectListViewModel is created or fetched on the first getValue.
		this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectListViewModel.class), store, extras, factory);
		final class getGoodsId extends Lambda implements Function0 {
			@Override
			public final Integer invoke() {
				// getInt returns 0 when the key is absent, and requireArguments throws
				// IllegalStateException when there are no arguments at all.
				return requireArguments().getInt("goodsId");
			}

			public getGoodsId() {
				super(0);
			}
		}

		// Uses the default synchronized Lazy, unlike the owner lazy above.
		this.goodsId = LazyKt.lazy(new getGoodsId());
	}

	/**
	 * doFinally target of the send request; it does nothing if no loading dialog exists.
	 */
	static private void dismissOnSendFinish(SendGoodsDialog owner) {
		BaseDialogFragment dialog = owner.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

  /**
   * Passes the Disposable from doOnSubscribe on to the onSend callback.
   */
  static private void invokeOnSend(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }
    /**
     * Passes the user-detail result on to the onUserInfo callback.
     */
    static private void invokeOnUserInfo(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }
}
