/*
 * Holds a selected tab index that starts at 0 until it is set.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

public class SelectedTab {
    int selectedTab=0;

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
