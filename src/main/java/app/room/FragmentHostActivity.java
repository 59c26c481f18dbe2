/*
 * Hosts a ChatFragment under a toolbar and draws edge to edge, leaving inset handling to a
 * TopInsetDecoration on the container. Intents that reach the already running activity are passed
 * on to that fragment.
 */
package app.room;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.recycler.inset.TopInsetDecoration;

import app.article.ChatFragment;

import ui.base.ToolbarActivity;

public final class FragmentHostActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            replaceFragment(new ChatFragment());
        }
        // Draw behind the system bars and handle the insets on the container
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // One decoration covers both system bar and keyboard insets. It is registered as the
        // insets listener and as the insets animation callback, so animated keyboard changes go
        // through the same object.
        TopInsetDecoration decoration = new TopInsetDecoration(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ViewCompat.setOnApplyWindowInsetsListener(getContainer(), decoration);
        ViewCompat.setWindowInsetsAnimationCallback(getContainer(), decoration);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The fragment is found by its class name as tag, so it is only found if it was added
        // under that tag; if there is no match, or the match is another type, the intent is
        // ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ChatFragment.class.getName());
        ChatFragment fragment2 = (fragment instanceof ChatFragment ? (ChatFragment) fragment : null);
        if (fragment2 == null) {
            return;
        }
        fragment2.onNewIntent(intent);
    }
}
