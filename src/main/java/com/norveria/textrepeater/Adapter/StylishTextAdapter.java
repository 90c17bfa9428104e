/*
 * A list adapter that shows 15 rows, each passing the same text and its row position to
 * MyUtils.getTextWithFonts. The constructor loads the saved text from SharedPreferences under
 * PREF_STYLISH_TEXT_STRING. refreshAdapter later swaps in new text and mode and calls
 * notifyDataSetChanged, which makes getView rebuild the visible rows. Each row's copy, share and
 * WhatsApp buttons first write the current text back to that same preference key. They then pass
 * the row's displayed text to the clipboard or to an ACTION_SEND chooser.
 */
package com.norveria.textrepeater.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norveria.textrepeater.MyConstant;
import com.norveria.textrepeater.MyUtils;
import com.norveria.textrepeater.R;

public class StylishTextAdapter extends BaseAdapter{

    private Activity context;
    /**
     * Only the length of this array matters to the list: it yields 15 rows, positions 0 to 14.
     * getItem returns its elements, which this code never fills.
     */
    private String[] fontsArray = new String[15];
    private Typeface latoBold, robotoLight, love;
    private String text;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * While true, getView takes its text from the preference on every bind; refreshAdapter is the
     * only place that changes it.
     */
    private boolean isFirstLaunch = true;


    public StylishTextAdapter(Activity activity, String text) {
        context = activity;
        this.text = text;

        latoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        robotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        love = Typeface.createFromAsset(context.getAssets(), "fonts/Love.ttf");

        pref = context.getSharedPreferences(MyConstant.PREF_MAIN_TEXT_REPEATER, Context.MODE_PRIVATE);
        editor = pref.edit();

        // The stored value replaces the text argument, so text starts as the saved string, or
        // "Stylish Text" when the key is absent.
        this.text = pref.getString(MyConstant.PREF_STYLISH_TEXT_STRING, "Stylish Text");
    }

    @Override
    public int getCount() {
        return fontsArray.length;
    }

    @Override
    public Object getItem(int i) {
        return fontsArray[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh holder is built on every call but is discarded when a recycled view already
        // carries one in its tag.
        ViewHolder holder = new ViewHolder();

        if(convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_list_view_stylist_font,
                    null, false);

            holder.tvFontStyle = (TextView) convertView.findViewById(R.id.item_list_view_stylish_font_tv_style);
            holder.ivCopy = (ImageView) convertView.findViewById(
                    R.id.item_list_view_stylish_font_iv_copy);
            holder.ivShare = (ImageView) convertView.findViewById(
                    R.id.item_list_view_stylish_font_iv_share);
            holder.ivWhatsApp = (ImageView) convertView.findViewById(
                    R.id.item_list_view_stylish_font_iv_whatsapp);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the stored string is empty, the styled default is set only as a hint, so getText()
        // stays "" and every button on that row shows "Enter the Text First".
        if(isFirstLaunch) {
            if(pref.getString(MyConstant.PREF_STYLISH_TEXT_STRING, "").equalsIgnoreCase("")) {
                holder.tvFontStyle.setHint(MyUtils.getTextWithFonts("Stylish Text",
                        position));
            } else {
                holder.tvFontStyle.setText(MyUtils.getTextWithFonts(pref.getString(MyConstant.PREF_STYLISH_TEXT_STRING,
                        "Stylish Text"), position));
            }
        } else {
            // After a refresh, an empty text shows the styled default as real text rather than a
            // hint, so the buttons act on it.
            if(text.equals("")) {
                holder.tvFontStyle.setText(MyUtils.getTextWithFonts("Stylish Text",
                        position));
            } else {
                holder.tvFontStyle.setText(MyUtils.getTextWithFonts(text,
                        position));
            }
        }

        // holder is reassigned above, so the anonymous listeners need this separate final
        // reference to capture it.
        final ViewHolder finalHolder = holder;

        // Listeners are set again on each bind, so a recycled row acts on the text it now shows,
        // not the text of its earlier position.
        holder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check and the copied value both read the row's displayed text.
                if(finalHolder.tvFontStyle.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter the Text First", Toast.LENGTH_SHORT).show();
                } else {
                    // This saves the raw text field, not the styled text, and turns an empty value
                    // into "Stylish Text". A later first-launch render then shows the default as
                    // text instead of a hint.
                    editor.putString(MyConstant.PREF_STYLISH_TEXT_STRING,
                            text.equals("") ? "Stylish Text" : text).apply();

                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text",
                            finalHolder.tvFontStyle.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Stylish Text Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalHolder.tvFontStyle.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter the Text First", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putString(MyConstant.PREF_STYLISH_TEXT_STRING,
                            text.equals("") ? "Stylish Text" : text).apply();

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT,
                            finalHolder.tvFontStyle.getText().toString());
                    // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
                    context.startActivity(Intent.createChooser(share, "Share Text"));
                }
            }
        });

        holder.ivWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalHolder.tvFontStyle.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter the Text First", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putString(MyConstant.PREF_STYLISH_TEXT_STRING,
                            text.equals("") ? "Stylish Text" : text).apply();

                    try {
                        PackageManager pm = context.getPackageManager();
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // throws NameNotFoundException when WhatsApp is not installed
                        pm.getPackageInfo("com.whatsapp",
                                PackageManager.GET_META_DATA);
                        // This runs only after the lookup succeeds, and it limits the intent to
                        // that package.
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                finalHolder.tvFontStyle.getText().toString());
                        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(context, "WhatsApp not Installed",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Pass false once the user has typed, so that getView renders this text instead of rereading
     * the preference.
     */
    public void refreshAdapter(String text, boolean isFirstLaunch) {
        this.text = text;
        this.isFirstLaunch = isFirstLaunch;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's view lookups; it is stored with setTag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView tvFontStyle;
        ImageView ivCopy, ivShare, ivWhatsApp;
    }

}
