// Stands in for ML Kit's translation entry point. Its translator works word by word from the
// stand-in's word list.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.WordList;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new WordTranslator(options);
    }

    private static class WordTranslator implements Translator {

        private final TranslateRemoteModel source;
        private final TranslateRemoteModel target;
        private boolean closed;

        WordTranslator(TranslatorOptions options) {
            source = new TranslateRemoteModel.Builder(options.getSourceLanguage()).build();
            target = new TranslateRemoteModel.Builder(options.getTargetLanguage()).build();
        }

        @Override
        public Task<Void> downloadModelIfNeeded() {
            RemoteModelManager manager = RemoteModelManager.getInstance();
            DownloadConditions conditions = new DownloadConditions.Builder().build();
            // Nothing is fetched, unlike ML Kit, which downloads model files; a language missing
            // from the word list fails at once.
            return Tasks.whenAll(manager.download(source, conditions), manager.download(target, conditions));
        }

        @Override
        public Task<String> translate(String text) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("Translator has been closed"));
            }
            // The manager's task is already complete, so its result can be read at once.
            Set<TranslateRemoteModel> downloaded =
                    RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class).getResult();
            if (!downloaded.contains(source) || !downloaded.contains(target)) {
                return Tasks.forException(new IllegalStateException("Model not downloaded"));
            }
            // Already complete on return, unlike ML Kit, which translates in the background.
            return Tasks.forResult(WordList.translate(text, source.getLanguage(), target.getLanguage()));
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
