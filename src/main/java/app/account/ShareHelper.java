/*
 * Offers static share actions that hand text to other apps through intents (LINE via a URL, SMS,
 * and email) and builds share links for sale pages. Instances act as a ShareOption that supplies a
 * label, an icon and a position. The static helpers need only an Activity to start their intents.
 */
package app.account;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * For custom share view helper.
 */
public
class ShareHelper
        implements ShareOption {

    public Context context;

    public ShareHelper() {
    }

    public ShareHelper(FragmentActivity context) {
        this.context = context;
    }


    @Override
    public
    String getLabel() {
        return "\u767b\u5165/\u8a3b\u518a";
    }


    @Override
    public
    int getIconResId() {
        return R.drawable.share_share_img;
    }

    @Override
    public
    int getPosition() {
        return 0;
    }


    public
    static void shareToLine(Activity activity, String text) {
        String encodedText = text;
        // If encoding fails, the unencoded text is used as it is.
        try {
            // URLEncoder form-encodes, so spaces become "+"; the result is appended directly to
            // the share URL resource.
            encodedText = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        String shareUrl = activity.getString(R.string.share_line_share_url) + encodedText;

        Uri uri = Uri.parse(shareUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }

    @TargetApi(19)
    public static
    void shareBySms(Activity activity, String text) {
        // From KitKat on, the send intent is pinned to the default SMS app when one is reported
        // and is otherwise left open to any handler. Earlier versions use the older mms-sms type
        // with an sms_body extra.
        boolean isKitkatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitkatOrLater) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            if (defaultSmsPackageName != null) {
                sendIntent.setPackage(defaultSmsPackageName);
            }

            activity.startActivity(sendIntent);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("sms_body", text);
            activity.startActivity(intent);
        }


    }

    public static
    void shareByEmail(Activity activity, String shareTitle, String shareBody, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An empty recipient array leaves the To field blank.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[0]);

        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // The rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public
    static String buildShareUrl(String refSource, int refId) {
        if (ConfigKeys.hasEntryThirteen() && !ConfigKeys.getEntryFourteen().isEmpty()) {
            return String.format("http://" + ConfigKeys.getEntryFourteen() + "/ref/1388/%s/%d", refSource, refId);
        } else {
            return String.format("http://" + DomainConfig.getDomain() + "/ref/1388/%s/%d", refSource, refId);
        }
    }
}
