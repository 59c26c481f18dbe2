/*
 * Shows a full-width dialog that plays a mount's SVGA animation once and slides in an info panel
 * for it. newInstance stores the ProfileDisplay under "mount". onCreate sets the layout.
 * onBindingCreated reads the mount back, builds the parser, registers this dialog as the player
 * callback and starts the download. After decoding, the animation plays one loop and the panel
 * appears. The player's finish callback or a decode error dismisses the dialog, and onDestroyView
 * stops and clears the animation.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import app.binding.GiftAnimBinding;
import app.gallery.CutoutCompat;
import app.live.model.ProfileDisplay;
import jx.lv.gt.R;
import app.util.DeviceUtils2;
import app.util.StatusBarUtils;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MountDialog
extends BaseFragment<GiftAnimBinding>
implements SVGACallback {
    /**
     * Set from the arguments in onBindingCreated and cleared in onFinished; showMountView does
     * nothing while it is null.
     */
    private ProfileDisplay mount;
    /**
     * Created in onBindingCreated, so playSvga must not run before that point.
     */
    private SVGAParser svgaParser;
    public static final Companion Companion = new Companion(null);

    private final void playSvga(GiftAnimBinding $this$playSvga) {
        try {
            String animUrl;
            ProfileDisplay profileDisplay = this.mount;
            // A missing mount or SVGA address becomes an empty string, which the URL constructor
            // rejects. The MalformedURLException is caught below and only printed, so no animation
            // starts and neither parse callback runs.
            if (profileDisplay == null || (animUrl = profileDisplay.getSvga()) == null) {
                animUrl = "";
            }
            SVGAParser sVGAParser = this.svgaParser;
            if (sVGAParser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSVGAParser");
                sVGAParser = null;
            }
            URL animUrl2 = new URL(animUrl);
            final GiftAnimBinding giftAnimBinding = $this$playSvga;
            // Decoding is asynchronous. Both callbacks check getActivity, so a dialog that is
            // already detached neither touches its views nor dismisses itself.
            sVGAParser.decodeFromURL(animUrl2, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                    if (MountDialog.this.getActivity() == null) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                    giftAnimBinding.giftAnim.setImageDrawable(drawable);
                    // With a single loop, the player calls onFinished when playback ends, and
                    // onFinished dismisses the dialog.
                    giftAnimBinding.giftAnim.setLoops(1);
                    giftAnimBinding.giftAnim.startAnimation();
                    // The info panel starts together with the animation, not after it.
                    MountDialog.this.showMountView(giftAnimBinding);
                }

                @Override
                public void onError() {
                    if (MountDialog.this.getActivity() == null) {
                        return;
                    }
                    MountDialog.this.onFinished();
                }
            }, null);
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private final void stopAnimation() {
        GiftAnimBinding $this$stopAnimation$iv = (GiftAnimBinding)this.requireBinding();
        $this$stopAnimation$iv.giftAnim.stopAnimation();
        GiftAnimBinding giftAnimBinding = $this$stopAnimation$iv;
        giftAnimBinding.giftAnim.clearAnimation();
    }

    public static final MountDialog newInstance(ProfileDisplay mount) {
        return Companion.newInstance(mount);
    }

    @Override
    public void onBindingCreated(GiftAnimBinding $this$onBindingCreated, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
        Bundle arguments = this.getArguments();
        // Reads the mount written by Companion.newInstance. Without arguments it stays null, and
        // playSvga falls back to an empty URL.
        this.mount = (ProfileDisplay) (arguments != null ? arguments.getSerializable("mount") : null);
        this.svgaParser = new SVGAParser(this.requireContext());
        // Registers this dialog for the player's onFinished and onStep callbacks, which is what
        // ends the dialog after playback.
        $this$onBindingCreated.giftAnim.setCallback(this);
        this.playSvga($this$onBindingCreated);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is applied in onStart, once the dialog window exists.
        this.setFullWidth();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog2 = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog2, "super.onCreateDialog(savedInstanceState)");
        Window window2 = dialog2.getWindow();
        if (window2 != null) {
            // Makes the status bar transparent. On API 28 and above it also sets the cutout mode
            // through CutoutCompat, and the changed attributes only take effect once they are
            // written back with setAttributes.
            StatusBarUtils.setTransparentStatusBar(window2);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams layoutParams = window2.getAttributes();
                CutoutCompat.setCutoutMode(layoutParams, 1);
                window2.setAttributes(layoutParams);
            }
        }
        return dialog2;
    }

    @Override
    public void onFinished() {
        // Clearing the mount makes any later showMountView call a no-op.
        this.mount = null;
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayoutId(R.layout.gb);
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and clears playback so the SVGA view does not keep animating once its view is
        // destroyed.
        this.stopAnimation();
    }

    public final void showMountView(GiftAnimBinding $this$showMountView) {
        Intrinsics.checkNotNullParameter($this$showMountView, "<this>");
        ProfileDisplay profileDisplay = this.mount;
        if (profileDisplay != null) {
            GiftAnimBinding eventOn = $this$showMountView;
            eventOn.giftInfo.bind(profileDisplay);
            eventOn.giftInfo.setVisibility(View.VISIBLE);
            // Slides the panel in from the right: translationX runs from 200 dp, converted by
            // DeviceUtils2.dpToPx, down to 0 over 200 ms.
            ObjectAnimator panelAppear = ObjectAnimator.ofFloat(eventOn.giftInfo, "translationX", new float[]{DeviceUtils2.dpToPx(200.0f), 0.0f});
            panelAppear.setDuration(200L);
            panelAppear.start();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Rejects a null mount, then stores it as a Serializable argument under "mount", the key
         * onBindingCreated reads. Arguments survive fragment recreation.
         */
        public final MountDialog newInstance(ProfileDisplay mount) {
            Intrinsics.checkNotNullParameter(mount, "mount");
            MountDialog mountDialog = new MountDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("mount", mount);
            MountDialog mountDialog2 = mountDialog;
            mountDialog2.setArguments(bundle2);
            return mountDialog2;
        }

        private Companion() {
        }
    }
}
