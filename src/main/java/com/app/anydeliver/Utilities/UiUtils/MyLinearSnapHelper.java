/*
 * Subclasses LinearSnapHelper with no changes, so it snaps exactly as LinearSnapHelper does.
 */
package com.app.anydeliver.Utilities.UiUtils;

import androidx.recyclerview.widget.LinearSnapHelper;

public class MyLinearSnapHelper extends LinearSnapHelper {
}
