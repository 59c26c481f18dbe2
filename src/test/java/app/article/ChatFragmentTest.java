/*
 * A Robolectric test of the private chat, with RoomSocket shadowed to record socket calls.
 * chatWithBob opens the message tab, delivers a message from Bob (200) to Ann (100), taps Bob's
 * row and builds the chat activity. It keeps the controller so the test can later finish that
 * activity. The test checks the shown message and the title, then that sending records one socket
 * call and clears the input. It also checks that the server's echo is appended after Bob's message
 * and that destroying the chat hides the tab's unread count.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.room.FragmentHostActivity;
import app.room.MainActivity;
import app.testing.PrivateMessages;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** The private chat: a conversation's messages, and a message sent to the other user over the socket. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class ChatFragmentTest {

    /**
     * These are static and shared by chatWithBob and the test, so the helper must run before
     * either is read.
     */
    static MainActivity main;
    static ActivityController<FragmentHostActivity> controller;

    /** Ann gets a message from Bob and opens the chat from the message tab. */
    static FragmentHostActivity chatWithBob() throws Exception {
        main = SocialTabs.open(R.id.cl_message);
        app.testing.FakeServer.await(() -> Screens.find(main.getSupportFragmentManager(), MessageFragment.class) != null);
        // The sender is 200 "Bob" and the receiver is 100 "Ann", so the conversation row is
        // labelled Bob.
        PrivateMessages.deliver(PrivateMessages.json(1, 1, 200L, "Bob", 100L, "Ann", "hello Ann"));
        RecyclerView conversations = Screens.find(main.getSupportFragmentManager(), MessageFragment.class).getBinding().scrollView;
        Screens.await(() -> conversations.getChildCount() == 2);
        Screens.tap(Screens.inRowWith(conversations, "Bob", View.NO_ID));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The controller is kept rather than just the activity, so the test can drive pause, stop
        // and destroy itself.
        controller = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void theChatShowsTheMessagesAndSendsOneToTheOtherUser() throws Exception {
        FragmentHostActivity chat = chatWithBob();
        ChatFragment fragment = Screens.find(chat.getSupportFragmentManager(), ChatFragment.class);
        RecyclerView messages = fragment.getBinding().recyclerView;
        Screens.await(() -> Screens.texts(messages).contains("hello Ann"));
        assertEquals("Bob", chat.getTitle().toString());

        fragment.getBinding().etInput.setText("hi Bob");
        Screens.tap(chat.findViewById(R.id.iv_send));
        // Exactly one call is recorded, naming Bob's id, nickname, photo URL and the typed text.
        assertEquals(List.of("sendMessage 200 Bob http://img.example/200.png hi Bob"), RoomSocket.calls());
        // The input is cleared right after sending.
        assertEquals("", fragment.getBinding().etInput.getText().toString());

        // The server hands the sent message back to its sender: it joins the chat.
        PrivateMessages.deliver(PrivateMessages.json(1, 1, 100L, "Ann", 200L, "Bob", "hi Bob"));
        Screens.await(() -> Screens.texts(messages).contains("hi Bob"));
        // Bob's earlier message comes before the echoed one, so new messages go after older ones.
        assertTrue(Screens.texts(messages).indexOf("hello Ann") < Screens.texts(messages).indexOf("hi Bob"));

        // Leaving the chat marks Bob's messages read: the tab's unread count goes.
        TextView unread = main.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // Going through pause, stop and destroy is what marks Bob's messages read and hides the
        // counter.
        controller.pause().stop().destroy();
        Screens.await(() -> unread.getVisibility() == View.GONE);
    }
}
