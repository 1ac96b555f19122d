// Stands in for ML Kit's model manager. Nothing is fetched: a download only marks the model as
// downloaded for the rest of the process, and fails for a language the word list does not offer.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.WordList;

import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private static final Set<RemoteModel> downloaded = new HashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    /** The result is a HashSet. */
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> models = new HashSet<>();
        for (RemoteModel model : downloaded) {
            if (type.isInstance(model)) models.add(type.cast(model));
        }
        return Tasks.forResult(models);
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        if (!WordList.LANGUAGES.contains(model.getModelName())) {
            return Tasks.forException(new Exception("Model not available: " + model.getModelName()));
        }
        downloaded.add(model);
        return Tasks.forResult(null);
    }
}
