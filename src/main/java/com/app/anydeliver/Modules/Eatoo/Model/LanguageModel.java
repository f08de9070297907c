/*
 * Container whose nested LanguageLists pairs a display name with a short code. Both values are set
 * once in the constructor and exposed read-only, since there are no setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model;

public class LanguageModel {

    public static class LanguageLists {
        private String displayName;
        private String shortCode;

        public LanguageLists(String displayName, String shortCode) {
            this.displayName = displayName;
            this.shortCode = shortCode;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getShortCode() {
            return shortCode;
        }
    }
}
