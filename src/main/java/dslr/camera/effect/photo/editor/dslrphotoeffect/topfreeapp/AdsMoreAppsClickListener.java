/*
 * Opens AppSettings.marketSearchUrl with an ACTION_VIEW intent when the ads page's more-apps
 * button is tapped.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdsMoreAppsClickListener implements View.OnClickListener {
    final Ads activity;

    AdsMoreAppsClickListener(final Ads activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // startActivity throws ActivityNotFoundException when nothing handles the link; the catch
        // swallows that and any other exception, so the tap then does nothing.
        try {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppSettings.marketSearchUrl)));
        } catch (Exception e) {
        }
    }
}
