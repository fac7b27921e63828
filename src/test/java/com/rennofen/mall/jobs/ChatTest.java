/*
 * Drives a member's chat end to end: after sign-in it waits for the IM login, pushes incoming
 * messages into the IM with receiveMessage, and follows the Mine tab's message entry through the
 * message centre into TimChatActivity. The screens are checked with the base class's helpers,
 * while what was really sent is read back from the IM's own history through history(). The second
 * test reaches the platform service chat from the message centre's title bar instead of from a
 * received conversation.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.TUIKitConstants;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.tim.activity.TimChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages and chat on the Tencent IM stand-in: the message centre lists a conversation that
 * came in, the chat shows it and sends the member's answer.
 */
public class ChatTest extends ServiceJobsTest {

    @Test
    public void receivedMessageIsOpenedAndAnswered() throws Exception {
        signIn("13900009151");
        Activity main = mainAt(MainActivity.TAB_MINE);
        // The IM login ends some time after the app's sign-in; the messages created below and the
        // sender check at the end both need it done.
        waitFor("the IM sign-in", () -> V2TIMManager.getInstance().getLoginUser() != null);
        String me = V2TIMManager.getInstance().getLoginUser();

        // a shop's assistant writes to the member
        V2TIMMessage hello = V2TIMManager.getMessageManager().createTextMessage("您好，您的订单已发货");
        // The sender id given here is the same key that history() and the later messages use, so
        // all of them land in one conversation.
        V2TIMManager.getMessageManager().receiveMessage(hello, "shop-assistant-1", null);

        click(main.findViewById(R.id.my_msg));
        Activity center = next(main);
        shown(center, "您好，您的订单已发货");
        screenshot(center, "chat-message-center");
        clickRow(center, "您好，您的订单已发货");
        Activity chat = next(center);
        assertTrue(chat instanceof TimChatActivity);
        shown(chat, "您好，您的订单已发货");

        // blank text is not sent; the answer is, and the assistant has it
        type(chat, R.id.chat_input_text, "   ");
        click(chat.findViewById(R.id.chat_text_send_btn));
        // Only the received message is stored, so the whitespace-only text never reached the IM.
        assertEquals(1, history("shop-assistant-1").size());
        type(chat, R.id.chat_input_text, "好的，谢谢");
        click(chat.findViewById(R.id.chat_text_send_btn));
        shown(chat, "好的，谢谢");
        screenshot(chat, "chat-conversation");
        List<V2TIMMessage> both = history("shop-assistant-1");
        assertEquals(2, both.size());
        // Index 0 is the member's answer, so the assertion expects the history newest first.
        assertEquals("好的，谢谢", both.get(0).getTextElem().getText());
        assertEquals(me, both.get(0).getSender());

        // the assistant's next message shows in the open chat
        V2TIMMessage more = V2TIMManager.getMessageManager().createTextMessage("预计明天送达");
        V2TIMManager.getMessageManager().receiveMessage(more, "shop-assistant-1", null);
        shown(chat, "预计明天送达");

        // and a picture: once its thumbnail has come down, a tap opens that file in the picture viewer
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        V2TIMMessage photo = V2TIMManager.getMessageManager().createImageMessage(picture.getPath());
        V2TIMManager.getMessageManager().receiveMessage(photo, "shop-assistant-1", null);
        // The expected file name is the download directory string with the UUID of the image
        // list's entry at index 1 appended by plain concatenation.
        File downloaded = new File(TUIKitConstants.IMAGE_DOWNLOAD_DIR + photo.getImageElem().getImageList().get(1).getUUID());
        waitFor("the picture's download", downloaded::exists);
        settle(200);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View shownPicture = null;
        // Each row's message_img that is shown replaces the earlier pick, so the last shown
        // picture in the list, the one just received, is the one tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.message_img);
            shownPicture = v.isShown() ? v : shownPicture;
        }
        click(shownPicture);
        // The viewer's intent carries the picture paths under imgList; its first entry must be the
        // downloaded file.
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(downloaded.getPath(), viewer.getStringArrayListExtra("imgList").get(0));
    }

    @Test
    public void platformServiceChatIsOpenedFromTheMessageCentre() {
        signIn("13900009152");
        Activity main = mainAt(MainActivity.TAB_MINE);
        waitFor("the IM sign-in", () -> V2TIMManager.getInstance().getLoginUser() != null);
        click(main.findViewById(R.id.my_msg));
        Activity center = next(main);
        click(((CommonTitleBar) center.findViewById(R.id.titlebar)).getRightTextView());
        Activity chat = next(center);
        assertTrue(chat instanceof TimChatActivity);
        settle(500);
        type(chat, R.id.chat_input_text, "请问怎么退货");
        click(chat.findViewById(R.id.chat_text_send_btn));
        shown(chat, "请问怎么退货");
        screenshot(chat, "chat-platform-service");
    }

    /**
     * Reads at most 20 messages of the one-to-one conversation with user, from the latest since no
     * last message is passed, into got when the callback succeeds; an error leaves it empty. The
     * list is returned after settle(100), so a callback that has not run by then also yields an
     * empty list.
     */
    private static List<V2TIMMessage> history(String user) {
        final List<V2TIMMessage> got = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(user, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                got.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        settle(100);
        return got;
    }
}
