/*
 * Two separate share paths: text through Android's chooser titled with the app name, and an image
 * sent as a WeChat message through the app's shared WeChat API.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares the invite code through the system share sheet, and a picture to a WeChat chat; the
 * WeChat reply comes back under the transaction tag.
 */
public class ShareUtils {

    public static void share(Activity activity, String inviteCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, inviteCode);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static boolean share(String tag, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Thumbnail width is 120 px and height keeps the aspect: a 600 x 900 bitmap gives 120 *
        // 900 / 600 = 180.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = tag;
        req.message = message;
        // WXSceneSession targets a single chat rather than Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // True only means WeChat accepted the request; the share's outcome arrives later, matched
        // by the transaction tag.
        return App.getWxApi().sendReq(req);
    }
}
