// Stand-in for FlycoTabLayout's (com.flyco.tablayout, H07000223/FlycoTabLayout) tab selection listener,
// which no registry here serves. Called members only.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
