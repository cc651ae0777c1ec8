// Stand-in for Android-Image-Cropper's CropImageActivity (not served as a jar here): picks an image (ACTION_GET_CONTENT) when no source is given, shows it, and on "Crop" returns it as the crop result (the whole image, sample size 1).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE = 200;
    private Uri source;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        Button crop = new Button(this);
        crop.setText("Crop");
        // Crop hands back the source URI itself at sample size 1, so the image is never cropped,
        // unlike the library, which writes the cropped image to an output file.
        crop.setOnClickListener(v -> finishWith(source != null ? RESULT_OK : RESULT_CANCELED));
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(crop);
        setContentView(root);
        source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null && savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        } else {
            preview.setImageURI(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                source = data.getData();
                preview.setImageURI(source);
            } else {
                finishWith(RESULT_CANCELED);
            }
        }
    }

    private void finishWith(int resultCode) {
        Intent result = new Intent()
                .putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, source)
                .putExtra(CropImage.EXTRA_RESULT_URI, source)
                .putExtra(CropImage.EXTRA_RESULT_SAMPLE_SIZE, 1);
        setResult(resultCode, result);
        finish();
    }
}
