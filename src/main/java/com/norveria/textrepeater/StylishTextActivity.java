/*
 * Shows a text field above a list of styled versions of its text, passing the field's contents to
 * one adapter at creation and again after every edit.
 */
package com.norveria.textrepeater;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.norveria.textrepeater.Adapter.StylishTextAdapter;

public class StylishTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_text);

        // Declared final, as the adapter is, so the anonymous TextWatcher below can refer to it.
        final EditText etText = (EditText) findViewById(R.id.activity_stylish_text_et_text);
        ListView lvFonts = (ListView) findViewById(R.id.activity_stylish_text_lv_fonts);

        final StylishTextAdapter adapter = new StylishTextAdapter(this, etText.getText().toString());
        lvFonts.setAdapter(adapter);

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than the changed range, so every edit, including
                // clearing it, resends the full current text.
                adapter.refreshAdapter(etText.getText().toString(), false);
            }
        });
    }
}
