/*
 * Immutable holder for one release's version code, forced flag, release notes and link.
 * FirebaseHelper fills it from Remote Config, and PreferenceManger stores it and rebuilds it from
 * preferences.
 */
package com.fenritia.voicetranslator.models;

/**
 * The newest release as the remote config describes it.
 */
public class UpdateInfo {

    private final int code;
    private final boolean forceUpdate;
    private final String whatsNew;
    private final String updateLink;

    public UpdateInfo(int code, boolean forceUpdate, String whatsNew, String updateLink) {
        this.code = code;
        this.forceUpdate = forceUpdate;
        this.whatsNew = whatsNew;
        this.updateLink = updateLink;
    }

    public int getCode() {
        return code;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getUpdateLink() {
        return updateLink;
    }
}
