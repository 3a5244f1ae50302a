// A plain stand-in for Google Play services' app-indexing Thing, which no registry here serves:
// only the members the app calls (WorkActivity.getIndexApiAction).
package com.google.android.gms.appindexing;

public class Thing {
    private final String name;
    private final String url;

    private Thing(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static class Builder {
        private String name;
        private String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(android.net.Uri url) {
            this.url = String.valueOf(url);
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
