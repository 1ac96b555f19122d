/*
 * Shows the static about screen from activity_about and holds no logic of its own.
 */
package com.fenritia.voicetranslator;

import android.os.Bundle;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
