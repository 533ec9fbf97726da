/*
 * Exercises the profile edit screen opened from a logged-in owner tab. Fields and sex are filled,
 * rank and address are chosen on wheel popups, and changes are saved through the top bar or the
 * back-press confirm dialog. Each save is then checked against the server's copy of the user. Each
 * test logs in with its own phone number so the server holds a separate user. Refused input is
 * checked by the toast shown on save and by the screen staying open. The photo test feeds gallery
 * and crop results back through Robolectric's activity shadows and compares the uploaded bytes
 * with the file the app keeps on external storage.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvemex.yuedao.MainActivity;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.widget.wheel.WheelView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OwnerEditTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savesTwoProfilesThatTheServerReturns() throws Exception {
        MainActivity main = LoggedIn.ownerTab(server, "13600136000");
        OwnerEditActivity edit = open(main);
        // Fills every text field and the sex before picking. A second open below shows what was
        // saved.
        fill(edit, "小明", "王小明", R.id.rb_owneredit_nan, "11010519491231002X");
        // With no items given, the rank wheel is confirmed at its starting item. Turning it to
        // index 10 then yields the rank asserted next.
        assertEquals("十级", pick(edit, R.id.rl_Duanwei));
        assertEquals("一段", pick(edit, R.id.rl_Duanwei, 10));
        // Address takes two indexes, province then city, which pick applies to the id_province and
        // id_city wheels in that order.
        assertEquals("广东省 - 深圳市", pick(edit, R.id.al_adress, 2, 1));
        Screens.click(edit.findViewById(R.id.topbar), "保存");
        Wait.until(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertUser(LoggedIn.serverUser(), "小明", "王小明", "男", "11010519491231002X", "一段", "广东省 - 深圳市");
        // The main screen's owner tab shows the new nickname without being reopened.
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_owner_name)).getText().toString());

        edit = open(main);
        // The second open starts from the saved values, as the name field shows.
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        fill(edit, "小红", "Lily", R.id.rb_owneredit_nv, "330102198512120040");
        assertEquals("三段", pick(edit, R.id.rl_Duanwei, 12));
        assertEquals("北京市", pick(edit, R.id.al_adress, 0, 0));
        // Pressing back with edits asks for confirmation. Confirming saves, as the server copy
        // checked below proves.
        edit.onBackPressed();
        Screens.click(Screens.dialog(), "确定");
        Wait.until(edit::isFinishing);
        assertUser(LoggedIn.serverUser(), "小红", "Lily", "女", "330102198512120040", "三段", "北京市");
        assertEquals("小红", ((TextView) main.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void refusesAnEmptyNicknameABadNameOrABadIdCard() throws Exception {
        OwnerEditActivity edit = open(LoggedIn.ownerTab(server, "13600136001"));
        // A nickname of a single space is refused as empty.
        fill(edit, " ", "", R.id.rb_owneredit_nan, "");
        refused(edit, "昵称不能为空");
        // A digit in the name is refused.
        fill(edit, "小明", "王2", R.id.rb_owneredit_nan, "");
        refused(edit, "名称只能是汉字或字母");
        // An 18-character card number is still refused here, so the check goes beyond length.
        fill(edit, "小明", "", R.id.rb_owneredit_nan, "110105194912310021");
        refused(edit, "身份证格式不正确");
        // The server still holds the new user's starting nickname, so no refused save reached it.
        assertEquals("用户6001", LoggedIn.serverUser().getString("nickName"));
    }

    @Test
    public void uploadsTheGalleryImageAndSavesItsKeyAsThePhoto() throws Exception {
        OwnerEditActivity edit = open(LoggedIn.ownerTab(server, "13600136002"));
        edit.findViewById(R.id.ar_owner_coach).performClick();
        // The photo row's popup offers a gallery choice, which starts a pick activity for a
        // result.
        Screens.click(latestPopup(), "从相册选择");
        IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returns the picked image URI as the gallery would. The screen answers by starting a crop
        // on that same URI.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // The crop result carries the bitmap in the data extra. Handling it shows a dialog that
        // must close before saving.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        Screens.click(edit.findViewById(R.id.topbar), "保存");
        Wait.until(edit::isFinishing);
        // The saved photo is a media URL. Stripping its prefix gives the key under which the
        // server fake stored the upload.
        String photo = LoggedIn.serverUser().getString("photo");
        assertTrue(photo, photo.startsWith("http://media.example/"));
        byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "userphoto.png").toPath());
        // The uploaded bytes must equal the userphoto.png the app wrote to external storage.
        assertArrayEquals(saved, server.server.uploaded(photo.substring("http://media.example/".length())));
    }

    private static OwnerEditActivity open(MainActivity main) {
        main.findViewById(R.id.item_owner_edit).performClick();
        OwnerEditActivity edit = Screens.follow(main);
        // Idling lets the new screen load its values before the test reads or overwrites the
        // fields.
        idle();
        return edit;
    }

    private static void fill(OwnerEditActivity edit, String nickname, String name, int sex, String idCard) {
        ((EditText) edit.findViewById(R.id.et_mname)).setText(nickname);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((RadioGroup) edit.findViewById(R.id.rg_owneredit_sex)).check(sex);
        ((EditText) edit.findViewById(R.id.et_idnum)).setText(idCard);
    }

    /**
     * Opens the row's wheel popup, turns its wheels to the items and confirms; returns the row's text.
     */
    private static String pick(OwnerEditActivity edit, int row, int... items) {
        edit.findViewById(row).performClick();
        idle();
        View popup = latestPopup();
        // Item i turns the i-th wheel, so at most two items may be given. With none, the wheels
        // are confirmed where they start.
        int[] wheels = {R.id.id_province, R.id.id_city};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) popup.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        Screens.click(popup, "确定");
        // Rank writes its text to et_rank; any other row is read from et_address.
        TextView shown = (TextView) edit.findViewById(row == R.id.rl_Duanwei ? R.id.et_rank : R.id.et_address);
        return shown.getText().toString();
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if no popup is showing, rather than clicking inside a stale one.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void refused(OwnerEditActivity edit, String toast) {
        Screens.click(edit.findViewById(R.id.topbar), "保存");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // After idling, the screen must still be open, so the refusal didn't close it later.
        idle();
        assertFalse(edit.isFinishing());
    }

    private static void assertUser(JSONObject user, String nickname, String name, String sex, String idCard,
                                   String rank, String address) throws Exception {
        assertEquals(nickname, user.getString("nickName"));
        assertEquals(name, user.getString("name"));
        assertEquals(sex, user.getString("sex"));
        assertEquals(idCard, user.getString("cardId"));
        assertEquals(rank, user.getString("dan"));
        assertEquals(address, user.getString("address"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
