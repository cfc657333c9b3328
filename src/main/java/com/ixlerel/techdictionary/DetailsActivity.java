/*
 * Puts the tapped term on screen by copying two string extras of the starting intent into the name
 * and details views of its layout.
 */
package com.ixlerel.techdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one term, from the NAME and DETAILS extras that ListViewAdapter puts in the intent.
 */
public class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById calls below search it and return
        // null otherwise.
        setContentView(R.layout.activity_details);

        ((TextView) findViewById(R.id.textViewName)).setText(getIntent().getStringExtra("NAME"));
        ((TextView) findViewById(R.id.textViewDetails)).setText(getIntent().getStringExtra("DETAILS"));
    }
}
