/*
 * Applies the user's stored locale to every activity that extends this class, keeps a static cache
 * of downloaded ML Kit translation models, and runs translations through TranslationUtils. Results
 * go either into a TextView or to a TranslationInterface callback. It also loads and shows
 * interstitial ads. onCreate refreshes the model cache, resolves the translated-text color into
 * value for the success handlers, and then starts an ad load. The model cache, the failed-load
 * count and the pending ad callback are static, so all activities share them; the loaded ad and
 * the loading flag belong to each activity.
 */
package com.fenritia.voicetranslator;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.fenritia.voicetranslator.utils.MyApp;
import com.fenritia.voicetranslator.utils.MyContextWrapper;
import com.fenritia.voicetranslator.utils.PreferenceManger;
import com.fenritia.voicetranslator.utils.TranslationUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class BaseActivity extends AppCompatActivity {

    /**
     * Filled by onCreate. Its data field is the color the success handlers apply, so a translation
     * finishing before onCreate would use the default data of 0.
     */
    TypedValue value = new TypedValue();
    /**
     * Shared by every activity. It is null until the first successful query, and each later
     * successful reload replaces it with the newly returned set.
     */
    public static HashSet<TranslateRemoteModel> downloadedModels;
    Context baseContext;

    @Override
    protected void attachBaseContext(Context newBase) {

        baseContext = newBase;
        String defaultLanguage = new PreferenceManger(newBase).getLocale();
        // The base context is wrapped with the stored locale before super, so resources this
        // activity loads resolve in that language rather than the device one.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, defaultLanguage));
        Locale loc = new Locale(defaultLanguage);
        // getBaseContext() now returns the wrapped context that super just attached, so the locale
        // is set on the same resources the activity uses.
        Resources res = getBaseContext().getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = loc;
        res.updateConfiguration(configuration, res.getDisplayMetrics());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The reload finishes later, so isModelDownloaded can answer false until the query
        // returns.
        reloadDownloadedModels();
        // Theme text color attribute, used for successful translations
        getTheme().resolveAttribute(R.attr.translatedTextColor, value, true);

        // Loading is skipped if an ad is already held, a load is running, or shared failures have
        // reached three.
        loadInterstitialAdd();

    }

    /**
     * This is asynchronous and returns before downloadedModels changes. A failure leaves it as it
     * was, which stays null if the first query fails.
     */
    public static void reloadDownloadedModels() {
        RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
        remoteModelManager.getDownloadedModels(TranslateRemoteModel.class).addOnSuccessListener(new OnSuccessListener<Set<TranslateRemoteModel>>() {
            @Override
            public void onSuccess(Set<TranslateRemoteModel> translateRemoteModels) {
                // Update the list of downloaded models
                downloadedModels = (HashSet<TranslateRemoteModel>) translateRemoteModels;
                for (TranslateRemoteModel model : downloadedModels) {
                    // Logs each downloaded model's language code.
                    Log.d("testing", "onCreateView: " + model.getLanguage());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Failures are ignored, so the previous cache, or null, stays in place.
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * A null cache starts a reload and answers false, even if the model is on the device.
     * Otherwise language codes are compared; with a cache of {en, fr}, "fr" returns true and "de"
     * returns false.
     */
    public static boolean isModelDownloaded(String language) {
        if (downloadedModels == null) {
            reloadDownloadedModels();
            return false;
        } else {
            for (TranslateRemoteModel model : downloadedModels) {
                if (model.getLanguage().equals(language)) return true;
            }
            return false;
        }
    }

    public static void downloadModel(String language, OnAdCompleteInterface adCompleteInterface) {
        Log.d("testing", "downloadModel: Downloading " + language);
        RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
        // Built with no conditions set, so the download is not restricted by the builder.
        DownloadConditions downloadConditions = new DownloadConditions.Builder().build();
        // Only a success listener is attached, so when the download fails, adCompleteInterface is
        // never called.
        remoteModelManager.download(new TranslateRemoteModel.Builder(language).build(), downloadConditions).addOnSuccessListener(
                unused -> {
                    // reloadDownloadedModels is asynchronous, so isModelDownloaded may still return
                    // false right after onComplete runs.
                    reloadDownloadedModels();
                    if (adCompleteInterface != null) adCompleteInterface.onComplete();
                });
    }

    public void translate(String text, TextView output, Lifecycle lifecycle) {

        // Passes this activity as the context, so result strings come from the locale-wrapped
        // resources.
        translate(this, text, output, lifecycle);
    }

    public void detectLanguage(Context context, String text, TranslationUtils.LanguageDetectionInterface languageDetectionInterface) {
        TranslationUtils translationUtils = new TranslationUtils(context);
        translationUtils.detectLanguage(text, languageDetectionInterface);
    }


    /**
     * Translates into the stored locale. Until the result arrives, the TextView shows the
     * translating placeholder. On success, the text is followed by a short message naming the
     * target language and the detected source lang, both as display names. For a stored locale
     * "fr" and a detected "en", the names are French and English in the default locale. Failures
     * show the error in red.
     */
    public void translate(Context context, String text, TextView output, Lifecycle lifecycle) {

        output.setVisibility(View.VISIBLE);
        output.setText(R.string.translating);

        TranslationUtils translationUtils = new TranslationUtils(context);

        translationUtils.translate(text, new PreferenceManger(MyApp.context).getLocale(), new TranslationUtils.TranslationInterface() {
            @Override
            public void onSuccess(String string, String lang) {
                output.setText(string + context.getString(R.string.translation_msg_short,
                        new Locale(new PreferenceManger(MyApp.context).getLocale()).getDisplayLanguage(), new Locale(lang).getDisplayLanguage()));
                output.setTextColor(value.data);

            }

            @Override
            public void onCreateTranslator(Translator translator) {
                // Registering the translator as a lifecycle observer ties it to that lifecycle.
                // With a null lifecycle it is not registered.
                if (lifecycle != null)
                    lifecycle.addObserver(translator);
            }

            @Override
            public void onFailure(String error) {
                output.setText(error);
                output.setTextColor(Color.RED);
            }
        });
    }


    /**
     * Consecutive failed ad loads, shared by all activities. It is reset only by a successful
     * load, so after three failures no activity starts another load for the rest of the process.
     */
    static int failedCount = 0;


    public void translate(Context context, String text, String source, String target, TextView output, Lifecycle lifecycle) {
        output.setVisibility(View.VISIBLE);
        // Appends "..." to the current text as a progress marker. Repeated calls before a result
        // keep adding dots until success or failure replaces the text.
        output.setText(output.getText().toString() + "...");

        TranslationUtils translationUtils = new TranslationUtils(context);
        translationUtils.translateIt(text, source, target, new TranslationUtils.TranslationInterface() {
            @Override
            public void onSuccess(String string, String lang) {
                output.setText(string);
                output.setTextColor(value.data);
            }

            @Override
            public void onCreateTranslator(Translator translator) {
                if (lifecycle != null)
                    lifecycle.addObserver(translator);
            }

            @Override
            public void onFailure(String error) {
                output.setText(error);
                output.setTextColor(Color.RED);
            }
        });
    }

    /**
     * Reports through translationInterface instead of a view: (true, text, null) on success and
     * (false, null, error) on failure.
     */
    public void translate(Context context, String text, String source, String target, Lifecycle lifecycle, TranslationInterface translationInterface) {

        TranslationUtils translationUtils = new TranslationUtils(context);
        translationUtils.translateIt(text, source, target, new TranslationUtils.TranslationInterface() {
            @Override
            public void onSuccess(String string, String lang) {
                translationInterface.onComplete(true, string, null);
            }

            @Override
            public void onCreateTranslator(Translator translator) {
                if (lifecycle != null)
                    lifecycle.addObserver(translator);
            }

            @Override
            public void onFailure(String error) {
                translationInterface.onComplete(false, null, error);

            }
        });
    }

    /**
     * The callback waiting for the shown ad to close. It is set by showInterstitialAd and cleared
     * by the dismiss or fail-to-show handler. Because it is static, a later show from any activity
     * overwrites it.
     */
    static OnAdCompleteInterface adInterface;

    public void showInterstitialAd(OnAdCompleteInterface adCompleteInterface) {
        if (mInterstitialAd != null) {
            adInterface = adCompleteInterface;
            mInterstitialAd.show(this);
        } else {
            Log.d("adtest", "The interstitial ad wasn't ready yet.");
            // With no ad loaded, the callback runs at once, so the caller's next step never waits
            // for an ad.
            if (adCompleteInterface != null) adCompleteInterface.onComplete();
        }
    }

    /**
     * Per-activity guard that stops a second load from starting while one is in flight.
     */
    boolean isAdLoading = false;


    void loadInterstitialAdd() {

        if (failedCount < 3) {
            if (!isAdLoading && mInterstitialAd == null) {
                // When the stored unit ID equals this fixed string, no ad is loaded at all.
                if (new PreferenceManger(this).getInterstitialAdId().equals("ca-app-pub-3940256099942544/1033173712"))
                    return;
                AdRequest adRequest = new AdRequest.Builder().build();
                isAdLoading = true;

                Log.d("adtest", "loading ad.");
                InterstitialAd.load(this, new PreferenceManger(this).getInterstitialAdId(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The content callback is attached before the ad is stored, so it is in
                        // place before any show.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (adInterface != null) {
                                    adInterface.onComplete();
                                    adInterface = null;
                                }
                                // Called when fullscreen content is dismissed.
                                loadInterstitialAdd();
                                Log.d("adtest", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                if (adInterface != null) {
                                    adInterface.onComplete();
                                    // No reload happens here, and mInterstitialAd is left set, so
                                    // a later show call tries the same ad again.
                                    adInterface = null;
                                }
                                // Called when fullscreen content failed to show.
                                Log.d("adtest", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("adtest", "The ad was shown.");
                            }
                        });
                        Log.i("adtest", "onAdLoaded");
                        mInterstitialAd = interstitialAd;
                        // A success resets the shared failure count, so loads can continue after
                        // earlier failures.
                        failedCount = 0;
                        isAdLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        failedCount++;
                        isAdLoading = false;
                        // Handle the error
                        Log.i("adtest", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
            }
        }

    }


    /**
     * The loaded ad. It is null before the first load completes and again once the ad has been
     * shown.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Called once an ad closes, fails to show or is unavailable, or when a model download
     * succeeds.
     */
    public interface OnAdCompleteInterface {
        void onComplete();

    }

    /**
     * In the calls here, exactly one of msg and error is non-null.
     */
    public interface TranslationInterface {
        void onComplete(boolean success, String msg, String error);
    }
}
