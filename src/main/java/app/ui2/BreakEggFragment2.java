/*
 * Plays an egg-breaking animation and then shows the outcome. The egg type from the arguments
 * picks which SVGA animation is downloaded and which glow image is shown. Once decoded, the
 * animation plays once with a sound, and its end, or a decode error, triggers onFinished.
 * onFinished reads the result held in a StateViewModel scoped to the hosting activity. It then
 * opens a lucky or failure child fragment, or a recharge prompt when the result code is -1.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.viewmodel.StateViewModel;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.binding.SvgaGiftBinding;
import app.live.model.EggResult;
import app.navigation.ImageLoader;
import app.util.BackgroundMusicPlayer;
import app.util.WebLauncher;
import app.widget.FrescoImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.fragment.BaseFragment;

import java.net.URL;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BreakEggFragment2 extends BaseFragment<SvgaGiftBinding> implements SVGACallback {
    /**
     * The constructor creates each delegate, but each is resolved only on first use, because the
     * arguments, the activity and the view model are not available until the fragment is attached.
     */
    private final Lazy eggType$delegate;

    private final Lazy svgaParser$delegate;

    private final Lazy viewModel$delegate;

    /**
     * Builds instances with the egg type stored under the "eggType" argument key, which getEggType
     * reads back. An instance created without arguments throws from requireArguments on that first
     * read.
     */
    public static final class BreakEggFragmentFactory {
        private BreakEggFragmentFactory() {
        }

        public BreakEggFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BreakEggFragment2 newInstance(int eggType) {
            BreakEggFragment2 fragment = new BreakEggFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("eggType", eggType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final BreakEggFragmentFactory FACTORY = new BreakEggFragmentFactory(null);

    public BreakEggFragment2() {
        final class SvgaParserInitializer extends Lambda<SVGAParser> implements Function0<SVGAParser> {
            SvgaParserInitializer() {
                super(0);
            }

            @Override
            public final SVGAParser invoke() {
                return new SVGAParser(BreakEggFragment2.this.requireActivity());
            }
        }
        this.svgaParser$delegate = LazyKt.lazy(new SvgaParserInitializer());
        final class EggTypeInitializer extends Lambda<Integer> implements Function0<Integer> {
            EggTypeInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // A missing key yields 0, which falls through to the copper egg below.
                return BreakEggFragment2.this.requireArguments().getInt("eggType");
            }
        }
        this.eggType$delegate = LazyKt.lazy(new EggTypeInitializer());
        // Scoped to the activity's store, extras and factory, so this StateViewModel is the same
        // instance other fragments of the activity see, and it survives this fragment being
        // dismissed.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StateViewModel.class), new ActivityStoreSupplier(this),
                new ActivityExtrasSupplier(null, this), new ActivityFactorySupplier(this));
    }

    private final SVGAParser getSvgaParser() {
        return (SVGAParser) this.svgaParser$delegate.getValue();
    }

    private final int getEggType() {
        return ((Number) this.eggType$delegate.getValue()).intValue();
    }

    private final StateViewModel getViewModel() {
        return (StateViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onBindView(final SvgaGiftBinding binding, Bundle savedInstanceState) {
        // Registering this fragment as the callback is what makes onFinished run when the
        // animation ends.
        binding.svgaImage.setCallback(this);
        // Type 1 maps to silver, 2 to gold and anything else to copper; for example, eggType 2
        // requests gold_egg.svga.
        String eggSvga = switch (getEggType()) {
            case 1 -> "silver_egg.svga";
            case 2 -> "gold_egg.svga";
            default -> "coppery_egg.svga";
        };
        loadSvga(binding, "http://oss.example/Client/svga/" + eggSvga);
        // Only silver and gold get a glow image; for copper the image view is left untouched.
        String lightLottie = switch (getEggType()) {
            case 1 -> "sliver_light.webp";
            case 2 -> "gold-light.webp";
            default -> null;
        };
        if (lightLottie != null) {
            FrescoImageView frescoImageView = binding.webpImage;
            ImageLoader.loadInto(frescoImageView, lightLottie);
        }
    }

    private final void loadSvga(final SvgaGiftBinding binding, String url) {
        try {
            // Decoding completes asynchronously, so either callback may arrive after the view has
            // been destroyed.
            getSvgaParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Skips playback if the view or activity went away during the download, so no
                    // sound or animation starts on a screen that is gone.
                    if (BreakEggFragment2.this.getView() == null || BreakEggFragment2.this.getActivity() == null) {
                        return;
                    }
                    BackgroundMusicPlayer.playRaw(BreakEggFragment2.this.getActivity(), R.raw.break_egg, null);
                    SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                    binding.svgaImage.setImageDrawable(drawable);
                    // A single loop, after which the registered callback is told that playback
                    // finished.
                    binding.svgaImage.setLoops(1);
                    binding.svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                    if (BreakEggFragment2.this.getView() == null) {
                        return;
                    }
                    // On a decode failure the result is shown straight away, without the
                    // animation.
                    BreakEggFragment2.this.onFinished();
                }
            }, null);
        } catch (Throwable throwable) {
            // new URL can throw the checked MalformedURLException; it is rethrown as is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindowLayout();
    }

    // Shows the break result once the egg animation has finished.
    @Override
    public void onFinished() {
        // Guards against the callback arriving after the fragment was detached.
        if (getActivity() == null) {
            return;
        }
        EggResult resultData = (EggResult) getViewModel().getValueData().getValue();
        // Nothing is shown if no result has been posted to the shared view model by this point.
        if (resultData == null) {
            return;
        }
        // -1 leads to the recharge prompt, 1 to the lucky fragment, and any other value, for
        // example 0 or 2, to the failure fragment.
        int ret = resultData.getRet();
        if (ret != -1) {

            if (ret == 1) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.as, -1);
                // Both results go into the fl_break_result container through the child manager, so
                // they are removed together with this fragment.
                transaction.add(R.id.fl_break_result, new LuckyFragment());
                transaction.commit();
                return;
            }

            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.as, -1);
            transaction.add(R.id.fl_break_result, new BreakEggFailFragment());
            transaction.commit();
            return;
        }

        // Not enough currency: offer recharging, then close this fragment.
        String str = getString(R.string.p9);
        // Built with a message and two button labels; the int for the clicked button reaches
        // DialogButtonHandler.
        ConfirmDialog dialog = ConfirmDialog.FACTORY.createWithButtons(str, R.string.p_, R.string.p8);
        final class DialogButtonHandler extends Lambda implements Function1 {
            DialogButtonHandler() {
                super(1);
            }

            public final void onDialogButton(int button) {
                // Only a button value of -1 opens the recharge page; every button then dismisses
                // this fragment.
                if (button == -1) {
                    Context requireContext = BreakEggFragment2.this.requireContext();
                    WebLauncher.openRecharge(requireContext);
                }
                BreakEggFragment2.this.dismiss();
            }

            @Override
            public Object invoke(Object obj) {
                onDialogButton(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }
        dialog.setOnClickListener(new DialogButtonHandler());
        // Not cancelable, so back presses and outside taps cannot close the dialog without running
        // the handler.
        dialog.setCancelable(false);
        FragmentManager fm = getChildFragmentManager();
        dialog.show(fm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.break_egg_df);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the break sound when the view goes away, including when the animation is cut
        // short.
        BackgroundMusicPlayer.stopAll();
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
