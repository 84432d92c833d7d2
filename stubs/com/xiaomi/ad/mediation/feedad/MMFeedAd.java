// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.feedad;

/**
 * A native ad's texts and icon.
 */
public class MMFeedAd {
    private final String title;
    private final String description;
    private final Image icon;

    MMFeedAd(String title, String description, String iconUrl) {
        this.title = title;
        this.description = description;
        this.icon = new Image(iconUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
