/*
 * Checks the data layer: lookups and selection in the Room language table, the stored app locale
 * applied to an activity's resources, and update info kept in preferences.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenritia.voicetranslator.models.UpdateInfo;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.room.LanguageItemsDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataTest extends AppTestCase {

    @Test
    public void languageTableFindsAndSelectsByCode() {
        pastFirstRun();
        LanguageItemsDao dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).languageItemsDao();
        // A known code finds its row. An unknown code gives null rather than throwing, which
        // callers have to handle.
        assertEquals("Spanish", dao.getByCode("es").getFullName());
        assertNull(dao.getByCode("xx"));
        assertEquals(0, dao.getSelected().size());
        // The same code is selected twice, and one selected row is still expected, so repeating a
        // selection adds nothing.
        dao.setSelected("it");
        dao.setSelected("it");
        assertEquals(1, dao.getSelected().size());
        assertEquals("it", dao.getSelected().get(0).getCode());
    }

    @Test
    public void activitiesTakeTheStoredLocale() {
        prefs().setLocale("fr");
        AboutActivity activity = start(AboutActivity.class);
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void updateInfoIsNullUntilStored() {
        // With nothing stored, the getter returns null rather than a default object.
        assertNull(prefs().getUpdateInfo());
        prefs().setUpdateInfo(new UpdateInfo(3, true, "Faster", "https://example.org/app"));
        UpdateInfo info = prefs().getUpdateInfo();
        assertEquals(3, info.getCode());
        assertEquals(true, info.isForceUpdate());
        assertEquals("Faster", info.getWhatsNew());
        assertEquals("https://example.org/app", info.getUpdateLink());
    }
}
