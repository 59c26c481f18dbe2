/*
 * Updates a video control binding from VOD player events. Progress events refresh the seek bar and
 * time labels, and one event shows the loading cover. Two events hide the controls and the cover,
 * and all other events are ignored. VideoDialog installs it for its player.
 */
package app.ui2;

import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import app.navigation.ImageLoader;

import vb.TimeFormatter;

import app.binding.VideoControlBinding;

final class PlayerListener implements ITXVodPlayListener {

    final VideoControlBinding binding;

    PlayerListener(VideoControlBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // 2004 and 2014 fall through to the hide branch at the end, 2005 updates progress, 2007
        // shows the loading image, and anything else returns.
        if (event != 2004) {
            if (event != 2005) {
                if (event == 2007) {
                    ImageLoader.load(binding.coverView, "loading.webp");
                    // 0 is View.VISIBLE, so the loading cover shows while playback waits.
                    binding.coverView.setVisibility(0);
                    return;
                } else if (event != 2014) {
                    return;
                }
            } else {
                // All three values are in milliseconds, and the seek bar uses that scale directly;
                // the labels divide by 1000 to get whole seconds, so 65400 ms shows 65 seconds.
                int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = param.getInt("EVT_PLAY_DURATION_MS");
                binding.progressBar.setMax(duration);
                binding.progressBar.setProgress(progress);
                binding.progressBar.setSecondaryProgress(playable);
                binding.currentTimeText.setText(TimeFormatter.format(progress / 1000, false));
                binding.totalTimeText.setText(TimeFormatter.format(duration / 1000, false));
                return;
            }
        }
        binding.controlLayout.setVisibility(8);
        // The loading image is cleared before the cover is hidden (8 is View.GONE).
        ImageLoader.clear(binding.coverView);
        binding.coverView.setVisibility(8);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle param) {
    }
}
