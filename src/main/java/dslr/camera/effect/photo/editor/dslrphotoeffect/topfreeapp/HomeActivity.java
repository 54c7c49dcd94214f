package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Exit page that PhotoEditor's Back opens when online. Home goes back to the tools; Close leaves
 * the app, since PhotoEditor has already finished.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);
        findViewById(R.id.btnHome).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
    }
}
