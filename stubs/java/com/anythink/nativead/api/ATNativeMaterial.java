// Stand-in for the TopOn ad SDK (com.anythink): the texts and images of a self-rendered native ad.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    private final String placementId;

    public ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescriptionText() {
        return placementId;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }
}
