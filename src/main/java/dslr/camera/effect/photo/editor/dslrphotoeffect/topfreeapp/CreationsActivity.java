package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Opened by every save task after the picture is written; SharedState.currentBitmap holds the
 * saved picture. From here the user starts a new creation, goes on to all creations, or closes.
 */
public class CreationsActivity extends Activity {

    /** Facebook native ad; CreationsFacebookAdListener shows it only while it is still this instance. */
    com.facebook.ads.NativeAd facebookAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creations);
        ((ImageView) findViewById(R.id.imgCreation)).setImageBitmap(SharedState.currentBitmap);
        findViewById(R.id.btnStart).setOnClickListener(new CreationsStartClickListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new CreationsNextClickListener(this));
        findViewById(R.id.btnReset).setOnClickListener(new CreationsResetClickListener(this));

        facebookAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        facebookAd.setAdListener(new CreationsFacebookAdListener(this));
        facebookAd.loadAd();
    }

    /** A new creation: back to the tool home, closing the screens above it. */
    void start() {
        Intent intent = new Intent(this, PhotoEditor.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** On to all creations. */
    void next() {
        startActivity(new Intent(this, GalleryActivity.class));
        finish();
    }

    /** Clears the shown creation and closes the screen. */
    void reset() {
        SharedState.currentBitmap = null;
        finish();
    }

    void showFacebookAd(com.facebook.ads.NativeAd ad) {
        showAd(this, ad);
    }

    /** Puts the loaded ad's texts into the screen's native ad box and shows it (the gallery's too). */
    static void showAd(Activity host, com.facebook.ads.NativeAd ad) {
        ad.unregisterView();
        View container = host.findViewById(R.id.native_ad_container);
        TextView title = (TextView) host.findViewById(R.id.native_ad_title);
        Button action = (Button) host.findViewById(R.id.native_ad_call_to_action);
        title.setText(ad.getAdvertiserName());
        ((TextView) host.findViewById(R.id.native_ad_body)).setText(ad.getAdBodyText());
        action.setText(ad.getAdCallToAction());
        action.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        ad.registerViewForInteraction(container, null, null, Arrays.asList((View) title, action));
    }
}
