package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * One creation, at the path in the "imgPath" extra: shown, shared, or deleted after a confirm.
 */
public class PreviewActivity extends Activity {

    /** Path of the shown creation; the delete confirmation deletes this file. */
    public static String imagePath;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        imagePath = getIntent().getStringExtra("imgPath");
        ((ImageView) findViewById(R.id.imgPreview)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btnShare).setOnClickListener(new PreviewShareClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new PreviewDeleteClickListener(this));

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_unit_id))
                .forUnifiedNativeAd(new PreviewNativeAdLoadedListener(this))
                .withAdListener(new PreviewAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Sends the picture to an app the user picks. */
    void btn_share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /** Asks before deleting: yes deletes and closes the screen, no keeps the picture. */
    void btn_delete() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new PreviewDeleteConfirmListener(this, dialog));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AdHostActivity.populate(ad, adView, new PreviewVideoLifecycleCallbacks(this));
    }
}
