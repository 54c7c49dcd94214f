package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.telvivo.mixer.FilterType;
import com.telvivo.mixer.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Effect screen. The editors start it for result 101 with the picture's file path in "inputpath".
 * It shows the picture, lists the 68 effects of SharedState, and runs the one picked through
 * ApplyEffectTask. Save writes the shown picture to a PNG in the cache folder and returns its path
 * in "savepath" with RESULT_OK; Back or Cancel returns RESULT_CANCELED.
 */
public class DecodeHostActivity extends Activity implements AdapterView.OnItemClickListener {

    EffectApplier effectApplier;
    EffectView effectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.effect_screen);
        effectView = (EffectView) findViewById(R.id.effectView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String path = getIntent().getStringExtra("inputpath");
        Bitmap source = path == null ? null
                : ImageUtils.loadSampledBitmap(this, metrics.widthPixels, metrics.heightPixels, false, null, path);
        // An editor sends no path before a photo is picked: with nothing to edit the caller gets
        // RESULT_CANCELED.
        if (source == null) {
            finish();
            return;
        }
        effectApplier = new EffectApplier(source);
        effectView.setBitmap(source);
        ListView effectList = (ListView) findViewById(R.id.effectList);
        effectList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, SharedState.effectNames));
        effectList.setOnItemClickListener(this);
    }

    /** effectTypes are EffectType; the task takes the mixer FilterType of the same name. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new ApplyEffectTask(this).execute(FilterType.valueOf(SharedState.effectTypes[position].name()));
    }

    public void onClickSave(View v) {
        Bitmap shown = ((BitmapDrawable) effectView.getDrawable()).getBitmap();
        File file = new File(getCacheDir(), getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("savepath", file.getPath()));
        finish();
    }

    public void onClickBack(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
