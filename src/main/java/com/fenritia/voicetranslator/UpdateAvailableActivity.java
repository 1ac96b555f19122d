/*
 * Shows the stored update notice with its what's-new text and a button that opens the update link.
 * It closes at once if no update info is stored or its code is 1 or less. A forced update hides
 * the dismiss button and ignores Back. The shown code is saved in preferences.
 */
package com.fenritia.voicetranslator;

import android.os.Bundle;
import android.view.View;

import com.fenritia.voicetranslator.databinding.ActivityUpdateAvailableBinding;
import com.fenritia.voicetranslator.models.UpdateInfo;
import com.fenritia.voicetranslator.utils.AppUtils;
import com.fenritia.voicetranslator.utils.PreferenceManger;

public class UpdateAvailableActivity extends BaseActivity {

    ActivityUpdateAvailableBinding layout;
    UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = ActivityUpdateAvailableBinding.inflate(getLayoutInflater());
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(layout.getRoot());

        updateInfo = new PreferenceManger(this).getUpdateInfo();
        // Codes of 1 or less, or a missing record, mean there is nothing newer to offer.
        if (updateInfo == null || 1 >= updateInfo.getCode()) {
            finish();
            return;
        }

        layout.whatsNew.setText("What's new?\n" + updateInfo.getWhatsNew());

        layout.updateNow.setOnClickListener(view -> AppUtils.openLink(this, updateInfo.getUpdateLink()));
        layout.noThanks.setOnClickListener(view -> finish());

        if (updateInfo.isForceUpdate()) {
            layout.noThanks.setVisibility(View.GONE);
            layout.updateMsg.setVisibility(View.VISIBLE);
        }

        // Runs on every display, recording this code as the one the dialog was shown for.
        new PreferenceManger(this).setupdateDialogShownFor(updateInfo.getCode());
    }

    @Override
    public void onBackPressed() {
        if (!updateInfo.isForceUpdate())
            super.onBackPressed();
    }
}
