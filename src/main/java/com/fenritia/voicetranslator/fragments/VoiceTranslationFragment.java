/*
 * Runs a speak-and-translate screen: the user taps the mic, speech is recognised in the source
 * language, the first hypothesis is sent to the host activity for translation, and the result is
 * spoken in the target language. Both languages are restored from saved preferences in
 * onCreateView and then changed through selectFromLanguage, selectToLanguage and switchLanguages.
 * Each of these rebuilds the recognizer or speech engine bound to the language, starts a model
 * download, and presses the delete button so no stale text carries over. The text fields, the
 * listening flag and the view bindings are shared by all listeners, and the speech resources are
 * freed in onDestroyView.
 */
package com.fenritia.voicetranslator.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenritia.voicetranslator.BaseActivity;
import com.fenritia.voicetranslator.R;
import com.fenritia.voicetranslator.databinding.FragmentVoiceTranslationBinding;
import com.fenritia.voicetranslator.models.LanguageItem;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.utils.PreferenceManger;
import com.fenritia.voicetranslator.utils.TTS;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceTranslationFragment extends Fragment {

    FragmentVoiceTranslationBinding binding;
    AppDatabase appDatabase;
    /**
     * Shared scratch holder for theme attribute lookups; each resolveAttribute call overwrites it,
     * so its data is only meaningful right after the lookup that filled it.
     */
    TypedValue value = new TypedValue();
    LanguageItem toLanguage, fromLanguage;
    PreferenceManger preferenceManger;
    SpeechRecognizer speechRecognizer;
    TTS fromTts, toTts;
    boolean isListening;
    Intent speechRecognizerIntent;
    String fromText, toText;
    /**
     * Static, so the count of spoken translations carries across fragment instances; it drives the
     * interstitial shown on every third completion.
     */
    public static int adCount =0;
    private MediaPlayer beep1, beep2;
    BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoiceTranslationBinding.inflate(inflater, container, false);
        appDatabase = AppDatabase.getDatabase(getContext());
        preferenceManger = new PreferenceManger(getContext());
        getContext().getTheme().resolveAttribute(R.attr.translatedTextColor, value, true);
        // Each language falls back in order: saved preference, then the device locale's language
        // code, then "en". Each step runs only if the one before gave null, including when the DAO
        // has no row for the saved code.
        if (preferenceManger.getLastSelectedToLanguage() != null) {
            toLanguage = appDatabase.languageItemsDao().getByCode(preferenceManger.getLastSelectedToLanguage());
        }
        if(toLanguage==null)
            toLanguage = appDatabase.languageItemsDao().getByCode(Locale.getDefault().getLanguage());
        if (toLanguage == null) {
            toLanguage = appDatabase.languageItemsDao().getByCode("en");
        }
        if (preferenceManger.getLastSelectedFromLanguage() != null) {
            fromLanguage = appDatabase.languageItemsDao().getByCode(preferenceManger.getLastSelectedFromLanguage());
        }
        if(fromLanguage==null)
            fromLanguage = appDatabase.languageItemsDao().getByCode(Locale.getDefault().getLanguage());

        if (fromLanguage == null) {
            fromLanguage = appDatabase.languageItemsDao().getByCode("en");
        }

        // The delete button has no listener yet, so the performClick calls inside the select
        // methods do nothing here. The recognizer built during selectFromLanguage is replaced by
        // the setupSpeechRecognizer call below.
        selectFromLanguage(fromLanguage);
        selectToLanguage(toLanguage);

        setupSpinners();
        activity = (BaseActivity) getActivity();

        // switchLanguages is handed to showInterstitialAd as its callback rather than being called
        // directly here.
        binding.switchh.setOnClickListener(view -> activity.showInterstitialAd(this::switchLanguages));

        // Clears both texts and puts every indicator back to its rest colour. Mic start, language
        // changes and switching all press this button to reuse that reset.
        binding.delete.setOnClickListener(view -> {
            fromText = toText = "";
            getContext().getTheme().resolveAttribute(R.attr.cardRestColor, value, true);
            binding.processing.setCardBackgroundColor(value.data);
            binding.toSpeaker.setCardBackgroundColor(value.data);
            binding.speak1.setBackgroundColor(Color.TRANSPARENT);
            binding.speak2.setBackgroundColor(Color.TRANSPARENT);
            binding.processing1.setBackgroundColor(Color.TRANSPARENT);
            binding.processing2.setBackgroundColor(Color.TRANSPARENT);
            binding.processingImg.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
            binding.toSpeakerImg.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
            binding.fromMicImg.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
            binding.fromMic.setCardBackgroundColor(getResources().getColor(R.color.speak_dark));
        });

        // toText is whatever the last successful translation stored, or empty after a reset.
        binding.toSpeaker.setOnClickListener(view -> {
            if (toTts == null) {
                Toast.makeText(activity, "Select language first", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!toTts.isReady()) {
                Toast.makeText(activity, "Text to speech not ready yet", Toast.LENGTH_SHORT).show();
                return;
            }
            toTts.speak(toText);
        });
        setupSpeechRecognizer();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The recognizer, the beeps and both speech engines belong to the view; a new view makes
        // new ones.
        speechRecognizer.destroy();
        if (beep1 != null) beep1.release();
        if (beep2 != null) beep2.release();
        if (fromTts != null) fromTts.shutdown();
        if (toTts != null) toTts.shutdown();
    }

    private void setupSpeechRecognizer() {
        // Each rebuild releases the recognizer it replaces.
        if (speechRecognizer != null) speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The language is fixed into the intent when it is built. That is why `selectFromLanguage`
        // rebuilds the recognizer on every change. With no source language it is left out, and the
        // recognizer uses its default.
        if (fromLanguage != null)
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLanguage.getCode());
        // Asks the recognizer to use only the requested language rather than also matching the
        // device's preferred one.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                // Ending speech only resets the listening state; the result arrives separately in
                // onResults, which turns the mic icon back to white.
                isListening = false;
                binding.listening.setVisibility(View.INVISIBLE);
                binding.fromMicImg.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onResults(Bundle bundle) {
                ArrayList<String> data =
                        bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first entry of the result list is used, so a list like ["hello there",
                // "hello their"] yields "hello there" as the text to translate.
                fromText = data.get(0);
                Log.d("testingg", "onResults: Listen: " + fromText);
                translateIt();
                binding.fromMicImg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        binding.fromMic.setOnClickListener(view -> {
            // Without the microphone permission the tap only requests it (request code 111) and
            // returns; the user must tap again after granting to start listening.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 111);
                }
                return;
            }
            // The mic button toggles: a tap while listening stops the recognizer, and any other
            // tap clears the previous exchange and starts a new session with the intent built for
            // the current source language.
            if (isListening) {
                isListening = false;
                speechRecognizer.stopListening();
                binding.listening.setVisibility(View.INVISIBLE);
                binding.fromMicImg.setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
            } else {
                binding.delete.performClick();
                isListening = true;
                binding.listening.setVisibility(View.VISIBLE);
                binding.fromMicImg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                binding.fromMic.setCardBackgroundColor(getResources().getColor(R.color.speak_dark));
                speechRecognizer.startListening(speechRecognizerIntent);
            }
        });
        // The beep players are recreated with every recognizer rebuild, so the previous pair is
        // released first.
        if (beep1 != null) beep1.release();
        if (beep2 != null) beep2.release();
        beep1 = MediaPlayer.create(getContext(), R.raw.click);
        beep2 = MediaPlayer.create(getContext(), R.raw.stop);
    }

    /**
     * Called from onResults with fromText already set; the host activity does the translation and
     * reports back through the callback, which stores toText and speaks it with toTts.
     */
    public void translateIt() {
        // The activity reference is refetched if it was never set, since this can run from a
        // recognizer callback.
        if (activity == null) {
            if (getActivity() != null) {
                activity = (BaseActivity) getActivity();
            }
        }
        if (activity == null) {
            announceError("Something went wrong, restart application");
            return;
        }
        // Without a source language nothing is translated and the processing indicators stay in
        // their rest colours.
        if (fromLanguage == null) {
            return;
        }
        binding.processingImg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        binding.processing.setCardBackgroundColor(getResources().getColor(R.color.process_dark));
        binding.speak1.setBackgroundColor(getResources().getColor(R.color.speak_light));
        binding.speak2.setBackgroundColor(getResources().getColor(R.color.process_light));
        // The lifecycle is passed along with the text and the two language codes, so the activity
        // can tie the request to this fragment's lifecycle.
        activity.translate(getContext(), fromText, fromLanguage.getCode(), toLanguage.getCode(), getLifecycle(), new BaseActivity.TranslationInterface() {
            @Override
            public void onComplete(boolean successFul, String result, String message) {
                if (successFul) {
                    Log.d("testingg", "onComplete: Translated:" + result);
                    toText = result;
                    toTts.speak(result);
                    binding.toSpeakerImg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                    binding.toSpeaker.setCardBackgroundColor(getResources().getColor(R.color.listen_dark));
                    binding.processing1.setBackgroundColor(getResources().getColor(R.color.process_light));
                    binding.processing2.setBackgroundColor(getResources().getColor(R.color.listen_light));
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void announceError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void setupSpinners() {
        // Both pickers open the same LanguagesFragment dialog as a child fragment with the same
        // tag; only the selection callback differs.
        binding.fromLanguageLayout.setOnClickListener(view -> new LanguagesFragment().forSelection(this::selectFromLanguage).show(getChildFragmentManager(), "fr"));
        binding.toLanguageLayout.setOnClickListener(view -> new LanguagesFragment().forSelection(this::selectToLanguage).show(getChildFragmentManager(), "fr"));
    }

    private void switchLanguages() {
        // selectToLanguage ignores null, so swapping with no source language would leave the
        // target unchanged while the source took the old target; this guard stops that.
        if (fromLanguage == null) {
            Toast.makeText(getContext(), "Select source language first", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.delete.performClick();
        // For example, French to English becomes English to French: the recognizer is rebuilt for
        // "en" and a new target speech engine is created for "fr".
        LanguageItem temp = fromLanguage;
        selectFromLanguage(toLanguage);
        selectToLanguage(temp);
    }

    private void selectToLanguage(LanguageItem item) {
        // Null is ignored here, unlike selectFromLanguage, so the target language is never unset.
        if (item == null) return;
        toLanguage = item;
        binding.toLanguage.setText(item.getFullName());
        // The not-ready label shows only when the model for this code is not downloaded and
        // `BaseActivity.downloadedModels` is non-null.
        binding.toLanguageNotReady.setVisibility(
                (!BaseActivity.isModelDownloaded(toLanguage.getCode()) && BaseActivity.downloadedModels != null)
                        ?  View.VISIBLE : View.GONE);

        binding.toLanguageNotReady.setText(getString(R.string.downloading_language_not_ready_yet, item.getFullName()));
        AppDatabase.getDatabase(getContext()).languageItemsDao().setSelected(item.getCode());
        // After the download callback, the label is re-evaluated two seconds later on the main
        // thread, against whatever toLanguage is then, which may be a later selection.
        BaseActivity.downloadModel(item.getCode(), () -> {
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                            binding.toLanguageNotReady.setVisibility(
                                    (!BaseActivity.isModelDownloaded(toLanguage.getCode()) && BaseActivity.downloadedModels != null)
                                            ?  View.VISIBLE : View.GONE),
                    2000);
        });
        // Each selection creates a new TTS for the new locale, after shutting down the one it
        // replaces. Its completion callback counts spoken results.
        if (toTts != null) toTts.shutdown();
        toTts = new TTS(getContext(), new Locale(item.getCode())).setOnSpeechCompleteInterface(() -> {
            Log.d("testinggg", "onDone: ");
            adCount++;
            // adCount becomes 3, 6, 9 and so on after each third completed utterance, and then an
            // interstitial is shown with no follow-up action.
            if (adCount % 3 == 0) {
                activity.showInterstitialAd(null);
            }
        });

        preferenceManger.saveLastSelectedToLanguage(item.getCode());
        // Saving and marking the language selected happen before the reset, so the stored choice
        // survives even if nothing has been translated yet.
        binding.delete.performClick();
    }

    private void selectFromLanguage(LanguageItem item) {
        // Unlike the target, the source may be set to null, which shows "Detect language" and
        // hides the not-ready label.
        this.fromLanguage = item;
        if(item!=null) {
            binding.fromLanguage.setText(item.getFullName());
        }
        else {
            binding.fromLanguage.setText("Detect language");
        }
        binding.fromLanguageNotReady.setVisibility(
                (this.fromLanguage != null
                        && !BaseActivity.isModelDownloaded(this.fromLanguage.getCode())
                        && BaseActivity.downloadedModels != null)
                        ? View.VISIBLE : View.GONE);
        // Model download, the source speech engine and the saved preference are handled only for a
        // real language; with null the previous preference stays stored.
        if (item != null) {
            AppDatabase.getDatabase(getContext()).languageItemsDao().setSelected(item.getCode());
            BaseActivity.downloadModel(item.getCode(), () -> {
                // The delayed check reads this.fromLanguage when it runs, not the item passed in,
                // so it reflects any later selection.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            binding.fromLanguageNotReady.setVisibility(
                                    (!BaseActivity.isModelDownloaded(this.fromLanguage.getCode())
                                            &&
                                            BaseActivity.downloadedModels != null)
                                            ? View.VISIBLE : View.GONE);
                        },
                        2000);
            });
            binding.fromLanguageNotReady.setText(getString(R.string.downloading_language_not_ready_yet, item.getFullName()));
            if (fromTts != null) fromTts.shutdown();
            fromTts = new TTS(getContext(), new Locale(item.getCode()));
            preferenceManger.saveLastSelectedFromLanguage(item.getCode());
        }
        // Runs for null as well, so the recognizer always matches the current source choice before
        // the reset clears old text.
        setupSpeechRecognizer();
        binding.delete.performClick();
    }
}
