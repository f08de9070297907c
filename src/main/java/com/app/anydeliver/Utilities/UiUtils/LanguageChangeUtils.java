/*
 * Shows a dialog listing English and Arabic; a tap applies the language held in AppSettings to the
 * given Resources and restarts the screen in it. The tap handler reads the language from
 * AppSettings at the moment onClicked runs, or the device language if none is saved. The restart
 * clears the whole task and starts a new instance of activityToOpen's class, so every screen
 * behind it is closed.
 */
package com.app.anydeliver.Utilities.UiUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.anydeliver.Modules.Eatoo.Model.LanguageModel;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.LanguageListAdapter;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.databinding.DialogChangeLanguageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The language dialog: the chosen language is kept in AppSettings, applied to the resources, and the screen
 * (activityToOpen's class) is opened again in it
 */
public class LanguageChangeUtils {

    public static void showChangeLanguageDialog(final Resources resources, final Activity activity, final Activity activityToOpen) {
        final Dialog dialog = new Dialog(activity);
        // Inflated with a null parent, since the dialog has no container yet; setContentView
        // attaches the root.
        DialogChangeLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_change_language, null, false);
        dialog.setContentView(binding.getRoot());

        List<LanguageModel.LanguageLists> languageLists = new ArrayList<>();
        // Each entry pairs a label in the current language with a two-letter code; only these two
        // languages are offered.
        languageLists.add(new LanguageModel.LanguageLists(activity.getString(R.string.english), "en"));
        languageLists.add(new LanguageModel.LanguageLists(activity.getString(R.string.arabic), "ar"));

        LanguageListAdapter languageListAdapter = new LanguageListAdapter(activity, languageLists);
        binding.languageList.setLayoutManager(new LinearLayoutManager(activity));
        binding.languageList.setAdapter(languageListAdapter);
        // The adapter method keeps its spelling setOnClickListner.
        languageListAdapter.setOnClickListner(new onClickListener() {
            @Override
            public void onClicked(int pos) {
                // A new AppSettings reads the same preferences file, so it sees a language saved
                // there moments before.
                setLocale(resources, new AppSettings(activity).getSelectedLanguage(activity));
                dialog.dismiss();
                // Only activityToOpen's class is used, so the new instance starts with an intent
                // that has no extras.
                Intent intent = new Intent(activity, activityToOpen.getClass());
                // NEW_TASK together with CLEAR_TASK finishes every activity in the task before the
                // new one starts, so the user cannot go back to screens still in the old language.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Updates the default Locale and the passed Resources in place, so strings loaded from these
     * Resources afterwards come in the new language, e.g. "ar" gives the Arabic strings.
     */
    private static void setLocale(Resources resources, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
